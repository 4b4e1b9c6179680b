/*
 * Shows the sales of a chosen period in a list that can be searched. onCreate wires the list, the
 * month and year spinners, four period buttons and the search box to helper listeners, each given
 * this activity and a mode number. loadTransactions records the period in the three period fields
 * and launches a TransactionHistoryLoader in the lifecycle scope. The month button is clicked from
 * code at startup, so a period is listed as soon as the screen opens. startOfMonthMillis gives the
 * local start of the current month.
 */
package com.dormetec.kasir.ui.report;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.SearchTextWatcher;

import app.printing.PrinterDialogHelper;
import app.report.stats.TransactionAdapter;
import app.report.stats.TransactionDateClickListener;
import app.report.stats.TransactionDeleteHandler;
import app.report.stats.TransactionHistoryLoader;
import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityTransactionHistoryBinding;

import java.util.Calendar;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TransactionHistoryActivity extends BaseActivity {
    public ActivityTransactionHistoryBinding binding;
    /** The sales of the period shown. */
    public TransactionAdapter adapter;
    /** Shows, prints and shares a sale's receipt. */
    public PrinterDialogHelper receiptPrintHelper;
    /** The period shown, kept so that a deletion can list it again. */
    public long periodStart;
    public long periodEnd;
    public String periodLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTransactionHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        receiptPrintHelper = new PrinterDialogHelper(this, appContainer());
        // The two callbacks share one handler class and are told apart by modes 0 and 1.
        adapter = new TransactionAdapter(new TransactionDeleteHandler(this, 0), new TransactionDeleteHandler(this, 1), true);
        binding.rvTransactions.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTransactions.setAdapter(adapter);
        // The month names are ready here even though their field is declared lower down, because
        // field initializers run when the activity is constructed, before onCreate.
        ReportActivity.setUpMonthPicker(this, binding.monthSpinner, binding.yearSpinner, monthNames);
        // All four period buttons use one listener class, told apart by modes 0 to 3.
        binding.btnToday.setOnClickListener(new TransactionDateClickListener(this, 0));
        binding.btnWeek.setOnClickListener(new TransactionDateClickListener(this, 1));
        binding.btnMonth.setOnClickListener(new TransactionDateClickListener(this, 2));
        binding.btnShowMonth.setOnClickListener(new TransactionDateClickListener(this, 3));
        // Runs the mode-2 listener attached just above, so a period is listed before any tap.
        binding.btnMonth.performClick();
        binding.etSearch.addTextChangedListener(new SearchTextWatcher(this, 3));
    }

    /** Lists the sales made from start to end, under the period's label. */
    public final void loadTransactions(long start, long end, String label) {
        periodStart = start;
        periodEnd = end;
        periodLabel = label;
        // The coroutine runs in the lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TransactionHistoryLoader(this, start, end, label));
    }
    /**
     * Twelve names, January at index 0, handed to the shared month picker.
     */
    public final String[] monthNames = {"Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli", "Agustus", "September", "Oktober", "November", "Desember"};

    /** The first moment of the current month, local time. */
    public static long startOfMonthMillis() {
        // Uses the default time zone and locale, so the result is the device's local month start.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Every field below the month is cleared, including milliseconds; any leftover would shift
        // the result. For example, the 15th at 14:30:12.345 becomes the 1st at 00:00:00.000 of the
        // same month.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
