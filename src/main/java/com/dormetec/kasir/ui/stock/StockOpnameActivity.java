package com.dormetec.kasir.ui.stock;

import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityStockOpnameBinding;

public final class StockOpnameActivity extends BaseActivity {
    public ActivityStockOpnameBinding binding;
}
