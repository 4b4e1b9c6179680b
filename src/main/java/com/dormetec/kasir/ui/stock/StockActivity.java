package com.dormetec.kasir.ui.stock;

import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityStockBinding;

public final class StockActivity extends BaseActivity {
    public static final int E = 8;
    public static final int REQUEST_CODE = 8;
    public kotlinx.coroutines.Job D;
    public ActivityStockBinding binding;
}
