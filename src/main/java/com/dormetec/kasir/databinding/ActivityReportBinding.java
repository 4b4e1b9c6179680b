/*
 * Inflates the report layout and holds as fields its month and year spinners, its summary title,
 * value and four summary lines, and its list containers. It also holds the sales, purchases and
 * period buttons and the period label. All of them are found once by id in the constructor, which
 * only inflate calls. The binding sets no text, spinner items or listeners, so the screen code
 * fills each from its own report data.
 */
package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import android.widget.Button;
import androidx.viewbinding.ViewBinding;

import com.dormetec.kasir.R;

/** Binding of layout/activity_report. */
public final class ActivityReportBinding implements ViewBinding {
    public final View rootView;
    /**
     * The spinners come without adapters, so getSelectedItem returns null until the caller sets
     * one.
     */
    public final Spinner monthSpinner;
    public final Spinner yearSpinner;
    public final TextView tvSummaryTitle;
    public final TextView tvSummaryValue;
    /**
     * These are four fixed summary lines, not a list, so a report with more lines has no field to
     * show them.
     */
    public final TextView tvSummaryLine1;
    public final TextView tvSummaryLine2;
    public final TextView tvSummaryLine3;
    public final TextView tvSummaryLine4;
    public final TextView tvListTitle;
    /**
     * Both containers are LinearLayouts, so the caller adds each row as a child view.
     */
    public final LinearLayout layoutItemList;
    public final LinearLayout layoutTopCustomers;
    public final Button btnSales;
    public final Button btnPurchases;
    public final Button btnToday;
    public final Button btnWeek;
    public final Button btnMonth;
    public final Button btnShowMonth;
    public final TextView tvPeriod;

    private ActivityReportBinding(View rootView) {
        this.rootView = rootView;
        monthSpinner = rootView.findViewById(R.id.monthSpinner);
        yearSpinner = rootView.findViewById(R.id.yearSpinner);
        tvSummaryTitle = rootView.findViewById(R.id.tvSummaryTitle);
        tvSummaryValue = rootView.findViewById(R.id.tvSummaryValue);
        tvSummaryLine1 = rootView.findViewById(R.id.tvSummaryLine1);
        tvSummaryLine2 = rootView.findViewById(R.id.tvSummaryLine2);
        tvSummaryLine3 = rootView.findViewById(R.id.tvSummaryLine3);
        tvSummaryLine4 = rootView.findViewById(R.id.tvSummaryLine4);
        tvListTitle = rootView.findViewById(R.id.tvListTitle);
        layoutItemList = rootView.findViewById(R.id.layoutItemList);
        layoutTopCustomers = rootView.findViewById(R.id.layoutTopCustomers);
        btnSales = rootView.findViewById(R.id.btnSales);
        btnPurchases = rootView.findViewById(R.id.btnPurchases);
        btnToday = rootView.findViewById(R.id.btnToday);
        btnWeek = rootView.findViewById(R.id.btnWeek);
        btnMonth = rootView.findViewById(R.id.btnMonth);
        btnShowMonth = rootView.findViewById(R.id.btnShowMonth);
        tvPeriod = rootView.findViewById(R.id.tvPeriod);
    }

    public static ActivityReportBinding inflate(LayoutInflater inflater) {
        return new ActivityReportBinding(inflater.inflate(R.layout.activity_report, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
