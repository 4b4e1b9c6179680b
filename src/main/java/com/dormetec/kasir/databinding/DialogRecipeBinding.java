/*
 * Binds the recipe dialog: a list, an empty-state text and an add button, all resolved from the
 * inflated tree.
 */
package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.dormetec.kasir.R;

/** Binding of layout/dialog_recipe, a product's recipe editor. */
public final class DialogRecipeBinding implements ViewBinding {
    public final View root;
    public final TextView emptyView;
    public final RecyclerView list;
    public final Button addButton;

    /**
     * root is kept as a plain View, so no cast is needed and any root type works. Each child
     * lookup yields null if its id is absent.
     */
    private DialogRecipeBinding(View root) {
        this.root = root;
        emptyView = root.findViewById(R.id.emptyView);
        list = root.findViewById(R.id.list);
        addButton = root.findViewById(R.id.addButton);
    }

    public static DialogRecipeBinding inflate(LayoutInflater inflater) {
        // Builds the tree without a parent and does not attach it; the caller sets getRoot() as
        // the dialog content.
        return new DialogRecipeBinding(inflater.inflate(R.layout.dialog_recipe, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
