/*
 * Fills the paid-amount field with a fixed amount, which PosButtonClickListener sets to the cart
 * total. The cursor then moves to the end, so further typing appends to the number.
 */
package app.pos.cart;

import android.view.View;
import android.widget.EditText;

import app.printing.PrinterDialogHelper;

import com.dormetec.kasir.ui.pos.PosActivity;

public final class QuickAmountClickListener implements View.OnClickListener {
    public final PrinterDialogHelper dialogHelper;
    public final double amount;

    public QuickAmountClickListener(double amount, PrinterDialogHelper printerDialogHelper, PosActivity posActivity) {
        this.dialogHelper = printerDialogHelper;
        this.amount = amount;
    }

    @Override
    public final void onClick(View view) {
        PrinterDialogHelper printerDialogHelper = this.dialogHelper;
        double amount = this.amount;
        EditText editText = (EditText) printerDialogHelper.secondary;
        // Same formatting as the prefill: 13000.0 becomes "13000", and 12500.5 stays "12500.5".
        String valueOf = String.valueOf((long) amount);
        if (amount != Math.floor(amount)) {
            valueOf = String.valueOf(amount);
        }
        editText.setText(valueOf);
        editText.setSelection(editText.getText().length());
    }
}
