package com.dormetec.kasir.ui.settings;

import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityStaffBinding;

public final class StaffActivity extends BaseActivity {
    public static final int E = 8;
    public static final int classMarker = 8;
    public String ownerToken;
    public ActivityStaffBinding binding;
}
