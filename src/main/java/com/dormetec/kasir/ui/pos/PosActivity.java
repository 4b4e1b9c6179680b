package com.dormetec.kasir.ui.pos;

import app.model.Product;
import app.pos.cart.CartAdapter;
import app.printing.PrinterDialogHelper;
import app.product.ProductAdapter;
import app.stock.CartLine;
import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityPosBinding;
import com.dormetec.kasir.ui.MainActivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The point-of-sale screen.
 */
public final class PosActivity extends BaseActivity {
    public static final int $stable = 8;
    public static final int CLASS_MARKER = 8;
    public static final int J = 8;
    public kotlinx.coroutines.Job F;
    public ActivityPosBinding binding;
    /** The products to ring up. */
    public ProductAdapter productAdapter;
    /** Shows, prints and shares the receipt of a finished sale. */
    public PrinterDialogHelper receiptPrintHelper;
    /** The lines of the sale being rung up. */
    public final ArrayList<CartLine> cartItems = new ArrayList<>();
    public final NumberFormat currencyFormat = MainActivity.rupiah();
    /** The cart's lines, with their minus, plus and remove buttons. */
    public CartAdapter cartAdapter;

    /** Shows the cart's lines and the sale's total. */
    public final void refreshCart() {
        cartAdapter.submitList(new ArrayList<Object>(cartItems));
        double total = 0.0;
        for (CartLine line : cartItems) {
            total += line.quantity * line.sellPrice;
        }
        binding.tvTotal.setText("Total: " + currencyFormat.format(total));
    }

    /** Changes a cart line's quantity by delta; a line that drops to 0 or below leaves the cart. */
    public final void changeQuantity(long productId, double delta) {
        for (int i = 0; i < cartItems.size(); i++) {
            CartLine line = cartItems.get(i);
            if (line.productId == productId) {
                double quantity = line.quantity + delta;
                if (quantity <= 0.0) {
                    cartItems.remove(i);
                } else {
                    cartItems.set(i, CartLine.withQuantity(line, quantity));
                }
                break;
            }
        }
        refreshCart();
    }

    /** Shows the products to pick from. */
    public final void showProducts(List<Product> products) {
        productAdapter.submitList((List) products);
    }
}
