package com.dormetec.kasir.ui.stock;

import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityStockHistoryBinding;

public final class StockHistoryActivity extends BaseActivity {

    public ActivityStockHistoryBinding binding;
}
