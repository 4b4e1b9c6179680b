/*
 * One click listener serves both product dialogs. kind decides at click time which form to read
 * and which work to launch, and form and extra are stored as Object and cast to match. Any kind
 * other than 1 takes the receive-stock path. In both paths the dialog closes only after the input
 * reads as valid, right after the work is launched in the activity's lifecycle scope, without
 * waiting for that work to finish.
 */
package app.pos.cart;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MergedSuspendLambda;

import app.model.Product;
import app.product.ProductSaveTask;
import app.product.ProductUpdateTask;

import com.dormetec.kasir.KasirApplication;
import com.dormetec.kasir.databinding.DialogProductFormBinding;
import com.dormetec.kasir.databinding.DialogReceiveStockBinding;
import com.dormetec.kasir.ui.product.ProductActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The positive button of a product dialog: kind 1 saves the edit form over the product, kind 3
 * receives stock for the product. A form that does not read leaves the dialog open.
 */
public final class CartClickHandler implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;
    /**
     * Holds a DialogProductFormBinding for kind 1 and a DialogReceiveStockBinding otherwise;
     * pairing a constructor with the wrong kind makes the casts in onClick throw
     * ClassCastException.
     */
    public final Object form;
    public final AlertDialog dialog;
    public final Product product;
    /**
     * Holds a ProductSaveTask for kind 1 and a KasirApplication otherwise, and is cast in onClick
     * the same way as form.
     */
    public final Object extra;

    public CartClickHandler(ProductActivity activity, DialogProductFormBinding form, AlertDialog dialog, Product product, ProductSaveTask imageTask, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.form = form;
        this.dialog = dialog;
        this.product = product;
        this.extra = imageTask;
    }

    public CartClickHandler(DialogReceiveStockBinding form, AppCompatActivity activity, AlertDialog dialog, KasirApplication app, Product product, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.form = form;
        this.dialog = dialog;
        this.product = product;
        this.extra = app;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ProductActivity productActivity = (ProductActivity) activity;
            Product edited = productActivity.readProductForm((DialogProductFormBinding) form);
            if (edited != null) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(productActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ProductUpdateTask(productActivity, product, (ProductSaveTask) extra, edited));
                dialog.dismiss();
            }
            return;
        }
        DialogReceiveStockBinding receive = (DialogReceiveStockBinding) form;
        Double qty = StringsKt.toDoubleOrNull(receive.etQty.getText().toString());
        Double cost = StringsKt.toDoubleOrNull(receive.etCostPrice.getText().toString());
        // A quantity above 0 and a unit cost of at least 0 are required.
        if (qty == null || qty <= 0.0 || cost == null || cost < 0.0) {
            Toast.makeText(activity, "Jumlah & harga satuan harus diisi dengan benar", Toast.LENGTH_SHORT).show();
            return;
        }
        // The supplier is trimmed but may be empty; nothing checks it.
        String supplier = receive.etSupplier.getText().toString().trim();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new MergedSuspendLambda((KasirApplication) extra, product, qty, cost, supplier, null, 3));
        dialog.dismiss();
    }
}
