/*
 * Binds a list of StockOpname records to rows of the item_stock_opname layout for a RecyclerView.
 * onCreateViewHolder inflates a row and wraps its three TextViews in a binding held by an
 * OpnameViewHolder. onBindViewHolder then fills those views from the item at the position,
 * reaching the adapter's date formatter through the holder. Each row's click listener is built
 * from the adapter and the bound record.
 */
package stock;

import app.dialog.CustomerClickHandler;
import app.dialog.CustomerDiffCallback;
import app.kas.KasLambda;
import app.model.StockOpname;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormetec.kasir.R;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dormetec.kasir.databinding.ItemStockOpnameBinding;
import kotlin.text.StringsKt;
public final class OpnameAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * All instances share one diff callback, which ListAdapter uses to work out row changes when a
     * new list is submitted.
     */
    public static final CustomerDiffCallback DIFF_CALLBACK = new CustomerDiffCallback(8);
    public final KasLambda openSession;
    public final SimpleDateFormat dateFormat;

    public OpnameAdapter(KasLambda openSession) {
        super(DIFF_CALLBACK);
        this.openSession = openSession;
        // The Indonesian locale makes month abbreviations come out in Indonesian. The pattern
        // gives day, short month, four-digit year and 24-hour time, and one formatter is reused
        // for every row.
        this.dateFormat = new SimpleDateFormat("dd MMM yyyy, HH:mm", new Locale("id", "ID"));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OpnameViewHolder opnameViewHolder = (OpnameViewHolder) viewHolder;
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        // Items are typed as Object but are cast here, so the submitted list must hold only
        // StockOpname records.
        StockOpname stockOpname = (StockOpname) item;
        boolean z = stockOpname.applied;
        ItemStockOpnameBinding itemStockOpnameBinding = opnameViewHolder.binding;
        View view = itemStockOpnameBinding.root;
        TextView textView = itemStockOpnameBinding.tvDate;
        TextView textView2 = (TextView) itemStockOpnameBinding.tvStatus;
        // createdAt is read as epoch milliseconds, since that is what the Date constructor takes.
        textView.setText(opnameViewHolder.adapter.dateFormat.format(new Date(stockOpname.createdAt)));
        String str = stockOpname.note;
        // When StringsKt.isBlank is true for the note, "Tanpa catatan" is shown instead.
        itemStockOpnameBinding.tvSubtitle.setText(StringsKt.isBlank(str) ? "Tanpa catatan" : str);
        // Status text and colour both follow the applied flag: applied rows get color_success and
        // others get color_warning. Because both are set on every bind, a recycled row never keeps
        // the previous item's colour.
        textView2.setText(z ? "Diterapkan" : "Belum Diterapkan");
        textView2.setTextColor(view.getContext().getColor(z ? R.color.color_success : R.color.color_warning));
        // A new listener replaces the one from the row's previous item on every bind, so a click
        // always carries the record shown now.
        view.setOnClickListener(new CustomerClickHandler(opnameViewHolder.adapter, 6, stockOpname));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's own params apply.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_stock_opname, viewGroup, false);
        // i2 follows the ID being looked up, so if a child is missing the exception names the
        // first one not found.
        int i2 = R.id.tvDate;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDate);
        if (textView != null) {
            i2 = R.id.tvStatus;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvStatus);
            if (textView2 != null) {
                i2 = R.id.tvSubtitle;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSubtitle);
                if (textView3 != null) {
                    return new OpnameViewHolder(this, new ItemStockOpnameBinding((LinearLayout) inflate, textView, textView2, textView3));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
