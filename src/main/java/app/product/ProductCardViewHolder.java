package app.product;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import com.dormetec.kasir.databinding.ItemProductCardBinding;
/**
 * Row holder for the card layout. binding.c, cast to MaterialCardView, becomes the item view.
 */
public final class ProductCardViewHolder extends RecyclerView.ViewHolder {
    public final ProductAdapter adapter;

    public final ItemProductCardBinding binding;

    public ProductCardViewHolder(ProductAdapter adapter, ItemProductCardBinding binding) {
        super((MaterialCardView) binding.c);
        this.adapter = adapter;
        this.binding = binding;
    }
}
