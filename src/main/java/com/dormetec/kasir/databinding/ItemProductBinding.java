package com.dormetec.kasir.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout/item_product, the compact product row, under the letters its callers read:
 * a the row, b edit, c the thumbnail, d the name, e the price, f the stock, g delete, h the SKU.
 */
public final class ItemProductBinding implements ViewBinding {
    public final LinearLayout a;
    public final ImageButton b;
    public final ImageView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final ImageButton g;
    public final TextView h;

    public ItemProductBinding(LinearLayout root, ImageButton btnDeleteProduct, ImageButton btnEditProduct, ImageView ivThumbnail, TextView tvName, TextView tvPrice, TextView tvSku, TextView tvStock) {
        a = root;
        b = btnEditProduct;
        c = ivThumbnail;
        d = tvName;
        e = tvPrice;
        f = tvStock;
        g = btnDeleteProduct;
        h = tvSku;
    }

    @Override
    public View getRoot() {
        return a;
    }
}
