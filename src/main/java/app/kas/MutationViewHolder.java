/*
 * View holder for one cash row: it keeps the row's binding, whose root becomes the item view, and
 * the KasAdapter it belongs to.
 */
package app.kas;

import com.dormetec.kasir.databinding.ItemKasRowBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class MutationViewHolder extends RecyclerView.ViewHolder {
    public final KasAdapter adapter;
    public final ItemKasRowBinding item;

    public MutationViewHolder(KasAdapter kasAdapter, ItemKasRowBinding itemBinding) {
        super(itemBinding.root);
        this.adapter = kasAdapter;
        this.item = itemBinding;
    }
}
