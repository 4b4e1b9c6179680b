/*
 * Holds one stock-opname row's binding plus the owning OpnameAdapter, so onBindViewHolder can
 * reach both the row's views and the adapter's shared date formatter.
 */
package stock;

import com.dormetec.kasir.databinding.ItemStockOpnameBinding;
import androidx.recyclerview.widget.RecyclerView;
public final class OpnameViewHolder extends RecyclerView.ViewHolder {

    public OpnameViewHolder(OpnameAdapter opnameAdapter, ItemStockOpnameBinding itemStockOpnameBinding) {
        super(itemStockOpnameBinding.root);
        this.adapter = opnameAdapter;
        this.binding = itemStockOpnameBinding;
    }

    public final OpnameAdapter adapter;
    public final ItemStockOpnameBinding binding;
}
