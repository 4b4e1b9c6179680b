/*
 * Binds the product picker dialog, a search input above a RecyclerView, under a LinearLayout root
 * that getRoot returns.
 */
package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormetec.kasir.R;

/** Binding of layout/dialog_pick_product: a search field over a list of products to pick from. */
public final class DialogPickProductBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText searchInput;
    public final RecyclerView list;

    /**
     * Both lookups run once, at construction. The list still needs a layout manager and an adapter
     * from the caller before it shows any rows.
     */
    private DialogPickProductBinding(LinearLayout root) {
        this.root = root;
        searchInput = root.findViewById(R.id.searchInput);
        list = root.findViewById(R.id.list);
    }

    public static DialogPickProductBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and left unattached. The cast fails with ClassCastException if
        // the layout's root is not a LinearLayout.
        return new DialogPickProductBinding((LinearLayout) inflater.inflate(R.layout.dialog_pick_product, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
