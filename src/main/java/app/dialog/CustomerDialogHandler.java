/*
 * Function1 callback that receives a Customer, opens a dialog for it on the activity and returns
 * Unit. Kind 0 opens the customer form prefilled with the customer's fields; once the form is
 * shown, DialogOnShowHandler kind 0 wires its save button to ButtonClickHandler kind 0. Any other
 * kind asks for confirmation before deleting and passes the customer to DialogClickHandler kind 0.
 */
package app.dialog;

import android.widget.ScrollView;

import app.model.Customer;

import kotlin.jvm.functions.Function1;

import com.dormetec.kasir.ui.customer.CustomerActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AlertDialog;

import com.dormetec.kasir.databinding.DialogCustomerFormBinding;

import kotlin.Unit;

public final class CustomerDialogHandler implements Function1 {
    public final CustomerActivity activity;
    public final int kind;


    public CustomerDialogHandler(CustomerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Customer customer = (Customer) obj;


                // This check throws on a null argument, so both branches need a non-null customer.
                Intrinsics.checkNotNullParameter(customer, "it");

                CustomerActivity customerActivity = this.activity;

                DialogCustomerFormBinding inflate = DialogCustomerFormBinding.inflate(customerActivity.getLayoutInflater());

                inflate.first.setText(customer.name);

                inflate.second.setText(customer.phone);

                inflate.third.setText(customer.address);

                inflate.fourth.setText(customer.note);

                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(customerActivity);
                AlertDialogParams params = alertDialogBuilder.params;
                params.title = "Edit Pelanggan";
                params.view = (ScrollView) inflate.root;
                alertDialogBuilder.setPositiveButton("Simpan", null);
                alertDialogBuilder.setNegativeButton("Batal", null);

                AlertDialog create = alertDialogBuilder.create();

                // The original customer goes along with the form so the save handler can pass both
                // the edited record and the original one.
                create.setOnShowListener(new DialogOnShowHandler(0, create, customerActivity, inflate, customer));

                create.show();
                break;
            }

            default: {
                Customer customer = (Customer) obj;


                Intrinsics.checkNotNullParameter(customer, "it");

                CustomerActivity customerActivity = this.activity;

                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(customerActivity);
                AlertDialogParams params = alertDialogBuilder.params;
                params.title = "Hapus Pelanggan";
                params.message = "Hapus \"" + customer.name + "\"? Riwayat transaksi lama tetap aman.";
                // Only this button carries an action. Batal has a null listener and just closes
                // the dialog.
                alertDialogBuilder.setPositiveButton("Hapus", new DialogClickHandler(customerActivity, 0, customer));
                alertDialogBuilder.setNegativeButton("Batal", null);

                // The builder creates and shows the dialog in one step, because confirming should
                // always close it and no listener has to be replaced after showing.
                alertDialogBuilder.show();
            }
        }

        return unit;
    }

}
