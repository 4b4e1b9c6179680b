package com.dormetec.kasir.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityStaffBinding implements ViewBinding {
    public final View rootView;

    private ActivityStaffBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
