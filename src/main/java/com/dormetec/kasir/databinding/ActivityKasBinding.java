/*
 * Inflates the kas overview layout and holds its total label, empty text, add button and account
 * list as fields looked up once.
 */
package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormetec.kasir.R;

/** Binding of layout/activity_kas. */
public final class ActivityKasBinding implements ViewBinding {
    public final View rootView;
    public final TextView txtTotalKas;
    public final TextView txtEmpty;
    public final Button btnAdd;
    public final RecyclerView accountList;

    /**
     * A lookup that finds no view with the id stores null in that final field.
     */
    private ActivityKasBinding(View rootView) {
        this.rootView = rootView;
        txtTotalKas = rootView.findViewById(R.id.txtTotalKas);
        txtEmpty = rootView.findViewById(R.id.txtEmpty);
        btnAdd = rootView.findViewById(R.id.btnAdd);
        accountList = rootView.findViewById(R.id.accountList);
    }

    public static ActivityKasBinding inflate(LayoutInflater inflater) {
        // Not attached to any parent; the caller places getRoot.
        return new ActivityKasBinding(inflater.inflate(R.layout.activity_kas, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
