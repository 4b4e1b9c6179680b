/*
 * Function1 callback for product rows, with the action chosen by kind. Kinds 0 and 2 open the
 * product editor, kind 1 opens a receive-stock dialog for the product, and any other kind asks to
 * confirm a delete. Each kind casts the argument to Product and throws on null, and every path
 * that returns gives Unit.
 */
package app.product;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;

import app.dialog.AlertDialogBuilder;
import app.model.Product;
import com.dormetec.kasir.databinding.DialogReceiveStockBinding;
import app.supplier.SupplierInputHelper;

import com.dormetec.kasir.KasirApplication;
import com.dormetec.kasir.R;
import com.dormetec.kasir.ui.product.ProductActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import shared.ConfirmDialogAction;
import app.dialog.AlertDialogParams;

public final class ProductEventHandler implements Function1 {
    public final ProductActivity activity;
    public final int kind;

    public ProductEventHandler(ProductActivity productActivity, int i) {
        this.kind = i;
        this.activity = productActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ProductActivity productActivity = this.activity;
        Unit unit2 = Unit.INSTANCE;
        switch (i) {
            case 0:
                Product product = (Product) obj;
                Intrinsics.checkNotNullParameter(product, "it");
                productActivity.openProductEditor(product);
                return unit2;
            case 1:
                Product product2 = (Product) obj;
                Intrinsics.checkNotNullParameter(product2, "it");
                ProductActivity productActivity2 = this.activity;
                // Looked up once and passed both to the supplier input setup and to the dialog's
                // save wiring.
                KasirApplication kasirApp = productActivity2.appContainer();
                View inflate = productActivity2.getLayoutInflater().inflate(R.layout.dialog_receive_stock, null, false);
                // The views are bound by hand, and i4 always holds the id being looked up. When a
                // lookup fails, the exception names that view: a layout without etQty fails with
                // etQty's resource name.
                int i4 = R.id.etCostPrice;
                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.etCostPrice);
                if (editText != null) {
                    i4 = R.id.etQty;
                    EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, R.id.etQty);
                    if (editText2 != null) {
                        i4 = R.id.etSupplier;
                        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(inflate, R.id.etSupplier);
                        if (autoCompleteTextView != null) {
                            i4 = R.id.tvProductName;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvProductName);
                            if (textView != null) {
                                // The binding is built only after all four views are found, so
                                // none of its view fields is null.
                                DialogReceiveStockBinding receiveForm = new DialogReceiveStockBinding((LinearLayout) inflate, editText, editText2, autoCompleteTextView, textView);
                                textView.setText(product2.name);
                                SupplierInputHelper.setupSupplierInput(productActivity2, kasirApp, autoCompleteTextView);
                                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(productActivity2);
                                AlertDialogParams alertDialogParams = alertDialogBuilder.params;
                                alertDialogParams.title = "Terima Stok";
                                alertDialogParams.view = (LinearLayout) inflate;
                                // Save is registered with no listener. A DialogShowListener of
                                // kind 1 attaches the real handler once the dialog is shown, using
                                // the form, the activity, the application and the product.
                                alertDialogBuilder.setPositiveButton("Simpan", null);
                                alertDialogBuilder.setNegativeButton("Batal", null);
                                AlertDialog create = alertDialogBuilder.create();
                                create.setOnShowListener(new DialogShowListener(create, receiveForm, productActivity2, kasirApp, product2));
                                create.show();
                                return unit2;
                            }
                        }
                    }
                }
                // Reached only when findChildViewById returned null for the id left in i4.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i4)));
            case 2:
                Product product3 = (Product) obj;
                Intrinsics.checkNotNullParameter(product3, "it");
                productActivity.openProductEditor(product3);
                return unit2;
            default:
                Product product4 = (Product) obj;
                Intrinsics.checkNotNullParameter(product4, "it");
                // Deletion goes through the activity's confirm dialog, given a ConfirmDialogAction
                // of kind 1.
                productActivity.confirmDelete(product4, new ConfirmDialogAction(1));
                return unit2;
        }
    }
}
