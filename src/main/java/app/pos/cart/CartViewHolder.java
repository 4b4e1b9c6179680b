/*
 * Holds one cart row's view binding together with its owning adapter. CartAdapter.onBindViewHolder
 * reads the adapter from here to get the shared currency format and to build click listeners. The
 * binding's root LinearLayout becomes the item view.
 */
package app.pos.cart;

import android.widget.LinearLayout;

import com.dormetec.kasir.databinding.ItemCartBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class CartViewHolder extends RecyclerView.ViewHolder {
    public final ItemCartBinding binding;
    public final CartAdapter adapter;

    public CartViewHolder(CartAdapter cartAdapter, ItemCartBinding binding) {
        super((LinearLayout) binding.rootView);
        this.adapter = cartAdapter;
        this.binding = binding;
    }
}
