package com.dormetec.kasir.ui.stock;

import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityStockOpnameSessionBinding;

public final class StockOpnameSessionActivity extends BaseActivity {

    public ActivityStockOpnameSessionBinding binding;
}
