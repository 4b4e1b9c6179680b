/*
 * Holds the product card's thumbnail, its name, price and stock texts, and its edit and delete
 * buttons, with a MaterialCardView as root.
 */
package com.dormetec.kasir.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout/item_product_card, the product card.
 */
public final class ItemProductCardBinding implements ViewBinding {
    public final TextView tvName;
    public final MaterialCardView rootView;
    public final ImageButton btnEditProduct;
    public final ImageButton btnDeleteProduct;
    public final ImageView ivThumbnail;
    public final TextView tvPrice;
    public final TextView tvStock;

    /**
     * Uses the same alphabetical parameter order as the compact row, without the SKU, so delete
     * comes before edit. rootView is typed MaterialCardView, so callers can set card properties
     * without a cast.
     */
    public ItemProductCardBinding(MaterialCardView root, ImageButton btnDeleteProduct, ImageButton btnEditProduct, ImageView ivThumbnail, TextView tvName, TextView tvPrice, TextView tvStock) {
        this.tvName = tvName;
        this.rootView = root;
        this.btnEditProduct = btnEditProduct;
        this.btnDeleteProduct = btnDeleteProduct;
        this.ivThumbnail = ivThumbnail;
        this.tvPrice = tvPrice;
        this.tvStock = tvStock;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
