package com.dormetec.kasir.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout/item_product_card, the product card, under the letters its callers read:
 * b the name, c the card, d edit, e delete, f the thumbnail, g the price, h the stock.
 */
public final class ItemProductCardBinding implements ViewBinding {
    public final TextView b;
    public final MaterialCardView c;
    public final ImageButton d;
    public final ImageButton e;
    public final ImageView f;
    public final TextView g;
    public final TextView h;

    public ItemProductCardBinding(MaterialCardView root, ImageButton btnDeleteProduct, ImageButton btnEditProduct, ImageView ivThumbnail, TextView tvName, TextView tvPrice, TextView tvStock) {
        b = tvName;
        c = root;
        d = btnEditProduct;
        e = btnDeleteProduct;
        f = ivThumbnail;
        g = tvPrice;
        h = tvStock;
    }

    @Override
    public View getRoot() {
        return c;
    }
}
