package com.dormetec.kasir.ui.settings;

import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityStoreSettingsBinding;

public final class StoreSettingsActivity extends BaseActivity {
    public static final int classMarker = 8;
    public ActivityStoreSettingsBinding binding;
}
