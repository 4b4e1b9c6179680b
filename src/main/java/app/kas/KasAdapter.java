/*
 * Drives a RecyclerView list in one of two modes chosen by the constructor: the KasLambda
 * constructor gives an account list, the no-argument constructor a mutation list. The mode picks
 * the diff callback given to ListAdapter, the layout and holder class built in onCreateViewHolder
 * and the branch taken in onBindViewHolder, so submitted items must match it:
 * KasAccountWithBalance for accounts, KasMutation for mutations. Money in both modes goes through
 * one Indonesian-locale currency format with no fraction digits.
 */
package app.kas;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormetec.kasir.databinding.ItemKasRowBinding;
import app.db.dao.KasAccountWithBalance;
import app.dialog.CustomerClickHandler;
import app.dialog.CustomerDiffCallback;
import app.model.KasAccount;
import app.model.KasMutation;
import app.model.PaymentType;

import com.dormetec.kasir.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

/**
 * One adapter serves two lists, fixed at construction by mode: accounts (0) or mutations (1). Both
 * modes reuse ItemKasRowBinding, so its three text views carry different fields per mode.
 */
public final class KasAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    // 0 = kas accounts, 1 = kas mutations
    public final int mode;

    // The KasLambda row listener for accounts, SimpleDateFormat for mutations
    public final Object payload;

    /**
     * Built the same way in each constructor; with zero fraction digits and NumberFormat's default
     * half-even rounding, 15000.75 is shown as the whole amount 15001.
     */
    public final java.text.NumberFormat currencyFormat;
    /**
     * Static, so all adapters of one mode share a callback: account mode uses the instance built
     * with 1, mutation mode the one built with 2.
     */
    public static final CustomerDiffCallback ACCOUNT_DIFF_CALLBACK = new CustomerDiffCallback(1);
    public static final CustomerDiffCallback MUTATION_DIFF_CALLBACK = new CustomerDiffCallback(2);

    /**
     * Account-list mode. onBindViewHolder does not read payload in this mode; it passes the
     * adapter itself to CustomerClickHandler.
     */
    public KasAdapter(KasLambda kasAccountListener) {
        super(ACCOUNT_DIFF_CALLBACK);
        this.mode = 0;
        this.payload = kasAccountListener;
        java.text.NumberFormat numberFormat = java.text.NumberFormat.getCurrencyInstance(new java.util.Locale("id", "ID"));
        numberFormat.setMaximumFractionDigits(0);
        this.currencyFormat = numberFormat;
    }

    /**
     * Any mode other than 0 takes the mutation branch, and the holder is cast to the class that
     * onCreateViewHolder made for that mode.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
                Object accountItem = getItem(i);
                // Throws NullPointerException naming getItem(...) if the list holds a null at this
                // position.
                Intrinsics.checkNotNullExpressionValue(accountItem, "getItem(...)");
                KasAccountWithBalance accountWithBalance = (KasAccountWithBalance) accountItem;
                ItemKasRowBinding accountBinding = accountViewHolder.binding;
                TextView nameText = accountBinding.labelView;
                LinearLayout root = accountBinding.root;
                TextView typeStatusText = accountBinding.detailView;
                KasAccount kasAccount = accountWithBalance.account;
                nameText.setText(kasAccount.name);
                // The amount shown comes from KasAccountWithBalance.balance, not the account's
                // initialBalance.
                accountBinding.valueView.setText(accountViewHolder.adapter.currencyFormat.format(accountWithBalance.balance));
                boolean active = kasAccount.isActive;
                String status = active ? "Aktif" : "Nonaktif";
                List list = PaymentType.paymentTypes;
                // Gives text like "<type display name> · Nonaktif"; inactive accounts also get the
                // error color instead of the secondary text color.
                typeStatusText.setText(PaymentType.toDisplayName(kasAccount.type) + " · " + status);
                typeStatusText.setTextColor(root.getContext().getColor(active ? R.color.text_secondary : R.color.color_error));
                // A new handler is attached on every bind, so a recycled row always carries the
                // item now at its position rather than one from an earlier bind.
                root.setOnClickListener(new CustomerClickHandler(accountViewHolder.adapter, 1, accountWithBalance));
                break;
            default:
                MutationViewHolder mutationViewHolder = (MutationViewHolder) holder;
                Object mutationItem = getItem(i);
                Intrinsics.checkNotNullExpressionValue(mutationItem, "getItem(...)");
                KasMutation mutation = (KasMutation) mutationItem;
                KasAdapter kasAdapter = mutationViewHolder.adapter;
                double amount = mutation.amount;
                ItemKasRowBinding mutationBinding = mutationViewHolder.item;
                // A blank note is replaced by a direction label: an amount of 0 or more reads
                // Pemasukan, a negative one Pengeluaran.
                mutationBinding.detailView.setText(StringsKt.isBlank(mutation.note) ? amount >= 0.0d ? "Pemasukan" : "Pengeluaran" : mutation.note);
                // payload is the SimpleDateFormat only in this mode; createdAt is read as epoch
                // milliseconds and shown as dd/MM/yyyy HH:mm in the device's default time zone.
                mutationBinding.labelView.setText(((SimpleDateFormat) kasAdapter.payload).format(new Date(mutation.createdAt)));
                TextView amountText = mutationBinding.valueView;
                // The sign is written separately from the formatted magnitude, so -25000 shows as
                // "-" plus the formatted 25000 in the error color, and zero counts as income with
                // "+" and the success color.
                amountText.setText((amount >= 0.0d ? "+" : "-") + kasAdapter.currencyFormat.format(Math.abs(amount)));
                amountText.setTextColor(mutationBinding.root.getContext().getColor(amount >= 0.0d ? R.color.color_success : R.color.color_error));
                break;
        }
    }

    /**
     * The viewType argument is not used; the mode alone decides which layout and holder are built.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int mode = this.mode;
        // Overwritten on every failing path before the throw reads it.
        int missingId = R.id.tvName;
        switch (mode) {
            case 0:
                LayoutInflater accountInflater = LayoutInflater.from(viewGroup.getContext());
                View accountView = accountInflater.inflate(R.layout.item_kas_account, viewGroup, false);
                // Views are checked as balance, name, then type/status; the first one missing sets
                // missingId and drops to the throw below.
                TextView balanceView = (TextView) ViewBindings.findChildViewById(accountView, R.id.tvBalance);
                if (balanceView != null) {
                    TextView nameView = (TextView) ViewBindings.findChildViewById(accountView, R.id.tvName);
                    if (nameView != null) {
                        TextView typeStatusView = (TextView) ViewBindings.findChildViewById(accountView, R.id.tvTypeStatus);
                        if (typeStatusView != null) {
                            // Argument order must match how onBindViewHolder reads the binding: balance to
                            // valueView, name to labelView, type/status to detailView.
                            return new AccountViewHolder(this, new ItemKasRowBinding((LinearLayout) accountView, balanceView, nameView, typeStatusView));
                        }
                        missingId = R.id.tvTypeStatus;
                    } else {
                        missingId = R.id.tvName;
                    }
                } else {
                    missingId = R.id.tvBalance;
                }
                // Raised as NullPointerException carrying the resource name of the first missing
                // id, so a layout without one of these views fails when the first row is created.
                throw new NullPointerException("Missing required view with ID: ".concat(accountView.getResources().getResourceName(missingId)));
            default:
                LayoutInflater mutationInflater = LayoutInflater.from(viewGroup.getContext());
                View mutationView = mutationInflater.inflate(R.layout.item_kas_mutation, viewGroup, false);
                // Same lookup for the mutation layout, in the order amount, date, note.
                TextView amountView = (TextView) ViewBindings.findChildViewById(mutationView, R.id.tvAmount);
                if (amountView != null) {
                    TextView dateView = (TextView) ViewBindings.findChildViewById(mutationView, R.id.tvDate);
                    if (dateView != null) {
                        TextView noteView = (TextView) ViewBindings.findChildViewById(mutationView, R.id.tvNote);
                        if (noteView != null) {
                            // Amount to valueView, date to labelView, note to detailView, matching
                            // the mutation branch of onBindViewHolder.
                            return new MutationViewHolder(this, new ItemKasRowBinding((LinearLayout) mutationView, amountView, dateView, noteView));
                        }
                        missingId = R.id.tvNote;
                    } else {
                        missingId = R.id.tvDate;
                    }
                } else {
                    missingId = R.id.tvAmount;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(mutationView.getResources().getResourceName(missingId)));
        }
    }

    /**
     * Mutation-list mode. One SimpleDateFormat is kept in payload and shared by every row this
     * adapter binds.
     */
    public KasAdapter() {
        super(MUTATION_DIFF_CALLBACK);
        this.mode = 1;
        java.text.NumberFormat numberFormat = java.text.NumberFormat.getCurrencyInstance(new java.util.Locale("id", "ID"));
        numberFormat.setMaximumFractionDigits(0);
        this.currencyFormat = numberFormat;
        this.payload = new SimpleDateFormat("dd/MM/yyyy HH:mm", new java.util.Locale("id", "ID"));
    }
}
