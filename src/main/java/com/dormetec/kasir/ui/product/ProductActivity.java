package com.dormetec.kasir.ui.product;

import androidx.activity.result.ActivityResultLauncher;

import app.kas.KasLambda;
import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityProductBinding;

public final class ProductActivity extends BaseActivity {
    public static final int K = 8;
    public static final int REQUEST_CODE = 8;
    public kotlinx.coroutines.Job E;
    public ActivityProductBinding binding;
    /** Puts a scanned code into the form that asked for the scan. */
    public KasLambda I;
    /** Starts the barcode scanner. */
    public ActivityResultLauncher H;
}
