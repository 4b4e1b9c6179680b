/*
 * Shows a sales or purchase report for a chosen period. onCreate fills the month and year pickers
 * and routes six buttons through one listener class, told apart by index 0 to 5. It marks the
 * default type with refreshData, then clicks the month button in code. loadReport records the
 * period, shows its label and launches a report coroutine in the lifecycle scope with the period's
 * bounds.
 */
package com.dormetec.kasir.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.lifecycle.LifecycleOwnerKt;

import app.report.stats.ReportJob;
import app.report.stats.ReportPeriodClickListener;
import app.report.stats.ReportType;
import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityReportBinding;
import com.dormetec.kasir.ui.MainActivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ReportActivity extends BaseActivity {
    /**
     * The bounds and label of the last period passed to loadReport; the label stays null until the
     * first call.
     */
    public long startMillis;
    public long endMillis;
    public String periodLabel;
    public final NumberFormat currencyFormat = MainActivity.rupiah();
    public ActivityReportBinding binding;
    /** Sales (PENJUALAN) or purchases (BELANJA). */
    public ReportType reportType = ReportType.PENJUALAN;
    /**
     * Index 0 is January, matching Calendar.MONTH, so the current month's index selects the right
     * name in the picker.
     */
    public final String[] monthNames = {"Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli", "Agustus", "September", "Oktober", "November", "Desember"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReportBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        setUpMonthPicker(this, binding.monthSpinner, binding.yearSpinner, monthNames);
        binding.btnSales.setOnClickListener(new ReportPeriodClickListener(this, 0));
        binding.btnPurchases.setOnClickListener(new ReportPeriodClickListener(this, 1));
        binding.btnToday.setOnClickListener(new ReportPeriodClickListener(this, 2));
        binding.btnWeek.setOnClickListener(new ReportPeriodClickListener(this, 3));
        binding.btnMonth.setOnClickListener(new ReportPeriodClickListener(this, 4));
        binding.btnShowMonth.setOnClickListener(new ReportPeriodClickListener(this, 5));
        refreshData();
        // performClick runs the month button's listener as if it were tapped, after refreshData
        // has already marked the default sales type.
        binding.btnMonth.performClick();
    }

    /** A month picker: the months by name, on this month, and the last five years. */
    public static void setUpMonthPicker(Context context, Spinner monthSpinner, Spinner yearSpinner, String[] monthNames) {
        Calendar now = Calendar.getInstance();
        monthSpinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, monthNames));
        monthSpinner.setSelection(now.get(Calendar.MONTH));
        List<String> years = new ArrayList<>();
        // Counts down from the current year for five passes: for a year Y the list is Y, Y-1, Y-2,
        // Y-3, Y-4, newest first, so the spinner's first entry is this year.
        for (int year = now.get(Calendar.YEAR); year > now.get(Calendar.YEAR) - 5; year--) {
            years.add(String.valueOf(year));
        }
        yearSpinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, years));
    }

    /** Marks the chosen report type; the top customers belong to the sales report only. */
    public final void refreshData() {
        boolean sales = reportType == ReportType.PENJUALAN;
        // The active type's button is disabled and the other enabled, so a tap can only switch to
        // the type not shown.
        binding.btnSales.setEnabled(!sales);
        binding.btnPurchases.setEnabled(sales);
        binding.layoutTopCustomers.setVisibility(sales ? View.VISIBLE : View.GONE);
    }

    /** Shows the chosen report for the period from start to end. */
    public final void loadReport(long start, long end, String label) {
        startMillis = start;
        endMillis = end;
        periodLabel = label;
        binding.tvPeriod.setText("Periode: " + label);
        // The coroutine gets this activity and the bounds; the lifecycle scope cancels it when the
        // activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportJob(this, start, end));
    }
}
