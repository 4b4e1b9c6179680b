/*
 * Applies a period filter to the transaction history screen, with the period code fixed at
 * construction. Code 0 starts at today's midnight, 1 at the Monday of the current week, and 2 at
 * TransactionHistoryActivity.startOfMonthMillis, each ending now. Any other code covers the whole
 * month chosen in the month and year spinners. Each branch passes start, end and a display label
 * to loadTransactions.
 */
package app.report.stats;

import android.view.View;


import com.dormetec.kasir.ui.report.TransactionHistoryActivity;

import com.dormetec.kasir.databinding.ActivityTransactionHistoryBinding;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

/**
 * Filter periode riwayat: 0 hari ini, 1 minggu ini, 2 bulan ini,
 * lainnya bulan & tahun pilihan di spinner.
 */
public final class TransactionDateClickListener implements View.OnClickListener {

    public final TransactionHistoryActivity activity;
    public final int period;

    public TransactionDateClickListener(TransactionHistoryActivity activity, int period) {
        this.activity = activity;
        this.period = period;
    }

    @Override
    public void onClick(View v) {
        switch (period) {
            case 0 -> {
                TransactionHistoryActivity activity = this.activity;
                activity.getClass();
                Calendar calendar = Calendar.getInstance();
                // Fields 11 to 14 (hour of day through millisecond) are zeroed to reach local
                // midnight.
                calendar.set(11, 0);
                calendar.set(12, 0);
                calendar.set(13, 0);
                calendar.set(14, 0);
                activity.loadTransactions(calendar.getTimeInMillis(), System.currentTimeMillis(), "Hari Ini");
            }
            case 1 -> {
                TransactionHistoryActivity activity = this.activity;
                activity.getClass();
                Calendar calendar = Calendar.getInstance();
                calendar.setFirstDayOfWeek(2);
                // Monday (2) becomes the first day of the week before DAY_OF_WEEK (7) is set to
                // it, so the start lands on this week's Monday.
                calendar.set(7, calendar.getFirstDayOfWeek());
                calendar.set(11, 0);
                calendar.set(12, 0);
                calendar.set(13, 0);
                calendar.set(14, 0);
                activity.loadTransactions(calendar.getTimeInMillis(), System.currentTimeMillis(), "Minggu Ini");
            }
            case 2 -> {
                long start = TransactionHistoryActivity.startOfMonthMillis();
                long currentTimeMillis = System.currentTimeMillis();
                this.activity.loadTransactions(start, currentTimeMillis, "Bulan Ini");
            }
            default -> {
                TransactionHistoryActivity activity = this.activity;
                ActivityTransactionHistoryBinding binding = activity.binding;
                // If the activity has not yet assigned its binding, the Kotlin
                // uninitialized-property exception is thrown here.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The position is taken as the zero-based Calendar month and also indexes
                // monthNames for the label.
                int selectedItemPosition = binding.monthSpinner.getSelectedItemPosition();
                ActivityTransactionHistoryBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int parseInt = Integer.parseInt(binding2.yearSpinner.getSelectedItem().toString());
                Calendar calendar = Calendar.getInstance();
                calendar.set(parseInt, selectedItemPosition, 1, 0, 0, 0);
                // Milliseconds are cleared separately because set(year, month, day, h, m, s) keeps
                // them.
                calendar.set(14, 0);
                long timeInMillis = calendar.getTimeInMillis();
                Calendar calendar2 = Calendar.getInstance();
                calendar2.set(parseInt, selectedItemPosition, 1, 0, 0, 0);
                calendar2.set(14, 0);
                // One month ahead minus 1 ms gives the inclusive end of the selected month.
                calendar2.add(2, 1);
                calendar2.add(14, -1);
                activity.loadTransactions(timeInMillis, calendar2.getTimeInMillis(),
                        activity.monthNames[selectedItemPosition] + " " + parseInt);
            }
        }
    }
}
