/*
 * Positive-button click handler for several form dialogs. The kind value selects a branch, and
 * that branch casts the three Object args and the dialog field to its own types.
 * DialogOnShowHandler builds kinds 0, 1, 4, 5 and 6 when a dialog appears, and kind 7 comes from
 * the typed constructor at the bottom. Branches that read a form leave the dialog open when the
 * input is missing or invalid, so the user can correct it. On success, most branches launch a
 * coroutine on the activity's lifecycle scope and dismiss the dialog.
 */
package app.dialog;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MergedSuspendLambda;

import app.model.Customer;
import app.model.Product;
import app.printing.PrinterDialogHelper;
import app.product.ProductSaveAction;
import app.product.ProductSaveTask;
import app.product.ProductSuspendLambda;
import app.share.PrinterSettings;
import app.share.SharePrintJob;
import app.ui.BaseActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import com.dormetec.kasir.KasirApplication;
import com.dormetec.kasir.ui.customer.CustomerActivity;
import com.dormetec.kasir.ui.product.ProductActivity;
import com.dormetec.kasir.ui.stock.StockActivity;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import com.dormetec.kasir.databinding.DialogProductFormBinding;

import androidx.appcompat.app.AlertDialog;

import com.dormetec.kasir.databinding.DialogCustomerFormBinding;
import com.dormetec.kasir.databinding.DialogWifiPrinterBinding;

import com.dormetec.kasir.databinding.DialogIngredientQtyBinding;

import java.util.ArrayList;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ButtonClickHandler implements View.OnClickListener {

    /**
     * Values 0 to 6 have their own branches. Any other value takes the default branch, which the
     * typed constructor sets up with 7.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Branch 2 stores the ProductActivity here and branch 3 stores the product form binding, so
     * the type of this field depends on kind.
     */
    public final Object dialog;


    /**
     * The argument order differs from the next constructor: the third argument goes to dialog, the
     * fourth to arg3, and kind comes last. DialogOnShowHandler uses this form for kinds 0 and 6.
     */
    public ButtonClickHandler(Object arg1, Object arg2, Object arg3, Object arg4, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.dialog = arg3;
        this.arg3 = arg4;
    }

    /**
     * Kind comes first and the dialog second, and the remaining three fill arg1 to arg3 in order,
     * matching the casts in branches 1, 4 and 5.
     */
    public ButtonClickHandler(int kind, AlertDialog dialog, Object arg2, Object arg3, Object arg4) {
        this.kind = kind;
        this.arg1 = arg2;
        this.arg2 = arg3;
        this.arg3 = arg4;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Object obj = this.arg1;
                Object obj2 = this.arg2;

                CustomerActivity customerActivity = (CustomerActivity) obj;

                DialogCustomerFormBinding dialogFormBinding = (DialogCustomerFormBinding) obj2;

                AlertDialog alertDialog = (AlertDialog) this.dialog;

                Customer customer = (Customer) this.arg3;


                // A null result launches nothing and leaves the dialog open. Otherwise
                // ActivityActionContinuation receives both the newly read customer and the
                // original one from arg3.
                Customer readCustomerForm = customerActivity.readCustomerForm(dialogFormBinding);

                if (readCustomerForm != null) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(customerActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityActionContinuation(customerActivity, readCustomerForm, customer, null, 0));
                    alertDialog.dismiss();
                    break;
                } else {
                    break;
                }
            }

            case 1: {
                Object obj = this.arg1;
                Object obj2 = this.arg2;
                Object obj3 = this.arg3;

                ProductActivity productActivity = (ProductActivity) obj;
                DialogProductFormBinding binding = (DialogProductFormBinding) obj2;
                ProductSaveTask action = (ProductSaveTask) obj3;

                AlertDialog dialog = (AlertDialog) this.dialog;

                // A null product means readProductForm did not accept the form, so nothing is
                // launched and the dialog stays open.
                Product readProductForm = productActivity.readProductForm(binding);

                if (readProductForm != null) {
                    // The composite flag asks for the recipe editor once saved. The dialog is
                    // handed to ProductSaveAction instead of being dismissed here.
                    boolean isChecked = binding.checkBox.isChecked();
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(productActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProductSaveAction(readProductForm, action, productActivity, dialog, isChecked, null));
                    break;
                } else {
                    break;
                }
            }

            case 2: {
                Object obj = this.arg1;
                Object obj2 = this.arg2;

                DialogProductFormBinding binding = (DialogProductFormBinding) obj;
                Function0 selector = (Function0) obj2;

                ProductActivity productActivity = (ProductActivity) this.dialog;

                Long l = (Long) this.arg3;

                // A blank unit falls back to pcs, and a missing or empty name from the selector
                // falls back to Produk, so selectProduct always receives non-empty strings. For
                // example, a unit of two spaces trims to empty and becomes pcs.
                String trim2 = StringsKt.trim(binding.unitInput.getText().toString()).toString();
                String str = trim2.length() == 0 ? "pcs" : trim2;

                // The selector may itself be null. Its result is cast to String, and a null result
                // is treated as empty.
                String str2 = selector != null ? (String) selector.invoke() : null;
                if (str2 == null) {
                    str2 = "";
                }

                trim2 = str2.length() == 0 ? "Produk" : str2;

                productActivity.selectProduct(l, trim2, str);
                break;
            }

            case 3: {

                Object obj = this.arg1;
                Object obj2 = this.arg2;

                ObjectRef selectedProduct = (ObjectRef) obj;
                BooleanRef may = (BooleanRef) obj2;
                DialogProductFormBinding binding = (DialogProductFormBinding) this.dialog;

                String str = (String) this.arg3;

                // The picked image is cleared and the removed flag set before applyFilter, so the
                // form shows no image.
                selectedProduct.element = null;
                may.element = true;

                ProductActivity.applyFilter(selectedProduct, binding, may, str);
                break;
            }

            case 4: {
                Object obj = this.arg1;
                Object obj2 = this.arg2;
                Object obj3 = this.arg3;

                DialogIngredientQtyBinding binding = (DialogIngredientQtyBinding) obj;

                ProductActivity productActivity = (ProductActivity) obj2;
                ProductSuspendLambda action = (ProductSuspendLambda) obj3;

                AlertDialog dialog = (AlertDialog) this.dialog;

                Double doubleOrNull = StringsKt.toDoubleOrNull(binding.quantityInput.getText().toString());

                if (doubleOrNull == null || doubleOrNull.doubleValue() <= 0.0d) {
                    Toast.makeText(productActivity, "Jumlah harus diisi dengan benar", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    action.invoke(doubleOrNull);
                    dialog.dismiss();
                    break;
                }
            }

            case 5: {
                Object obj = this.arg1;
                Object obj2 = this.arg2;
                Object obj3 = this.arg3;

                ObjectRef selectedProduct = (ObjectRef) obj;

                PrinterDialogHelper binding = (PrinterDialogHelper) obj2;
                StockActivity stockActivity = (StockActivity) obj3;

                AlertDialog dialog = (AlertDialog) this.dialog;

                // The checks run in order. A product must be selected first. Then the value from
                // secondary must be above zero and the value from primary must be zero or more.
                // For example, secondary 2 with primary 0 passes, while secondary 0 is rejected.
                Product product1 = (Product) selectedProduct.element;
                Double doubleOrNull2 = StringsKt.toDoubleOrNull(((EditText) binding.secondary).getText().toString());
                Double doubleOrNull3 = StringsKt.toDoubleOrNull(((EditText) binding.primary).getText().toString());

                if (product1 == null) {
                    Toast.makeText(stockActivity, "Pilih produk dulu", Toast.LENGTH_SHORT).show();
                    break;
                } else if (doubleOrNull2 == null || doubleOrNull2.doubleValue() <= 0.0d || doubleOrNull3 == null || doubleOrNull3.doubleValue() < 0.0d) {
                    Toast.makeText(stockActivity, "Jumlah & harga satuan harus diisi dengan benar", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    // The tertiary text is trimmed but may be empty. It is passed on without a
                    // check, together with the product and both numbers.
                    String trim2 = StringsKt.trim(((AutoCompleteTextView) binding.tertiary).getText().toString()).toString();
                    // Launching on the lifecycle scope ties the job to StockActivity, so the job
                    // is cancelled if the activity is destroyed. The dialog closes right after the
                    // launch, without waiting for the job.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(stockActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MergedSuspendLambda(stockActivity, product1, doubleOrNull2, doubleOrNull3, trim2, null, 2));
                    dialog.dismiss();
                    break;
                }
            }

            case 6: {
                Object obj = this.arg1;
                Object obj2 = this.arg2;

                DialogWifiPrinterBinding binding = (DialogWifiPrinterBinding) obj;

                PrinterDialogHelper printerDialogHelper = (PrinterDialogHelper) obj2;

                AlertDialog dialog = (AlertDialog) this.dialog;

                ArrayList lines = (ArrayList) this.arg3;

                // In this helper, primary holds the activity and secondary holds the application
                // object, whose printerSettings value is read with getValue.
                BaseActivity activity = (BaseActivity) printerDialogHelper.primary;
                String trim2 = StringsKt.trim(binding.searchInput.getText().toString()).toString();
                // An empty address shows a toast and keeps the dialog open. A non-empty address is
                // stored under wifi_printer_ip before the print job starts, so it is kept even if
                // the job fails.
                if (trim2.length() == 0) {
                    Toast.makeText(activity, "Alamat IP wajib diisi", Toast.LENGTH_SHORT).show();
                } else {
                    PrinterSettings printerSettings = (PrinterSettings) ((KasirApplication) printerDialogHelper.secondary).printerSettings.getValue();
                    // The getClass call exists only for its side effect: it throws if the settings
                    // value is null, before the preferences are touched.
                    printerSettings.getClass();

                    printerSettings.preferences.edit().putString("wifi_printer_ip", trim2).apply();

                    // The dialog is dismissed before the coroutine starts, so it is already gone
                    // while SharePrintJob runs with the address and the lines.
                    dialog.dismiss();
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SharePrintJob(printerDialogHelper, trim2, lines, null));
                }
                break;
            }

            // Reached by kind 7 from the typed constructor. There is no input to check, so the
            // dialog closes and SharePrintJob receives the helper, the list and the file name.
            default: {
                AlertDialog alertDialog = (AlertDialog) this.dialog;
                PrinterDialogHelper printerDialogHelper = (PrinterDialogHelper) this.arg1;
                ArrayList arrayList = (ArrayList) this.arg2;

                String fileName = (String) this.arg3;

                alertDialog.dismiss();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((BaseActivity) printerDialogHelper.primary), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SharePrintJob(printerDialogHelper, arrayList, fileName, null));
            }
        }
    }

    /**
     * Builds the kind 7 handler. The default branch of onClick casts these fields back to the same
     * types.
     */
    public ButtonClickHandler(AlertDialog dialog, PrinterDialogHelper arg1, ArrayList arg2, String arg3) {
        this.kind = 7;
        this.dialog = dialog;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
}
