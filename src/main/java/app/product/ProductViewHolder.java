package app.product;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dormetec.kasir.databinding.ItemProductBinding;
/**
 * Row holder for the compact list layout. binding.a, cast to LinearLayout, becomes the item view.
 */
public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final ProductAdapter adapter;

    public final ItemProductBinding binding;

    public ProductViewHolder(ProductAdapter adapter, ItemProductBinding binding) {
        super((LinearLayout) binding.a);
        this.adapter = adapter;
        this.binding = binding;
    }
}
