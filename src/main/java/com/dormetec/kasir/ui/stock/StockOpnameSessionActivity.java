package com.dormetec.kasir.ui.stock;

import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityStockOpnameSessionBinding;

public final class StockOpnameSessionActivity extends BaseActivity {

    public ActivityStockOpnameSessionBinding binding;

    /** A quantity without a decimal part when it is whole: 3.0 gives "3", 2.5 gives "2.5". */
    public static String formatQuantity(StockOpnameSessionActivity activity, double quantity) {
        return quantity == Math.floor(quantity) ? String.valueOf((long) quantity) : String.valueOf(quantity);
    }
}
