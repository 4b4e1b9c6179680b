/*
 * Holds one stock opname session row: date, status and subtitle texts.
 */
package com.dormetec.kasir.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout/item_stock_opname. */
public final class ItemStockOpnameBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvDate;
    public final TextView tvStatus;
    public final TextView tvSubtitle;

    /**
     * Views are passed in, not looked up, and the three same-typed TextViews must follow this
     * order.
     */
    public ItemStockOpnameBinding(LinearLayout root, TextView tvDate, TextView tvStatus, TextView tvSubtitle) {
        this.root = root;
        this.tvDate = tvDate;
        this.tvStatus = tvStatus;
        this.tvSubtitle = tvSubtitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
