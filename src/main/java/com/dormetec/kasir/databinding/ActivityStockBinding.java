/*
 * Inflates the stock layout and holds its search box, add-stock and opname buttons and stock list
 * as fields looked up once.
 */
package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormetec.kasir.R;

/** Binding of layout/activity_stock. */
public final class ActivityStockBinding implements ViewBinding {
    public final View rootView;
    public final EditText searchInput;
    public final Button btnAddStock;
    public final Button btnOpname;
    public final RecyclerView stockList;

    /**
     * The constructor is private and called from inflate, so these lookups run against the tree
     * inflate has just built.
     */
    private ActivityStockBinding(View rootView) {
        this.rootView = rootView;
        searchInput = rootView.findViewById(R.id.searchInput);
        btnAddStock = rootView.findViewById(R.id.btnAddStock);
        btnOpname = rootView.findViewById(R.id.btnOpname);
        stockList = rootView.findViewById(R.id.stockList);
    }

    public static ActivityStockBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller places getRoot.
        return new ActivityStockBinding(inflater.inflate(R.layout.activity_stock, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
