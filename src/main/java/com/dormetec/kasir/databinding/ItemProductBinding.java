/*
 * Holds the compact product row's thumbnail, name, price, stock and SKU texts, plus edit and
 * delete buttons.
 */
package com.dormetec.kasir.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout/item_product, the compact product row.
 */
public final class ItemProductBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageButton btnEditProduct;
    public final ImageView ivThumbnail;
    public final TextView tvName;
    public final TextView tvPrice;
    public final TextView tvStock;
    public final ImageButton btnDeleteProduct;
    public final TextView tvSku;

    /**
     * Parameters come in alphabetical order, which differs from the field order: delete comes
     * before edit and tvSku before tvStock. Callers must follow this order, because the two
     * ImageButtons and four TextViews can be swapped without a compile error.
     */
    public ItemProductBinding(LinearLayout root, ImageButton btnDeleteProduct, ImageButton btnEditProduct, ImageView ivThumbnail, TextView tvName, TextView tvPrice, TextView tvSku, TextView tvStock) {
        this.rootView = root;
        this.btnEditProduct = btnEditProduct;
        this.ivThumbnail = ivThumbnail;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvStock = tvStock;
        this.btnDeleteProduct = btnDeleteProduct;
        this.tvSku = tvSku;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
