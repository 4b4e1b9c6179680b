/*
 * Click listener whose kind, fixed at construction, picks one of three actions on a
 * CustomerActivity: kind 0 sorts the customer list by name, kind 1 sorts it by transaction count,
 * and any other value opens an empty customer form dialog. The form's save button gets its real
 * handler only after the dialog is shown, through DialogShowListener and then ViewClickHandler
 * kind 0.
 */
package app.dialog;

import android.view.View;
import android.widget.ScrollView;


import com.dormetec.kasir.ui.customer.CustomerActivity;

import androidx.appcompat.app.AlertDialog;

import com.dormetec.kasir.databinding.DialogCustomerFormBinding;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final CustomerActivity activity;

    public ActionClickListener(CustomerActivity customerActivity, int kind) {
        this.kind = kind;
        this.activity = customerActivity;

    }


    @Override
    public final void onClick(View view) {

        switch (this.kind) {
            case 0: {

                this.activity.sortBy(CustomerField.NAME);
                break;
            }

            case 1: {

                this.activity.sortBy(CustomerField.TRANSACTION_COUNT);
                break;
            }

            // Any kind other than 0 or 1 lands here. Simpsan gets a null listener only so the
            // builder creates the button. A listener set this way would dismiss the dialog on
            // every click, so the real one is attached on show and can leave the dialog open when
            // the form is not accepted.
            default: {

                CustomerActivity customerActivity = this.activity;

                DialogCustomerFormBinding inflate = DialogCustomerFormBinding.inflate(customerActivity.getLayoutInflater());

                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(customerActivity);
                AlertDialogParams params = alertDialogBuilder.params;
                params.title = "Tambah Pelanggan";
                params.view = (ScrollView) inflate.root;
                alertDialogBuilder.setPositiveButton("Simpan", null);
                alertDialogBuilder.setNegativeButton("Batal", null);

                AlertDialog create = alertDialogBuilder.create();

                // getButton has no button to return until the dialog is shown, so the save
                // listener is attached from onShow rather than here.
                create.setOnShowListener(new DialogShowListener(create, customerActivity, inflate));

                create.show();
            }
        }
    }


}
