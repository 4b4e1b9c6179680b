package com.dormetec.kasir.ui.product;

import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityProductBinding;

public final class ProductActivity extends BaseActivity {
    public static final int K = 8;
    public static final int REQUEST_CODE = 8;
    public kotlinx.coroutines.Job E;
    public ActivityProductBinding binding;
}
