/*
 * Inflates the stock opname session layout and holds its name and note inputs, two row containers,
 * applied label, and save and apply buttons as fields found once by id.
 */
package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dormetec.kasir.R;

/** Binding of layout/activity_stock_opname_session. */
public final class ActivityStockOpnameSessionBinding implements ViewBinding {
    public final View rootView;
    public final EditText etName;
    public final EditText etNote;
    /**
     * containerRows and itemContainer are both LinearLayouts, so rows go in as child views the
     * caller adds. The binding fills neither.
     */
    public final LinearLayout containerRows;
    public final LinearLayout itemContainer;
    /**
     * tvApplied and the two buttons carry no state of their own here. Whether a session counts as
     * applied is decided by the screen code.
     */
    public final TextView tvApplied;
    public final Button btnSave;
    public final Button btnApply;

    private ActivityStockOpnameSessionBinding(View rootView) {
        this.rootView = rootView;
        etName = rootView.findViewById(R.id.etName);
        etNote = rootView.findViewById(R.id.etNote);
        containerRows = rootView.findViewById(R.id.containerRows);
        itemContainer = rootView.findViewById(R.id.itemContainer);
        tvApplied = rootView.findViewById(R.id.tvApplied);
        btnSave = rootView.findViewById(R.id.btnSave);
        btnApply = rootView.findViewById(R.id.btnApply);
    }

    public static ActivityStockOpnameSessionBinding inflate(LayoutInflater inflater) {
        // The view comes back unattached; getRoot goes to setContentView.
        return new ActivityStockOpnameSessionBinding(inflater.inflate(R.layout.activity_stock_opname_session, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
