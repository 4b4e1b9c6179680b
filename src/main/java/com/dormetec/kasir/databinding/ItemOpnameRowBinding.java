/*
 * Binds one counted-product row of a stock opname: name, system stock and an editable count.
 */
package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dormetec.kasir.R;

/** Binding of layout/item_opname_row, one product counted in a stock opname. */
public final class ItemOpnameRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvName;
    public final TextView tvSystemStock;
    public final EditText etCount;

    private ItemOpnameRowBinding(LinearLayout root) {
        this.root = root;
        tvName = root.findViewById(R.id.tvName);
        tvSystemStock = root.findViewById(R.id.tvSystemStock);
        etCount = root.findViewById(R.id.etCount);
    }

    /**
     * The view is inflated against parent so its layout params come from that container, but
     * attaching is done by hand afterwards. When attachToParent is true, parent must not be null,
     * or addView throws NullPointerException.
     */
    public static ItemOpnameRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_opname_row, parent, false);
        // Inflating with attachToRoot true would return parent instead of the row. Attaching here
        // means the returned view is always the row, so the cast below holds in both cases.
        if (attachToParent) {
            parent.addView(view);
        }
        return new ItemOpnameRowBinding((LinearLayout) view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
