package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dormetec.kasir.R;

/** Binding of layout/activity_report. */
public final class ActivityReportBinding implements ViewBinding {
    public final View rootView;
    public final Spinner monthSpinner;
    public final Spinner yearSpinner;
    public final TextView tvSummaryTitle;
    public final TextView tvSummaryValue;
    public final TextView tvSummaryLine1;
    public final TextView tvSummaryLine2;
    public final TextView tvSummaryLine3;
    public final TextView tvSummaryLine4;
    public final TextView tvListTitle;
    public final LinearLayout layoutItemList;
    public final LinearLayout layoutTopCustomers;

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
    }

    public static ActivityReportBinding inflate(LayoutInflater inflater) {
        return new ActivityReportBinding(inflater.inflate(R.layout.activity_report, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
