/*
 * Holds the views of one cart row: name, unit price, quantity and line total, plus minus, plus and
 * remove buttons.
 */
package com.dormetec.kasir.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout/item_cart. */
public final class ItemCartBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button minusButton;
    public final Button plusButton;
    public final Button removeButton;
    public final TextView lineTotalView;
    public final TextView nameView;
    public final TextView qtyView;
    public final TextView unitPriceView;

    /**
     * Stores eight caller-supplied views by position. Three Buttons and four TextViews sit side by
     * side, so a swapped argument still compiles and could, say, show the quantity in the name
     * slot.
     */
    public ItemCartBinding(LinearLayout rootView, Button minusButton, Button plusButton, Button removeButton, TextView lineTotalView, TextView nameView, TextView qtyView, TextView unitPriceView) {
        this.rootView = rootView;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.removeButton = removeButton;
        this.lineTotalView = lineTotalView;
        this.nameView = nameView;
        this.qtyView = qtyView;
        this.unitPriceView = unitPriceView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
