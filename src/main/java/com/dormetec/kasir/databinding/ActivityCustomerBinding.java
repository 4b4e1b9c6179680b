/*
 * Inflates the customer screen layout and looks up its search box, two sort buttons, add button
 * and list once, so an activity reaches them as fields instead of repeating lookups.
 */
package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormetec.kasir.R;

/** Binding of layout/activity_customer. */
public final class ActivityCustomerBinding implements ViewBinding {
    public final View rootView;
    public final EditText searchInput;
    public final Button btnSortName;
    public final Button btnSortCount;
    public final Button btnAdd;
    public final RecyclerView customerList;

    /**
     * Each findViewById searches the inflated tree. A missing id leaves that field null, and
     * nothing here checks it.
     */
    private ActivityCustomerBinding(View rootView) {
        this.rootView = rootView;
        searchInput = rootView.findViewById(R.id.searchInput);
        btnSortName = rootView.findViewById(R.id.btnSortName);
        btnSortCount = rootView.findViewById(R.id.btnSortCount);
        btnAdd = rootView.findViewById(R.id.btnAdd);
        customerList = rootView.findViewById(R.id.customerList);
    }

    public static ActivityCustomerBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must pass getRoot to
        // setContentView or to a container itself.
        return new ActivityCustomerBinding(inflater.inflate(R.layout.activity_customer, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
