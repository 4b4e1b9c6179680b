package app.product;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StockOpnameBinding;

/**
 * Row holder for the compact list layout. binding.a, cast to LinearLayout, becomes the item view.
 */
public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final ProductAdapter adapter;

    public final StockOpnameBinding binding;

    public ProductViewHolder(ProductAdapter adapter, StockOpnameBinding binding) {
        super((LinearLayout) binding.a);
        this.adapter = adapter;
        this.binding = binding;
    }
}
