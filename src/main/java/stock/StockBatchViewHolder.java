/*
 * Holds one stock-batch row's binding together with its StockBatchAdapter, letting
 * onBindViewHolder use the adapter's formatters and unit when filling the row's views.
 */
package stock;

import android.widget.LinearLayout;

import com.dormetec.kasir.databinding.ItemStockBatchBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class StockBatchViewHolder extends RecyclerView.ViewHolder {

    public StockBatchViewHolder(StockBatchAdapter stockBatchAdapter, ItemStockBatchBinding dialogFormBinding) {
        super((LinearLayout) dialogFormBinding.root);
        this.adapter = stockBatchAdapter;
        this.binding = dialogFormBinding;
    }

    public final StockBatchAdapter adapter;
    public final ItemStockBatchBinding binding;
}
