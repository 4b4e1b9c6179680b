package app.dialog;

import m1.p1_2;

import app.databinding.ItemStockOpnameBinding;

/**
 * Row holder for CustomerAdapter. The binding keeps its type name but is built from item_customer.
 */
public final class CustomerViewHolder extends p1_2 {
    public final CustomerAdapter adapter;
    public final ItemStockOpnameBinding binding;

    public CustomerViewHolder(CustomerAdapter customerAdapter, ItemStockOpnameBinding itemStockOpnameBinding) {
        super(itemStockOpnameBinding.root);
        this.adapter = customerAdapter;
        this.binding = itemStockOpnameBinding;
    }
}
