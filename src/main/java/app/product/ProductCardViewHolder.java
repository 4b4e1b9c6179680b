package app.product;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import n.f3_2;

/**
 * Row holder for the card layout. binding.c, cast to MaterialCardView, becomes the item view.
 */
public final class ProductCardViewHolder extends RecyclerView.ViewHolder {
    public final ProductAdapter adapter;

    public final f3_2 binding;

    public ProductCardViewHolder(ProductAdapter adapter, f3_2 binding) {
        super((MaterialCardView) binding.c);
        this.adapter = adapter;
        this.binding = binding;
    }
}
