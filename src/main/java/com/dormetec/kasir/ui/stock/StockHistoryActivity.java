package com.dormetec.kasir.ui.stock;

import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityStockHistoryBinding;

import stock.StockBatchAdapter;

public final class StockHistoryActivity extends BaseActivity {
    public ActivityStockHistoryBinding binding;
    /** The product whose receiving history is shown (extras "product_id", "product_unit"). */
    public long productId;
    public String unit = "";
    public StockBatchAdapter adapter;
}
