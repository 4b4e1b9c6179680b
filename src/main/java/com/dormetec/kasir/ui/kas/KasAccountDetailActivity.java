package com.dormetec.kasir.ui.kas;

import app.kas.KasAdapter;
import app.model.KasAccount;
import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityKasAccountDetailBinding;
import com.dormetec.kasir.ui.MainActivity;

import java.text.NumberFormat;

public final class KasAccountDetailActivity extends BaseActivity {
    public long accountId;
    /** The account shown, once loaded; null until then. */
    public KasAccount account;
    public boolean isIncoming;
    public ActivityKasAccountDetailBinding binding;
    /** The account's mutations, newest first. */
    public KasAdapter mutationAdapter;
    public final NumberFormat numberFormat = MainActivity.rupiah();
}
