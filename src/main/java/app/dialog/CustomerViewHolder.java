package app.dialog;

import m1.p1_2;

import com.dormetec.kasir.databinding.ItemCustomerBinding;
/**
 * Row holder for CustomerAdapter. The binding keeps its type name but is built from item_customer.
 */
public final class CustomerViewHolder extends p1_2 {
    public final CustomerAdapter adapter;
    public final ItemCustomerBinding binding;

    public CustomerViewHolder(CustomerAdapter customerAdapter, ItemCustomerBinding itemStockOpnameBinding) {
        super(itemStockOpnameBinding.root);
        this.adapter = customerAdapter;
        this.binding = itemStockOpnameBinding;
    }
}
