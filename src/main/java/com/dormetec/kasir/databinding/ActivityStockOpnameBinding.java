/*
 * Inflates the stock opname list layout and holds its empty-state text, new-session button and
 * opname list as fields found once by id.
 */
package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormetec.kasir.R;

/** Binding of layout/activity_stock_opname. */
public final class ActivityStockOpnameBinding implements ViewBinding {
    public final View rootView;
    public final TextView txtEmpty;
    public final Button btnNewSession;
    public final RecyclerView opnameList;

    /**
     * The list gets no adapter here, and an empty list shows nothing unless the caller reveals
     * txtEmpty.
     */
    private ActivityStockOpnameBinding(View rootView) {
        this.rootView = rootView;
        txtEmpty = rootView.findViewById(R.id.txtEmpty);
        btnNewSession = rootView.findViewById(R.id.btnNewSession);
        opnameList = rootView.findViewById(R.id.opnameList);
    }

    public static ActivityStockOpnameBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment, so the caller places getRoot.
        return new ActivityStockOpnameBinding(inflater.inflate(R.layout.activity_stock_opname, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
