package com.dormetec.kasir.ui.settings;

import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivitySettingsBinding;

public final class SettingsActivity extends BaseActivity {
    public static final int G = 8;
    public static final int classMarker = 8;
    public ActivitySettingsBinding binding;
}
