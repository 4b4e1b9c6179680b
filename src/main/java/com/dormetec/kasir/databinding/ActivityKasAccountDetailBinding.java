/*
 * Inflates the kas account detail layout and resolves its account labels, balance, action buttons,
 * empty-state text and mutation list in one pass, so the screen code uses plain fields. Creation
 * goes only through inflate, since the constructor is private.
 */
package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormetec.kasir.R;

/** Binding of layout/activity_kas_account_detail. */
public final class ActivityKasAccountDetailBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvAccountName;
    public final TextView tvAccountType;
    public final TextView tvBalance;
    public final Button btnToggleActive;
    public final TextView txtEmpty;
    public final Button btnEdit;
    public final Button btnDelete;
    public final Button btnAddMutation;
    public final RecyclerView mutationList;

    /**
     * Views are looked up by id from the root once. The fields are final, so a rebuilt layout
     * needs a new binding from inflate rather than reassignment.
     */
    private ActivityKasAccountDetailBinding(View rootView) {
        this.rootView = rootView;
        tvAccountName = rootView.findViewById(R.id.tvAccountName);
        tvAccountType = rootView.findViewById(R.id.tvAccountType);
        tvBalance = rootView.findViewById(R.id.tvBalance);
        btnToggleActive = rootView.findViewById(R.id.btnToggleActive);
        txtEmpty = rootView.findViewById(R.id.txtEmpty);
        btnEdit = rootView.findViewById(R.id.btnEdit);
        btnDelete = rootView.findViewById(R.id.btnDelete);
        btnAddMutation = rootView.findViewById(R.id.btnAddMutation);
        mutationList = rootView.findViewById(R.id.mutationList);
    }

    public static ActivityKasAccountDetailBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout params come from the inflated XML alone; attaching
        // it to a window is left to the caller.
        return new ActivityKasAccountDetailBinding(inflater.inflate(R.layout.activity_kas_account_detail, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
