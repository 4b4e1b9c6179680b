/*
 * Shows the cart lines of the point-of-sale screen in a RecyclerView. onCreateViewHolder inflates
 * one row and checks that all seven child views exist. onBindViewHolder fills in the name, unit
 * price, quantity and line total, and attaches a fresh CartItemClickListener to each of the three
 * buttons. The adapter does not change the cart itself. Each button tap goes back to the
 * PosActionHandler given for that role, and the activity changes the data and submits a new list.
 */
package app.pos.cart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormetec.kasir.databinding.ItemCartBinding;
import app.dialog.CustomerDiffCallback;
import app.stock.CartLine;

import com.dormetec.kasir.R;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class CartAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * ListAdapter uses this callback to diff each submitted list against the current one, so only
     * rows that changed are rebound. One static instance is shared by every adapter.
     */
    public static final CustomerDiffCallback ITEM_CALLBACK = new CustomerDiffCallback(3);
    /**
     * CartItemClickListener calls these three handlers with the tapped CartLine, so their order in
     * the constructor decides which button does what.
     */
    public final PosActionHandler onMinus;
    public final PosActionHandler onPlus;
    public final PosActionHandler onRemove;
    public final NumberFormat currencyFormat;

    public CartAdapter(PosActionHandler posActionHandler, PosActionHandler posActionHandler2, PosActionHandler posActionHandler3) {
        super(ITEM_CALLBACK);
        this.onMinus = posActionHandler;
        this.onPlus = posActionHandler2;
        this.onRemove = posActionHandler3;
        // Built once per adapter with the Indonesian locale, and reused by every row, so binding
        // does not create a formatter each time.
        this.currencyFormat = NumberFormat.getCurrencyInstance(new Locale("id", "ID"));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CartViewHolder cartViewHolder = (CartViewHolder) holder;
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        // The list is typed as Object, but every item must be a CartLine, or this cast throws
        // ClassCastException.
        CartLine cartLine = (CartLine) item;
        ItemCartBinding binding = cartViewHolder.binding;
        binding.nameView.setText(cartLine.productName);
        TextView textView = (TextView) binding.unitPriceView;
        CartAdapter cartAdapter = cartViewHolder.adapter;
        NumberFormat numberFormat = cartAdapter.currencyFormat;
        textView.setText(numberFormat.format(cartLine.sellPrice) + " / item");
        TextView textView2 = (TextView) binding.qtyView;
        double quantity = cartLine.quantity;
        // Whole quantities show without a decimal: 2.0 becomes "2". A fractional one keeps it: 1.5
        // fails the floor check and becomes "1.5".
        String valueOf = String.valueOf((long) quantity);
        if (quantity != Math.floor(quantity)) {
            valueOf = String.valueOf(quantity);
        }
        textView2.setText(valueOf);
        // Example: quantity 1.5 at sell price 10000 gives 15000, formatted as currency.
        binding.lineTotalView.setText(numberFormat.format(quantity * cartLine.sellPrice));
        // A new listener is made on every bind and captures the CartLine shown now, so a recycled
        // row never acts on the line it showed before. Codes 0, 1 and 2 choose minus, plus and
        // remove.
        binding.minusButton.setOnClickListener(new CartItemClickListener(cartAdapter, cartLine, 0));
        binding.plusButton.setOnClickListener(new CartItemClickListener(cartAdapter, cartLine, 1));
        binding.removeButton.setOnClickListener(new CartItemClickListener(cartAdapter, cartLine, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cart, viewGroup, false);
        // i2 is set before each lookup, so if a view is missing, the exception below names the
        // first ID that was not found.
        int i2 = R.id.btnMinus;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnMinus);
        if (button != null) {
            i2 = R.id.btnPlus;
            Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.btnPlus);
            if (button2 != null) {
                i2 = R.id.btnRemove;
                Button button3 = (Button) ViewBindings.findChildViewById(inflate, R.id.btnRemove);
                if (button3 != null) {
                    i2 = R.id.tvLineTotal;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvLineTotal);
                    if (textView != null) {
                        i2 = R.id.tvName;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvName);
                        if (textView2 != null) {
                            i2 = R.id.tvQty;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvQty);
                            if (textView3 != null) {
                                i2 = R.id.tvUnitPrice;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvUnitPrice);
                                if (textView4 != null) {
                                    ItemCartBinding binding = new ItemCartBinding((LinearLayout) inflate, button, button2, button3, textView, textView2, textView3, textView4);
                                    return new CartViewHolder(this, binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when the item_cart layout lacks one of the required views. The message
        // gives that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
