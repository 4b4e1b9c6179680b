package app.product;

import androidx.recyclerview.widget.RecyclerView;


import com.dormetec.kasir.databinding.ItemProductCardBinding;
/**
 * Row holder for the card layout. binding.rootView becomes the item view.
 */
public final class ProductCardViewHolder extends RecyclerView.ViewHolder {
    public final ProductAdapter adapter;

    public final ItemProductCardBinding binding;

    public ProductCardViewHolder(ProductAdapter adapter, ItemProductCardBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
