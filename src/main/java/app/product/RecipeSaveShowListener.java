/*
 * Attaches a RecipeSaveClickListener to the recipe dialog's positive button once the dialog is
 * shown.
 */
package app.product;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.dormetec.kasir.ui.product.ProductActivity;

import java.util.ArrayList;

public final class RecipeSaveShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final ArrayList selected;
    public final ProductActivity activity;
    public final long productId;

    public RecipeSaveShowListener(long j, ProductActivity productActivity, AlertDialog alertDialog, ArrayList<RecipeDraftItem> arrayList) {
        this.dialog = alertDialog;
        this.selected = arrayList;
        this.activity = productActivity;
        this.productId = j;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog alertDialog = this.dialog;
        // The listener is set on the Button itself after show, because the button exists only
        // then. Setting it this way replaces the dialog's auto-dismiss, which lets an empty draft
        // keep the dialog open.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new RecipeSaveClickListener(this.productId, this.activity, alertDialog, this.selected));
    }
}
