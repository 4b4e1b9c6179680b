/*
 * Shows customers in a RecyclerView, one row per CustomerStatsRow, with a name, a subtitle built
 * from phone and address, and, only while showTotal is set, a transaction count and spending
 * total. onCreateViewHolder inflates item_customer and wraps its three text views in a binding
 * held by a CustomerViewHolder. onBindViewHolder fills that binding and attaches a
 * CustomerClickHandler and a CustomerLongClickHandler, both of kind 0, which pass the row's
 * Customer to the two callbacks given to the constructor. List changes are diffed by the shared
 * CustomerDiffCallback of kind 0.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormetec.kasir.R;

import app.db.dao.CustomerStatsRow;
import app.model.Customer;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;


import com.dormetec.kasir.databinding.ItemCustomerBinding;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
public final class CustomerAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Kind 0 selects the CustomerStatsRow comparisons; this one static instance serves every
     * CustomerAdapter.
     */
    public static final CustomerDiffCallback DIFF_CALLBACK = new CustomerDiffCallback(0);
    /**
     * Receives the tapped row's Customer through CustomerClickHandler kind 0.
     */
    public final kotlin.jvm.functions.Function1 clickListener;
    public final NumberFormat currencyFormat;
    /**
     * Receives the Customer on a long press through CustomerLongClickHandler kind 0, which always
     * reports the press as consumed.
     */
    public final kotlin.jvm.functions.Function1 longClickListener;
    /**
     * Read during each bind, so changing it only affects rows bound afterwards; rows already on
     * screen keep their old spending visibility until they are rebound.
     */
    public boolean showTotal;

    public CustomerAdapter(kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12) {
        super(DIFF_CALLBACK);
        this.clickListener = function1;
        this.longClickListener = function12;
        this.showTotal = false;
        // The currency format for the Indonesian locale is built once and reused for every row.
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(new Locale("id", "ID"));
        // With zero maximum fraction digits, totals print as whole amounts; a total of 12500 shows
        // no decimal part.
        currencyInstance.setMaximumFractionDigits(0);
        this.currencyFormat = currencyInstance;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CustomerViewHolder customerViewHolder = (CustomerViewHolder) holder;
        // getItem must not return null; the Kotlin check throws a NullPointerException naming
        // "getItem(...)" if it does, and the cast below throws if the item is not a
        // CustomerStatsRow.
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        CustomerStatsRow customerStatsRow = (CustomerStatsRow) item;
        // The adapter is read from the holder; onCreateViewHolder passes this, so it is the same
        // instance.
        CustomerAdapter customerAdapter = customerViewHolder.adapter;
        Customer customer = customerStatsRow.customer;
        ItemCustomerBinding binding = customerViewHolder.binding;
        TextView textView = binding.nameView;
        View view = binding.root;
        TextView textView2 = binding.spendingView;
        textView.setText(customer.name);
        // Join the non-blank contact details
        Iterable contactParts = ArraysKt.asList(new String[]{customer.phone, customer.address});
        // Phone comes before address. With phone "0812" and address "Main St" the subtitle is
        // "0812 · Main St"; with a blank address it is just "0812".
        ArrayList nonBlankParts = new ArrayList<>();
        for (Object part : contactParts) {
            if (!StringsKt.isBlank((String) part)) {
                nonBlankParts.add(part);
            }
        }
        // Kept parts are joined with " · " between them. When the result fails the same isBlank check,
        // "-" is shown instead of an empty subtitle.
        String subtitle = CollectionsKt.joinToString(nonBlankParts, " \u00b7 ", "", "", -1, "...", null);
        if (StringsKt.isBlank(subtitle)) {
            subtitle = "-";
        }
        binding.subtitleView.setText(subtitle);
        if (customerAdapter.showTotal) {
            textView2.setVisibility(View.VISIBLE);
            // For a row with transactionCount 3, the text starts with "3x transaksi", followed by
            // totalSpent formatted through currencyFormat.
            textView2.setText(customerStatsRow.transactionCount + "x transaksi \u00b7 Total belanja: " + customerAdapter.currencyFormat.format(customerStatsRow.totalSpent));
        } else {
            textView2.setVisibility(View.GONE);
        }
        // New handlers are created on every bind, so each captures the current row's Customer and
        // a recycled view never acts on the previous row's customer.
        view.setOnClickListener(new CustomerClickHandler(customerAdapter, 0, customer));
        view.setOnLongClickListener(new CustomerLongClickHandler(customerAdapter, customer, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int missingId;
        // attachToRoot is false so RecyclerView adds the view itself, while layout params still
        // come from viewGroup.
        View inflateViewGroup = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_customer, viewGroup, false);
        // checkedId follows the lookup order tvName, tvSpending, tvSubtitle, so the first view
        // that is missing is the one reported in the exception.
        int checkedId = R.id.tvName;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflateViewGroup, R.id.tvName);
        if (textView != null) {
            checkedId = R.id.tvSpending;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflateViewGroup, R.id.tvSpending);
            if (textView2 != null) {
                checkedId = R.id.tvSubtitle;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflateViewGroup, R.id.tvSubtitle);
                if (textView3 != null) {
                    // The root is cast to LinearLayout, so item_customer must have a LinearLayout
                    // as its root or this cast throws.
                    return new CustomerViewHolder(this, new ItemCustomerBinding((LinearLayout) inflateViewGroup, textView, textView2, textView3));
                }
                missingId = checkedId;
            } else {
                missingId = checkedId;
            }
        } else {
            missingId = R.id.tvName;
        }
        // This point is reached only when a required view is missing; its resource name is put
        // into the NullPointerException message.
        String resourceName = inflateViewGroup.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
