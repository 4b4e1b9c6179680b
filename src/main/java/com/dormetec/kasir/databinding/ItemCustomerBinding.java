/*
 * Holds one customer row's name, subtitle and spending texts under a LinearLayout root.
 */
package com.dormetec.kasir.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout/item_customer. */
public final class ItemCustomerBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView nameView;
    public final TextView spendingView;
    public final TextView subtitleView;

    /**
     * The three TextViews come in alphabetical order (name, spending, subtitle). All share one
     * type, so a swap compiles unnoticed.
     */
    public ItemCustomerBinding(LinearLayout root, TextView nameView, TextView spendingView, TextView subtitleView) {
        this.root = root;
        this.nameView = nameView;
        this.spendingView = spendingView;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
