/*
 * Holds one inflated transaction row: the binding, whose LinearLayout root becomes the item view,
 * and the creating adapter. onBindViewHolder uses that adapter for the formatters, callbacks and
 * showDelete flag.
 */
package app.report.stats;

import android.widget.LinearLayout;

import com.dormetec.kasir.databinding.ItemTransactionBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder untuk item transaksi.
 */
public final class TransactionViewHolder extends RecyclerView.ViewHolder {

    public final TransactionAdapter adapter;
    public final ItemTransactionBinding binding;

    public TransactionViewHolder(TransactionAdapter adapter, ItemTransactionBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
