package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.dormetec.kasir.R;

/** Binding of layout/activity_pos. */
public final class ActivityPosBinding implements ViewBinding {
    public final View rootView;
    public final EditText searchInput;

    private ActivityPosBinding(View rootView) {
        this.rootView = rootView;
        searchInput = rootView.findViewById(R.id.searchInput);
    }

    public static ActivityPosBinding inflate(LayoutInflater inflater) {
        return new ActivityPosBinding(inflater.inflate(R.layout.activity_pos, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
