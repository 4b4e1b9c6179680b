package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dormetec.kasir.R;

/** Binding of layout/activity_kas. */
public final class ActivityKasBinding implements ViewBinding {
    public final View rootView;
    public final TextView txtTotalKas;
    public final TextView txtEmpty;

    private ActivityKasBinding(View rootView) {
        this.rootView = rootView;
        txtTotalKas = rootView.findViewById(R.id.txtTotalKas);
        txtEmpty = rootView.findViewById(R.id.txtEmpty);
    }

    public static ActivityKasBinding inflate(LayoutInflater inflater) {
        return new ActivityKasBinding(inflater.inflate(R.layout.activity_kas, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
