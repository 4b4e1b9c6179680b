package com.dormetec.kasir.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout/item_kas_account and layout/item_kas_mutation: the balance or amount, the name or date, and the type or note. */
public final class ItemKasRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView valueView;
    public final TextView labelView;
    public final TextView detailView;

    public ItemKasRowBinding(LinearLayout root, TextView valueView, TextView labelView, TextView detailView) {
        this.root = root;
        this.valueView = valueView;
        this.labelView = labelView;
        this.detailView = detailView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
