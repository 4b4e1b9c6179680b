/*
 * Wires an AlertDialog's buttons once it is shown, and the kind picks the handlers. Kind 0 serves
 * the product form: the positive button goes to a CartClickHandler and the neutral button to a
 * ViewClickHandler, each given the activity, the form or product, and the dialog. Kind 1 serves
 * the receive-stock form and wires only the positive button. The meaning of the four Object fields
 * changes with kind, so each constructor must store its values where onShow later casts them.
 */
package app.product;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dormetec.kasir.KasirApplication;
import com.dormetec.kasir.ui.product.ProductActivity;

import com.dormetec.kasir.databinding.DialogProductFormBinding;
import app.model.Product;
import app.dialog.ViewClickHandler;
import com.dormetec.kasir.databinding.DialogReceiveStockBinding;
import app.pos.cart.CartClickHandler;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Holds the save task for kind 0 and the KasirApplication for kind 1.
     */
    public final Object app;
    public final Object binding;
    public final AlertDialog dialog;
    public final Product item;
    public final int kind;
    public final Object extra;

    /**
     * Kind 0 constructor: the activity goes into binding, the form into extra and the save task
     * into app, matching the casts in case 0.
     */
    public DialogShowListener(AlertDialog alertDialog, ProductActivity productActivity, DialogProductFormBinding productForm, Product product, ProductSaveTask saveTask) {
        this.kind = 0;
        this.dialog = alertDialog;
        this.binding = productActivity;
        this.extra = productForm;
        this.item = product;
        this.app = saveTask;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.kind;
        Object obj = this.app;
        AlertDialog alertDialog = this.dialog;
        Product product = this.item;
        Object obj2 = this.extra;
        Object obj3 = this.binding;
        switch (i) {
            case 0:
                ProductActivity productActivity = (ProductActivity) obj3;
                DialogProductFormBinding productForm = (DialogProductFormBinding) obj2;
                ProductSaveTask saveTask = (ProductSaveTask) obj;
                // The buttons are fetched only here because the dialog's content, and so its
                // buttons, is built when it is shown. A listener set straight on the Button
                // replaces the dialog's own click handling, so the dialog does not close by itself
                // and the handler decides when to close it.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new CartClickHandler(productActivity, productForm, alertDialog, product, saveTask, 1));
                alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new ViewClickHandler(productActivity, product, alertDialog, 1));
                return;
            default:
                DialogReceiveStockBinding receiveForm = (DialogReceiveStockBinding) obj3;
                AppCompatActivity appCompatActivity = (AppCompatActivity) obj2;
                KasirApplication kasirApplication = (KasirApplication) obj;
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new CartClickHandler(receiveForm, appCompatActivity, alertDialog, kasirApplication, product, 3));
                return;
        }
    }

    /**
     * Kind 1 constructor. The receive-stock form goes into binding and the activity into extra,
     * matching the casts in the default branch.
     */
    public DialogShowListener(AlertDialog alertDialog, DialogReceiveStockBinding receiveForm, AppCompatActivity appCompatActivity, KasirApplication kasirApplication, Product product) {
        this.kind = 1;
        this.dialog = alertDialog;
        this.binding = receiveForm;
        this.extra = appCompatActivity;
        this.app = kasirApplication;
        this.item = product;
    }
}
