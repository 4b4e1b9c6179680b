/*
 * Binds one report line (name, detail and amount) and builds it from layout/item_report_row.
 */
package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dormetec.kasir.R;

/** Binding of layout/item_report_row, one report line. */
public final class ItemReportRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvName;
    public final TextView tvDetail;
    public final TextView tvAmount;

    /**
     * Looks up the three texts once; an id missing from the layout leaves its field null.
     */
    private ItemReportRowBinding(LinearLayout root) {
        this.root = root;
        tvName = root.findViewById(R.id.tvName);
        tvDetail = root.findViewById(R.id.tvDetail);
        tvAmount = root.findViewById(R.id.tvAmount);
    }

    /** Inflates a row for parent without attaching it; the caller adds root. */
    public static ItemReportRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent only supplies layout params, so null is accepted here. The cast needs a
        // LinearLayout at the layout's top.
        return new ItemReportRowBinding((LinearLayout) inflater.inflate(R.layout.item_report_row, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
