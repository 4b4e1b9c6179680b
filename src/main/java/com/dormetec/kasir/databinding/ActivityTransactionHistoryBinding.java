package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dormetec.kasir.R;

/** Binding of layout/activity_transaction_history. */
public final class ActivityTransactionHistoryBinding implements ViewBinding {
    public final View rootView;
    public final Spinner monthSpinner;
    public final Spinner yearSpinner;
    public final EditText etSearch;
    public final TextView tvPeriodInfo;
    public final TextView tvEmpty;

    private ActivityTransactionHistoryBinding(View rootView) {
        this.rootView = rootView;
        monthSpinner = rootView.findViewById(R.id.monthSpinner);
        yearSpinner = rootView.findViewById(R.id.yearSpinner);
        etSearch = rootView.findViewById(R.id.etSearch);
        tvPeriodInfo = rootView.findViewById(R.id.tvPeriodInfo);
        tvEmpty = rootView.findViewById(R.id.tvEmpty);
    }

    public static ActivityTransactionHistoryBinding inflate(LayoutInflater inflater) {
        return new ActivityTransactionHistoryBinding(inflater.inflate(R.layout.activity_transaction_history, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
