package com.dormetec.kasir.ui.kas;

import app.kas.KasAdapter;
import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityKasBinding;
import com.dormetec.kasir.ui.MainActivity;

import java.text.NumberFormat;

public final class KasActivity extends BaseActivity {
    public static final int F = 8;
    public ActivityKasBinding binding;
    /** The accounts with their balances. */
    public KasAdapter adapter;
    public final NumberFormat formatter = MainActivity.rupiah();
}
