package com.dormetec.kasir.ui.report;

import app.report.stats.ReportType;
import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityReportBinding;
import com.dormetec.kasir.ui.MainActivity;

import java.text.NumberFormat;

public final class ReportActivity extends BaseActivity {
    public static final int J = 8;
    public long startMillis;
    public long endMillis;
    public String periodLabel;
    public final NumberFormat currencyFormat = MainActivity.rupiah();
    public ActivityReportBinding binding;
    /** Sales (PENJUALAN) or purchases (BELANJA). */
    public ReportType reportType = ReportType.PENJUALAN;
    public final String[] monthNames = {"Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli", "Agustus", "September", "Oktober", "November", "Desember"};
}
