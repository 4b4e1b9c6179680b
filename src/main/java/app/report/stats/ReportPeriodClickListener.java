/*
 * Handles clicks on the report screen's type and period buttons, with the action code fixed at
 * construction choosing the branch. Codes 0 and 1 switch the report type and keep the current
 * period. Codes 2 to 4 run from a preset start up to now. Any other code covers the month picked
 * in the spinners. Every branch ends in loadReport with start millis, end millis and a label.
 */
package app.report.stats;

import android.view.View;


import com.dormetec.kasir.ui.report.ReportActivity;

import com.dormetec.kasir.databinding.ActivityReportBinding;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tombol di laporan: 0/1 ganti tipe laporan, 2-4 preset periode,
 * lainnya bulan & tahun pilihan.
 */
public final class ReportPeriodClickListener implements View.OnClickListener {
    public final int action;
    public final ReportActivity activity;

    public ReportPeriodClickListener(ReportActivity reportActivity, int i) {
        this.action = i;
        this.activity = reportActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ReportActivity reportActivity = this.activity;
                // Nothing happens if this type is already selected. Otherwise the type is stored,
                // refreshData runs, and the activity's stored start, end and label are reloaded,
                // so only the type changes.
                if (ReportType.PENJUALAN != reportActivity.reportType) {
                    reportActivity.reportType = ReportType.PENJUALAN;
                    reportActivity.refreshData();
                    reportActivity.loadReport(reportActivity.startMillis, reportActivity.endMillis, reportActivity.periodLabel);
                    return;
                }
                return;
            case 1:
                ReportActivity reportActivity2 = this.activity;
                if (ReportType.BELANJA != reportActivity2.reportType) {
                    reportActivity2.reportType = ReportType.BELANJA;
                    reportActivity2.refreshData();
                    reportActivity2.loadReport(reportActivity2.startMillis, reportActivity2.endMillis, reportActivity2.periodLabel);
                    return;
                }
                return;
            case 2:
                ReportActivity reportActivity3 = this.activity;
                Calendar calendar = Calendar.getInstance();
                // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so
                // zeroing them gives today's local midnight.
                calendar.set(11, 0);
                calendar.set(12, 0);
                calendar.set(13, 0);
                calendar.set(14, 0);
                long timeInMillis = calendar.getTimeInMillis();
                long currentTimeMillis = System.currentTimeMillis();
                reportActivity3.loadReport(timeInMillis, currentTimeMillis, "Hari Ini");
                return;
            case 3:
                ReportActivity reportActivity4 = this.activity;
                reportActivity4.getClass();
                Calendar calendar2 = Calendar.getInstance();
                // Monday (2) is made the first day of the week before DAY_OF_WEEK (7) is set to
                // it, which moves the date to the Monday of the current week.
                calendar2.setFirstDayOfWeek(2);
                calendar2.set(7, calendar2.getFirstDayOfWeek());
                calendar2.set(11, 0);
                calendar2.set(12, 0);
                calendar2.set(13, 0);
                calendar2.set(14, 0);
                reportActivity4.loadReport(calendar2.getTimeInMillis(), System.currentTimeMillis(), "Minggu Ini");
                return;
            case 4:
                ReportActivity reportActivity5 = this.activity;
                reportActivity5.getClass();
                Calendar calendar3 = Calendar.getInstance();
                // Field 5 is DAY_OF_MONTH, so the start becomes the first of the current month at
                // midnight.
                calendar3.set(5, 1);
                calendar3.set(11, 0);
                calendar3.set(12, 0);
                calendar3.set(13, 0);
                calendar3.set(14, 0);
                reportActivity5.loadReport(calendar3.getTimeInMillis(), System.currentTimeMillis(), "Bulan Ini");
                return;
            default:
                ReportActivity reportActivity6 = this.activity;
                ActivityReportBinding reportBinding = reportActivity6.binding;
                if (reportBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The spinner position is used as Calendar's zero-based month and as an index into
                // monthNames, so both must start with January. The year item must parse as an
                // integer, or parseInt throws.
                int selectedItemPosition = reportBinding.monthSpinner.getSelectedItemPosition();
                ActivityReportBinding reportBinding2 = reportActivity6.binding;
                if (reportBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int parseInt = Integer.parseInt(reportBinding2.yearSpinner.getSelectedItem().toString());
                Calendar calendar4 = Calendar.getInstance();
                calendar4.set(parseInt, selectedItemPosition, 1, 0, 0, 0);
                // The six-argument set leaves milliseconds as they were, so they are cleared here
                // to start exactly at 00:00:00.000.
                calendar4.set(14, 0);
                long timeInMillis2 = calendar4.getTimeInMillis();
                Calendar calendar5 = Calendar.getInstance();
                calendar5.set(parseInt, selectedItemPosition, 1, 0, 0, 0);
                calendar5.set(14, 0);
                // Adding one month (field 2) and then subtracting 1 ms gives the inclusive end of
                // the chosen month. For example, position 1 ends on February's last day at
                // 23:59:59.999, leap years included.
                calendar5.add(2, 1);
                calendar5.add(14, -1);
                reportActivity6.loadReport(timeInMillis2, calendar5.getTimeInMillis(), reportActivity6.monthNames[selectedItemPosition] + " " + parseInt);
                return;
        }
    }
}
