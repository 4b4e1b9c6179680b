/*
 * Holds the stock receiving dialog's inputs for cost price, quantity and supplier, plus the
 * product name caption.
 */
package com.dormetec.kasir.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout/dialog_receive_stock. */
public final class DialogReceiveStockBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText etCostPrice;
    public final EditText etQty;
    public final AutoCompleteTextView etSupplier;
    public final TextView tvProductName;

    /**
     * Stores the supplied views unchanged. etCostPrice and etQty are both EditText, so the
     * compiler does not catch a swap of those two arguments.
     */
    public DialogReceiveStockBinding(LinearLayout root, EditText etCostPrice, EditText etQty, AutoCompleteTextView etSupplier, TextView tvProductName) {
        this.root = root;
        this.etCostPrice = etCostPrice;
        this.etQty = etQty;
        this.etSupplier = etSupplier;
        this.tvProductName = tvProductName;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
