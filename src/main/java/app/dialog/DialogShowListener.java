/*
 * Once the customer form dialog is shown, attaches ViewClickHandler kind 0 to its positive button.
 * This replaces the builder's auto-dismiss, so the dialog closes only when the form is read
 * successfully.
 */
package app.dialog;

import android.content.DialogInterface;

import com.dormetec.kasir.ui.customer.CustomerActivity;

import androidx.appcompat.app.AlertDialog;

import com.dormetec.kasir.databinding.DialogCustomerFormBinding;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final DialogCustomerFormBinding binding;
    public final AlertDialog dialog;
    public final CustomerActivity activity;


    public DialogShowListener(AlertDialog dialog, CustomerActivity activity, DialogCustomerFormBinding binding) {
        this.dialog = dialog;
        this.activity = activity;
        this.binding = binding;
    }


    @Override
    public final void onShow(DialogInterface dialogInterface) {


        AlertDialog dialog = this.dialog;

        CustomerActivity activity = this.activity;

        DialogCustomerFormBinding binding = this.binding;

        // The button does not exist until the dialog is shown, which is why this runs in onShow.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ViewClickHandler(activity, binding, dialog, 0));
    }
}
