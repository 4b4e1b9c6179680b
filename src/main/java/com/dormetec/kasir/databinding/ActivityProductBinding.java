/*
 * Inflates the product list layout and holds its search box, add and import buttons and product
 * list as fields looked up once.
 */
package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormetec.kasir.R;

/** Binding of layout/activity_product. */
public final class ActivityProductBinding implements ViewBinding {
    public final View rootView;
    public final EditText searchInput;
    public final Button btnAdd;
    public final Button btnImport;
    public final RecyclerView productList;

    /**
     * A layout without one of these ids leaves that field null, and nothing fails here.
     */
    private ActivityProductBinding(View rootView) {
        this.rootView = rootView;
        searchInput = rootView.findViewById(R.id.searchInput);
        btnAdd = rootView.findViewById(R.id.btnAdd);
        btnImport = rootView.findViewById(R.id.btnImport);
        productList = rootView.findViewById(R.id.productList);
    }

    public static ActivityProductBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment, so the caller must place getRoot.
        return new ActivityProductBinding(inflater.inflate(R.layout.activity_product, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
