package stock;

import android.widget.LinearLayout;

import com.dormetec.kasir.databinding.ItemStockBatchBinding;
import m1.p1_2;

/**
 * Holds one batch row's binding plus its adapter, whose unit and formatters are used when binding.
 */
public final class StockBatchViewHolder extends p1_2 {

    public StockBatchViewHolder(StockBatchAdapter stockBatchAdapter, ItemStockBatchBinding dialogFormBinding) {
        // The item_stock_batch root must be a LinearLayout.
        super((LinearLayout) dialogFormBinding.root);
        this.adapter = stockBatchAdapter;
        this.binding = dialogFormBinding;
    }

    public final StockBatchAdapter adapter;
    public final ItemStockBatchBinding binding;
}
