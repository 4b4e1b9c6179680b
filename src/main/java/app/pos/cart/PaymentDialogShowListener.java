/*
 * Attaches the validating confirm handler to the payment dialog's positive button once the dialog
 * is shown. AlertDialog only creates its buttons when it is shown, so getButton can return the
 * button here. The listener must be registered before show() is called. Every field is passed
 * unchanged to the PaymentConfirmClickListener.
 */
package app.pos.cart;

import android.content.DialogInterface;

import app.printing.PrinterDialogHelper;

import com.dormetec.kasir.ui.pos.PosActivity;

import androidx.appcompat.app.AlertDialog;

public final class PaymentDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final PrinterDialogHelper dialogHelper;
    public final double total;
    public final PosActivity activity;
    public final PosResultHandler paymentCallback;
    public final kotlin.jvm.internal.Ref.ObjectRef selectedPayment;

    public PaymentDialogShowListener(double total, PrinterDialogHelper printerDialogHelper, PosActivity posActivity, PosResultHandler posResultHandler, kotlin.jvm.internal.Ref.ObjectRef selectedPayment, AlertDialog dialog) {
        this.dialog = dialog;
        this.dialogHelper = printerDialogHelper;
        this.total = total;
        this.activity = posActivity;
        this.paymentCallback = posResultHandler;
        this.selectedPayment = selectedPayment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog dialog = this.dialog;
        // Replacing the positive button's listener lets the confirm handler decide whether the
        // dialog closes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new PaymentConfirmClickListener(this.total, this.dialogHelper, this.activity, this.paymentCallback, this.selectedPayment, dialog));
    }
}
