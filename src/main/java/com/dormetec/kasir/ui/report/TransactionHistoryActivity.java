package com.dormetec.kasir.ui.report;

import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityTransactionHistoryBinding;

public final class TransactionHistoryActivity extends BaseActivity {
    public static final int J = 8;
    public String E;
    public String F;
    public String G;
    public ActivityTransactionHistoryBinding binding;
}
