/*
 * Handles two StockActivity buttons, chosen by mode. Mode 0 inflates dialog_add_stock, wraps its
 * fields in a PrinterDialogHelper and shows an add-stock AlertDialog. The product picker, supplier
 * field and show-time handling are handed to other handlers that share one ObjectRef. Any other
 * mode opens StockOpnameActivity, and nothing is saved in this class itself.
 */
package stock;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.DialogOnShowHandler;
import app.dialog.ViewClickHandler;
import app.dialog.AlertDialogBuilder;
import app.printing.PrinterDialogHelper;

import com.dormetec.kasir.R;
import com.dormetec.kasir.ui.stock.StockActivity;
import com.dormetec.kasir.ui.stock.StockOpnameActivity;

import kotlin.jvm.internal.Ref;

import androidx.appcompat.app.AlertDialog;

import androidx.viewbinding.ViewBindings;

import app.supplier.SupplierInputHelper;
import app.dialog.AlertDialogParams;

public final class StockMenuClickListener implements View.OnClickListener {

    public final int mode;
    public final StockActivity activity;

    public StockMenuClickListener(StockActivity stockActivity, int i) {
        this.mode = i;
        this.activity = stockActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                StockActivity stockActivity = this.activity;
                // It is inflated with a null parent because the layout becomes the dialog's
                // content view, not a child of an existing view group.
                View inflate = stockActivity.getLayoutInflater().inflate(R.layout.dialog_add_stock, null, false);
                // i2 tracks the child being looked up, so a missing one is named in the exception
                // below; all four must be present before the dialog is built.
                int i2 = R.id.etCostPrice;
                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.etCostPrice);
                if (editText != null) {
                    i2 = R.id.etQty;
                    EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, R.id.etQty);
                    if (editText2 != null) {
                        i2 = R.id.etSupplier;
                        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(inflate, R.id.etSupplier);
                        if (autoCompleteTextView != null) {
                            i2 = R.id.tvSelectedProduct;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSelectedProduct);
                            if (textView != null) {
                                LinearLayout linearLayout = (LinearLayout) inflate;
                                PrinterDialogHelper printerDialogHelper = new PrinterDialogHelper(linearLayout, editText, editText2, autoCompleteTextView, textView);
                                // The same ObjectRef instance goes to both the product click handler and
                                // the on-show handler, so state set by one can be read by the
                                // other.
                                Ref.ObjectRef objectRef = new Ref.ObjectRef();
                                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(stockActivity);
                                AlertDialogParams alertParams = alertDialogBuilder.params;
                                alertParams.title = "Tambah Stok";
                                alertParams.view = linearLayout;
                                // Simpan gets no listener here; instead the created dialog is
                                // passed to the on-show handler, the only handler given the dialog
                                // itself.
                                alertDialogBuilder.setPositiveButton("Simpan", null);
                                alertDialogBuilder.setNegativeButton("Batal", null);
                                // create() is used instead of show() so listeners can be attached
                                // first; the on-show listener must be set before show() or it
                                // would miss the first showing.
                                final AlertDialog create = alertDialogBuilder.create();
                                textView.setOnClickListener(new ViewClickHandler(stockActivity, objectRef, printerDialogHelper, 3));
                                // The supplier field is set up with the activity's app container
                                // before the dialog opens.
                                SupplierInputHelper.setupSupplierInput(stockActivity, stockActivity.appContainer(), autoCompleteTextView);
                                create.setOnShowListener(new DialogOnShowHandler(3, create, objectRef, printerDialogHelper, stockActivity));
                                create.show();
                                return;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            default:
                StockActivity stockActivity2 = this.activity;
                // Opens the stock-opname screen with a plain explicit intent that carries no
                // extras.
                stockActivity2.startActivity(new Intent((Context) stockActivity2, (Class<?>) StockOpnameActivity.class));
                return;
        }
    }
}
