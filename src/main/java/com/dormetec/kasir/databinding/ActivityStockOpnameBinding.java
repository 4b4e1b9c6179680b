package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dormetec.kasir.R;

/** Binding of layout/activity_stock_opname. */
public final class ActivityStockOpnameBinding implements ViewBinding {
    public final View rootView;
    public final TextView txtEmpty;

    private ActivityStockOpnameBinding(View rootView) {
        this.rootView = rootView;
        txtEmpty = rootView.findViewById(R.id.txtEmpty);
    }

    public static ActivityStockOpnameBinding inflate(LayoutInflater inflater) {
        return new ActivityStockOpnameBinding(inflater.inflate(R.layout.activity_stock_opname, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
