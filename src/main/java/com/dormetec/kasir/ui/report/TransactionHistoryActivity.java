package com.dormetec.kasir.ui.report;

import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityTransactionHistoryBinding;

import java.util.Calendar;

public final class TransactionHistoryActivity extends BaseActivity {
    public static final int J = 8;
    public String E;
    public String F;
    public String G;
    public ActivityTransactionHistoryBinding binding;
    public final String[] monthNames = {"Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli", "Agustus", "September", "Oktober", "November", "Desember"};

    /** The first moment of the current month, local time. */
    public static long startOfMonthMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
