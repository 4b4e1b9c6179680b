/*
 * Inflates the stock history layout and holds its current-stock label, empty-state text and batch
 * list as fields looked up once.
 */
package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormetec.kasir.R;

/** Binding of layout/activity_stock_history. */
public final class ActivityStockHistoryBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvCurrentStock;
    public final TextView tvEmpty;
    public final RecyclerView batchList;

    /**
     * Both tvEmpty and batchList are bound; which one shows is left to the caller.
     */
    private ActivityStockHistoryBinding(View rootView) {
        this.rootView = rootView;
        tvCurrentStock = rootView.findViewById(R.id.tvCurrentStock);
        tvEmpty = rootView.findViewById(R.id.tvEmpty);
        batchList = rootView.findViewById(R.id.batchList);
    }

    public static ActivityStockHistoryBinding inflate(LayoutInflater inflater) {
        // Returned unattached, for the caller to set as the content.
        return new ActivityStockHistoryBinding(inflater.inflate(R.layout.activity_stock_history, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
