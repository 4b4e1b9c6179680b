package com.dormetec.kasir.ui;

import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityMainBinding;

public final class MainActivity extends BaseActivity {
    public static final int F = 8;
    public static final int FLAGS = 8;
    public ActivityMainBinding binding;
}
