/*
 * The total is fixed when the watcher is built, so every edit recomputes the change preview
 * against that same total. Only afterTextChanged acts, so the preview is recomputed once per edit,
 * from the finished text.
 */
package app.pos.cart;

import android.text.Editable;
import android.text.TextWatcher;

import app.printing.PrinterDialogHelper;

import com.dormetec.kasir.ui.pos.PosActivity;

/**
 * Recomputes the payment dialog's change preview after every edit of the paid amount.
 */
public final class PaidAmountWatcher implements TextWatcher {
    public final double total;
    public final PrinterDialogHelper dialogHelper;
    public final PosActivity activity;

    public PaidAmountWatcher(double total, PrinterDialogHelper dialogHelper, PosActivity activity) {
        this.total = total;
        this.dialogHelper = dialogHelper;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        PosActivity.updateChangePreview(total, dialogHelper, activity);
    }
}
