/*
 * Holds one stock batch row's cost price, date, note and quantity texts under a LinearLayout root.
 */
package com.dormetec.kasir.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout/item_stock_batch. */
public final class ItemStockBatchBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvCostPrice;
    public final TextView tvDate;
    public final TextView tvNote;
    public final TextView tvQty;

    /**
     * All four texts arrive as TextView in alphabetical order, so a misordered call compiles and
     * could show the date where the quantity belongs.
     */
    public ItemStockBatchBinding(LinearLayout root, TextView tvCostPrice, TextView tvDate, TextView tvNote, TextView tvQty) {
        this.root = root;
        this.tvCostPrice = tvCostPrice;
        this.tvDate = tvDate;
        this.tvNote = tvNote;
        this.tvQty = tvQty;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
