/*
 * Renders TransactionRow items in a RecyclerView through ListAdapter, which compares submitted
 * lists with the shared DIFF_CALLBACK. onCreateViewHolder inflates the row layout, finds its five
 * child views and wraps them in a binding held by a TransactionViewHolder. onBindViewHolder then
 * fills the texts and attaches TransactionActionListener instances that route clicks to onView or
 * onDelete. The formatters and the showDelete flag are set once per adapter and shared by every
 * row.
 */
package app.report.stats;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.CustomerDiffCallback;
import app.model.Sale;

import com.dormetec.kasir.databinding.ItemTransactionBinding;
import com.dormetec.kasir.R;

import kotlin.jvm.functions.Function1;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

/**
 * Adapter daftar transaksi.
 *
 * Aksi di-passing sebagai callback:
 *  - onView(sale)  -> tampilkan struk
 *  - onDelete(sale) -> hapus transaksi (hanya dipakai kalau [showDelete] benar)
 */
public final class TransactionAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    public final Function1 onView;
    public final Function1 onDelete;
    public final boolean showDelete;
    public final NumberFormat currencyFormat;
    public final SimpleDateFormat dateFormat;

    public static final CustomerDiffCallback DIFF_CALLBACK = new CustomerDiffCallback(6);

    public TransactionAdapter(Function1 onView, Function1 onDelete, boolean showDelete) {
        super(DIFF_CALLBACK);
        this.onView = onView;
        this.onDelete = onDelete;
        this.showDelete = showDelete;
        // Uses Indonesian locale currency with no fraction digits, so totals show as whole
        // amounts. The formatter is built once and reused on each bind.
        this.currencyFormat = NumberFormat.getCurrencyInstance(new Locale("id", "ID"));
        this.currencyFormat.setMaximumFractionDigits(0);
        this.dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", new Locale("id", "ID"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself. The root must be
        // a LinearLayout for the binding cast below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction, parent, false);
        // Cari semua view wajib; kalau ada yang hilang, lempar NPE berisi nama ID-nya.
        int missingId = R.id.btnDeleteTransaction;
        // missingId is advanced just before each lookup, so a failure names the first view not
        // found. Views are checked in this order: delete button, view button, invoice, subtitle,
        // total.
        ImageButton btnDelete = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnDeleteTransaction);
        if (btnDelete != null) {
            missingId = R.id.btnViewReceipt;
            ImageButton btnView = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnViewReceipt);
            if (btnView != null) {
                missingId = R.id.tvInvoiceNo;
                TextView tvInvoiceNo = (TextView) ViewBindings.findChildViewById(view, R.id.tvInvoiceNo);
                if (tvInvoiceNo != null) {
                    missingId = R.id.tvTransactionSubtitle;
                    TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTransactionSubtitle);
                    if (tvSubtitle != null) {
                        missingId = R.id.tvTransactionTotal;
                        TextView tvTotal = (TextView) ViewBindings.findChildViewById(view, R.id.tvTransactionTotal);
                        if (tvTotal != null) {
                            ItemTransactionBinding binding = new ItemTransactionBinding(
                                    (LinearLayout) view, btnDelete, btnView, tvInvoiceNo, tvSubtitle, tvTotal);
                            return new TransactionViewHolder(this, binding);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TransactionViewHolder vh = (TransactionViewHolder) holder;
        // The submitted list must hold only TransactionRow objects, since each item is cast
        // without a check.
        TransactionRow row = (TransactionRow) getItem(position);
        ItemTransactionBinding b = vh.binding;
        View deleteButton = (ImageButton) b.btnDeleteTransaction;
        Sale s = row.sale;
        TransactionAdapter adapter = vh.adapter;

        b.tvInvoiceNo.setText(s.invoiceNo);
        // createdAt is read as epoch milliseconds, and the subtitle reads as date, middle dot,
        // customer name.
        b.tvTransactionSubtitle.setText(adapter.dateFormat.format(new Date(s.createdAt))
                + " · " + row.customerName);
        b.tvTransactionTotal.setText(adapter.currencyFormat.format(s.total));

        // Tombol lihat struk
        b.btnViewReceipt.setOnClickListener(new TransactionActionListener(adapter, row, 0));

        // Both branches set visibility because holders are recycled. When showDelete is false, no
        // delete listener is attached and the button is hidden.
        if (adapter.showDelete) {
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(new TransactionActionListener(adapter, row, 1));
        } else {
            deleteButton.setVisibility(View.GONE);
        }
    }
}
