package com.dormetec.kasir.ui.kas;

import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityKasAccountDetailBinding;

public final class KasAccountDetailActivity extends BaseActivity {
    public long accountId;
    public boolean isIncoming;
    public ActivityKasAccountDetailBinding binding;
}
