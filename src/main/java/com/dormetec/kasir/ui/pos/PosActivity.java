package com.dormetec.kasir.ui.pos;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.BackgroundTaskLambda;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.SearchTextWatcher;
import app.model.Product;
import app.pos.cart.UpdateStockAction;
import app.pos.cart.CustomerPickJob;
import app.pos.cart.PosActionHandler;
import app.pos.cart.PosButtonClickListener;
import app.pos.cart.PosCallback;
import app.pos.cart.SearchEditorActionListener;
import app.share.PrinterSettings;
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

import com.journeyapps.barcodescanner.ScanContract;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The point-of-sale screen.
 */
public final class PosActivity extends BaseActivity {
    public static final int $stable = 8;
    public kotlinx.coroutines.Job searchJob;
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
    /** Starts the barcode scanner; a read code is looked up and put in the cart. */
    public ActivityResultLauncher<Object> scanLauncher;
    /** The customer picked for the sale, or null for a walk-in customer. */
    public Long selectedCustomerId;
    /** The name picked from the customer suggestions, which selectedCustomerId belongs to. */
    public String selectedCustomerName;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPosBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        receiptPrintHelper = new PrinterDialogHelper(this, appContainer());
        scanLauncher = (ActivityResultLauncher) registerForActivityResult(new ScanContract(), (androidx.activity.result.ActivityResultCallback) new PosCallback(0, this));
        productAdapter = new ProductAdapter(new PosActionHandler(this, 0), false, 0);
        binding.productList.setLayoutManager(new LinearLayoutManager(this));
        binding.productList.setAdapter(productAdapter);
        cartAdapter = new CartAdapter(new PosActionHandler(this, 2), new PosActionHandler(this, 1), new PosActionHandler(this, 3));
        binding.cartList.setLayoutManager(new LinearLayoutManager(this));
        binding.cartList.setAdapter(cartAdapter);
        binding.searchInput.addTextChangedListener(new SearchTextWatcher(this, 1));
        binding.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        binding.btnScan.setOnClickListener(new PosButtonClickListener(this, 0));
        binding.btnPay.setOnClickListener(new PosButtonClickListener(this, 1));
        ArrayAdapter<String> customerNames = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, new ArrayList<>());
        binding.customerInput.setAdapter(customerNames);
        binding.customerInput.setOnItemClickListener((parent, view, position, id) -> {
            selectedCustomerId = null;
            selectedCustomerName = customerNames.getItem(position);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CustomerPickJob(this, customerNames.getItem(position)));
        });
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTaskLambda(this, customerNames, null, 2));
        binding.searchInput.setText("");
        refreshCart();
    }

    /** The sale's customer: the one picked while its name is still in the field, else none. */
    public static Long resolveCustomerId(PosActivity activity) {
        return activity.binding.customerInput.getText().toString().equals(activity.selectedCustomerName) ? activity.selectedCustomerId : null;
    }

    /** Shows the change for the entered amount, or how much is still missing. */
    public static void updateChangePreview(double total, PrinterDialogHelper payment, PosActivity activity) {
        Double paid = StringsKt.toDoubleOrNull(((EditText) payment.secondary).getText().toString());
        TextView preview = (TextView) payment.quaternary;
        if (paid == null) {
            preview.setText("Kembalian: -");
        } else if (paid >= total) {
            preview.setText("Kembalian: " + activity.currencyFormat.format(paid - total));
        } else {
            preview.setText("Kurang: " + activity.currencyFormat.format(total - paid));
        }
    }

    /** Prints the finished sale's receipt on the Bluetooth printer when automatic printing is switched on. */
    public final void autoPrintReceipt(ArrayList<?> lines, String invoiceNo) {
        PrinterSettings settings = (PrinterSettings) appContainer().printerSettings.getValue();
        if (settings.preferences.getBoolean("auto_print_receipt", false)) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTaskLambda(receiptPrintHelper, lines, null, 17));
        }
    }

    /** Shows the cart's lines and the sale's total. */
    public final void refreshCart() {
        cartAdapter.submitList(new ArrayList<Object>(cartItems));
        double total = 0.0;
        for (CartLine line : cartItems) {
            total += line.quantity * line.sellPrice;
        }
        binding.tvTotal.setText("Total: " + currencyFormat.format(total));
    }

    /**
     * Changes a cart line's quantity by delta; a line that drops to 0 or below leaves the cart. A
     * raise goes through UpdateStockAction, which refuses it past the stock.
     */
    public final void changeQuantity(long productId, double delta) {
        for (int i = 0; i < cartItems.size(); i++) {
            CartLine line = cartItems.get(i);
            if (line.productId == productId) {
                double quantity = line.quantity + delta;
                if (quantity <= 0.0) {
                    cartItems.remove(i);
                } else if (delta > 0.0) {
                    UpdateStockAction action = new UpdateStockAction(this, productId, i, quantity);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, completion) -> action.invoke((kotlin.coroutines.Continuation) completion));
                    return;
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
