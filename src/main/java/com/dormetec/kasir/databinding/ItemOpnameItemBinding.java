package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dormetec.kasir.R;

/**
 * Binding of layout/item_opname_item, a counted product of a saved opname session: action the
 * row, title the name, subtitle the system stock, content the count, badge the difference.
 */
public final class ItemOpnameItemBinding implements ViewBinding {
    public final LinearLayout action;
    public final TextView title;
    public final TextView subtitle;
    public final EditText content;
    public final TextView badge;

    private ItemOpnameItemBinding(LinearLayout root) {
        action = root;
        title = root.findViewById(R.id.tvItemName);
        subtitle = root.findViewById(R.id.tvItemSystem);
        content = root.findViewById(R.id.etItemCounted);
        badge = root.findViewById(R.id.tvItemDiff);
    }

    /** Inflates a row for parent without attaching it; the caller adds action. */
    public static ItemOpnameItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ItemOpnameItemBinding((LinearLayout) inflater.inflate(R.layout.item_opname_item, parent, false));
    }

    @Override
    public View getRoot() {
        return action;
    }
}
