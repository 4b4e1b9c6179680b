/*
 * Shows stock batches in a RecyclerView using the item_stock_batch layout, formatting values with
 * Indonesian-locale formatters built once per adapter. onCreateViewHolder inflates a row and keeps
 * its four TextViews in a binding on a StockBatchViewHolder. onBindViewHolder reads the StockBatch
 * at the position and writes its receive time, cost price, quantities in and remaining, and
 * supplier. The unit given to the constructor is appended to both price and quantity text on every
 * row.
 */
package stock;

import app.dialog.CustomerDiffCallback;
import app.model.StockBatch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormetec.kasir.R;

import kotlin.jvm.internal.Intrinsics;

import com.dormetec.kasir.databinding.ItemStockBatchBinding;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import kotlin.text.StringsKt;

public final class StockBatchAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * All instances share this callback, which ListAdapter uses to diff submitted lists.
     */
    public static final CustomerDiffCallback DIFF_CALLBACK = new CustomerDiffCallback(7);
    /**
     * The same unit label is used for every row.
     */
    public final String unit;
    public final NumberFormat currencyFormat;
    public final SimpleDateFormat dateFormat;

    public StockBatchAdapter(String str) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(str, "unit");
        this.unit = str;
        // Currency formatting for the Indonesian locale, used for each row's cost price.
        this.currencyFormat = NumberFormat.getCurrencyInstance(new Locale("id", "ID"));
        this.dateFormat = new SimpleDateFormat("dd MMM yyyy, HH:mm", new Locale("id", "ID"));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StockBatchViewHolder stockBatchViewHolder = (StockBatchViewHolder) viewHolder;
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        // The list is typed as Object, so anything other than a StockBatch fails at this cast.
        StockBatch stockBatch = (StockBatch) item;
        ItemStockBatchBinding dialogFormBinding = stockBatchViewHolder.binding;
        TextView textView = (TextView) dialogFormBinding.tvDate;
        TextView textView2 = (TextView) dialogFormBinding.tvNote;
        textView.setText(stockBatchViewHolder.adapter.dateFormat.format(new Date(stockBatch.receivedAt)));
        // With unit kg this produces text like "Modal: <formatted price>/kg".
        dialogFormBinding.tvCostPrice.setText("Modal: " + stockBatchViewHolder.adapter.currencyFormat.format(stockBatch.costPrice) + "/" + stockBatchViewHolder.adapter.unit);
        // Whole quantities are shown without a decimal part
        double qtyIn = stockBatch.qtyIn;
        // For example, 5.0 shows as "5" and 2.5 as "2.5"; the remaining quantity follows the same
        // rule.
        String qtyInText = qtyIn == Math.floor(qtyIn) ? String.valueOf((long) qtyIn) : String.valueOf(qtyIn);
        double qtyRemaining = stockBatch.qtyRemaining;
        String qtyRemainingText = qtyRemaining == Math.floor(qtyRemaining) ? String.valueOf((long) qtyRemaining) : String.valueOf(qtyRemaining);
        // With unit kg, qtyIn 5.0 and qtyRemaining 2.5, this gives "Masuk: 5 kg · Sisa: 2.5 kg".
        dialogFormBinding.tvQty.setText("Masuk: " + qtyInText + " " + stockBatchViewHolder.adapter.unit + " · Sisa: " + qtyRemainingText + " " + stockBatchViewHolder.adapter.unit);
        String str = stockBatch.supplier;
        // When StringsKt.isBlank is true for the supplier, the note is hidden. Both branches set visibility
        // because a recycled holder keeps the previous row's state.
        if (!StringsKt.isBlank(str)) {
            textView2.setText("Supplier: ".concat(str));
            textView2.setVisibility(View.VISIBLE);
            return;
        }
        textView2.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is not attached to the parent, because RecyclerView adds rows itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_stock_batch, viewGroup, false);
        // i2 holds the ID being looked up, so the exception names the first missing child.
        int i2 = R.id.tvCostPrice;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCostPrice);
        if (textView != null) {
            i2 = R.id.tvDate;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDate);
            if (textView2 != null) {
                i2 = R.id.tvNote;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvNote);
                if (textView3 != null) {
                    i2 = R.id.tvQty;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvQty);
                    if (textView4 != null) {
                        return new StockBatchViewHolder(this, new ItemStockBatchBinding((LinearLayout) inflate, textView, textView2, textView3, textView4));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
