/*
 * Keeps an account row's view binding together with the adapter that created it, so binding code
 * can reach the adapter's currency format and click handling.
 */
package app.kas;

import com.dormetec.kasir.databinding.ItemKasRowBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class AccountViewHolder extends RecyclerView.ViewHolder {
    public final KasAdapter adapter;
    public final ItemKasRowBinding binding;

    public AccountViewHolder(KasAdapter adapter, ItemKasRowBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
