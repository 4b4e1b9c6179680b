package app.dialog;

import com.dormetec.kasir.databinding.ItemCustomerBinding;
import androidx.recyclerview.widget.RecyclerView;
/**
 * Pairs a customer row's binding, whose root is the item view, with the adapter whose listeners
 * and settings the bind step reads.
 */
public final class CustomerViewHolder extends RecyclerView.ViewHolder {
    public final CustomerAdapter adapter;
    public final ItemCustomerBinding binding;

    public CustomerViewHolder(CustomerAdapter customerAdapter, ItemCustomerBinding binding) {
        super(binding.root);
        this.adapter = customerAdapter;
        this.binding = binding;
    }
}
