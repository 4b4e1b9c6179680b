/*
 * Checks the paid amount when the payment dialog's Pay button is tapped. It parses the amount
 * field found through the helper's secondary view and compares it with the cart total. Only when
 * the amount covers the total does it dismiss the dialog and call the payment callback with the
 * amount, account id and method. The selected account is read from the shared holder at tap time,
 * so the latest choice made while the dialog was open is used.
 */
package app.pos.cart;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.model.KasAccount;
import app.printing.PrinterDialogHelper;

import com.dormetec.kasir.ui.pos.PosActivity;

import androidx.appcompat.app.AlertDialog;
import kotlin.text.StringsKt;

public final class PaymentConfirmClickListener implements View.OnClickListener {
    public final PrinterDialogHelper dialogHelper;
    public final double total;
    public final PosActivity activity;
    public final AlertDialog dialog;
    public final PosResultHandler paymentCallback;
    public final kotlin.jvm.internal.Ref.ObjectRef selectedPayment;

    public PaymentConfirmClickListener(double total, PrinterDialogHelper printerDialogHelper, PosActivity posActivity, PosResultHandler posResultHandler, kotlin.jvm.internal.Ref.ObjectRef selectedPayment, AlertDialog dialog) {
        this.dialogHelper = printerDialogHelper;
        this.total = total;
        this.activity = posActivity;
        this.dialog = dialog;
        this.paymentCallback = posResultHandler;
        this.selectedPayment = selectedPayment;
    }

    @Override
    public final void onClick(View view) {
        PrinterDialogHelper printerDialogHelper = this.dialogHelper;
        double total = this.total;
        PosActivity posActivity = this.activity;
        AlertDialog alertDialog = this.dialog;
        PosResultHandler posResultHandler = this.paymentCallback;
        kotlin.jvm.internal.Ref.ObjectRef selectedPayment = this.selectedPayment;
        Double paid = StringsKt.toDoubleOrNull(((EditText) printerDialogHelper.secondary).getText().toString());
        // Example with a total of 25000: "20000" shows a toast and the dialog stays open; "25000"
        // or more goes on. The dialog stays open because this listener replaced the button's
        // default dismissing one.
        if (paid == null || paid.doubleValue() < total) {
            Toast.makeText(posActivity, "Nominal bayar kurang dari total", Toast.LENGTH_SHORT).show();
            return;
        }
        alertDialog.dismiss();
        KasAccount kasAccount = (KasAccount) selectedPayment.element;
        // With no account chosen, the account id stays null and the method falls back to "CASH"
        // below.
        Long accountId = kasAccount != null ? Long.valueOf(kasAccount.id) : null;
        KasAccount kasAccount2 = (KasAccount) selectedPayment.element;
        String method = kasAccount2 != null ? kasAccount2.type : null;
        if (method == null) {
            method = "CASH";
        }
        // When the callback is a PosResultHandler with action 0, this starts checkout with these
        // three values.
        posResultHandler.invoke(paid, accountId, method);
    }
}
