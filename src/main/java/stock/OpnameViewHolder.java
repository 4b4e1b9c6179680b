package stock;

import m1.p1_2;

import com.dormetec.kasir.databinding.ItemStockOpnameBinding;
/**
 * Holds one opname row's binding plus its adapter, which supplies the date format and the click
 * handler target.
 */
public final class OpnameViewHolder extends p1_2 {

    public OpnameViewHolder(OpnameAdapter opnameAdapter, ItemStockOpnameBinding itemStockOpnameBinding) {
        super(itemStockOpnameBinding.root);
        this.adapter = opnameAdapter;
        this.binding = itemStockOpnameBinding;
    }

    public final OpnameAdapter adapter;
    public final ItemStockOpnameBinding binding;
}
