/*
 * Holds one transaction row's invoice number, subtitle and total, with buttons to view the receipt
 * and delete the transaction.
 */
package com.dormetec.kasir.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout/item_transaction. */
public final class ItemTransactionBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton btnDeleteTransaction;
    public final ImageButton btnViewReceipt;
    public final TextView tvInvoiceNo;
    public final TextView tvTransactionSubtitle;
    public final TextView tvTransactionTotal;

    /**
     * Takes views by position: the delete button before the view button, then the texts in
     * alphabetical order. The two ImageButtons and three TextViews can be swapped without a
     * compile error.
     */
    public ItemTransactionBinding(LinearLayout root, ImageButton btnDeleteTransaction, ImageButton btnViewReceipt, TextView tvInvoiceNo, TextView tvTransactionSubtitle, TextView tvTransactionTotal) {
        this.root = root;
        this.btnDeleteTransaction = btnDeleteTransaction;
        this.btnViewReceipt = btnViewReceipt;
        this.tvInvoiceNo = tvInvoiceNo;
        this.tvTransactionSubtitle = tvTransactionSubtitle;
        this.tvTransactionTotal = tvTransactionTotal;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
