/*
 * Groups the quantity input and its label from the ingredient quantity dialog with their
 * LinearLayout root.
 */
package com.dormetec.kasir.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout/dialog_ingredient_qty. */
public final class DialogIngredientQtyBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText quantityInput;
    public final TextView quantityLabel;

    /**
     * Does no lookups: the caller finds or builds the three views and passes them in. They are
     * stored as given, so a null argument stays null.
     */
    public DialogIngredientQtyBinding(LinearLayout rootView, EditText quantityInput, TextView quantityLabel) {
        this.rootView = rootView;
        this.quantityInput = quantityInput;
        this.quantityLabel = quantityLabel;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
