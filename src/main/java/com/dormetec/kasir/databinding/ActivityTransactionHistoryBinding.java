/*
 * Holds the views of the transaction history screen: month and year pickers, a search field, four
 * period buttons, a period caption, an empty-state text and the transaction list. inflate builds
 * the view tree, and the private constructor looks each view up once, so callers read the public
 * fields instead of searching the tree again.
 */
package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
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
    public final Button btnToday;
    public final Button btnWeek;
    public final Button btnMonth;
    public final Button btnShowMonth;
    public final RecyclerView rvTransactions;

    /**
     * Each lookup searches the whole inflated tree by id. An id missing from the layout leaves its
     * field null instead of failing here, so a renamed id shows up later as a NullPointerException
     * in the caller.
     */
    private ActivityTransactionHistoryBinding(View rootView) {
        this.rootView = rootView;
        monthSpinner = rootView.findViewById(R.id.monthSpinner);
        yearSpinner = rootView.findViewById(R.id.yearSpinner);
        etSearch = rootView.findViewById(R.id.etSearch);
        tvPeriodInfo = rootView.findViewById(R.id.tvPeriodInfo);
        tvEmpty = rootView.findViewById(R.id.tvEmpty);
        btnToday = rootView.findViewById(R.id.btnToday);
        btnWeek = rootView.findViewById(R.id.btnWeek);
        btnMonth = rootView.findViewById(R.id.btnMonth);
        btnShowMonth = rootView.findViewById(R.id.btnShowMonth);
        rvTransactions = rootView.findViewById(R.id.rvTransactions);
    }

    public static ActivityTransactionHistoryBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against any container. The caller must pass getRoot() to setContentView or add
        // it to a container itself.
        return new ActivityTransactionHistoryBinding(inflater.inflate(R.layout.activity_transaction_history, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
