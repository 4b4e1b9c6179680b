package app.product;


import androidx.recyclerview.widget.RecyclerView;

import com.dormetec.kasir.databinding.ItemProductBinding;
/**
 * Row holder for the compact list layout. binding.rootView becomes the item view.
 */
public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final ProductAdapter adapter;

    public final ItemProductBinding binding;

    public ProductViewHolder(ProductAdapter adapter, ItemProductBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
