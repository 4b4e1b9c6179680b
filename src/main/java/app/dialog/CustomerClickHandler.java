/*
 * Turns a tap into one of several actions: passing an item to an adapter callback, starting a
 * barcode scan, opening stock history for a product, showing a staff account options dialog,
 * starting a background network task from a printer dialog, or copying a string into a search
 * field. Each instance holds an owner, a kind and a payload, and onClick casts the owner and the
 * payload by kind before acting. Instances are built by row binders such as CustomerAdapter, which
 * create a new one for each bound item.
 */
package app.dialog;

import app.printing.PrinterDialogHelper;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.BackgroundTaskLambda;

import com.dormetec.kasir.ui.product.ProductActivity;
import com.dormetec.kasir.ui.report.ReportActivity;
import com.dormetec.kasir.ui.settings.StaffActivity;
import com.dormetec.kasir.ui.stock.StockHistoryActivity;

import app.product.RecipeAdapter;
import app.product.RecipeDraftItem;

import com.dormetec.kasir.databinding.DialogWifiPrinterBinding;

import androidx.activity.result.ActivityResultLauncher;
import com.dormetec.kasir.databinding.DialogProductFormBinding;
import com.journeyapps.barcodescanner.ScanOptions;

import app.sync.StaffDialogListener;
import app.license.StaffAccount;
import app.db.dao.KasAccountWithBalance;
import app.db.dao.ProductPurchaseRow;
import app.model.Customer;
import app.model.StockOpname;
import stock.OpnameAdapter;
import app.kas.KasAdapter;
import app.kas.KasLambda;
import app.ui.BaseActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * One click listener for nine cases. kind fixes how owner and payload are cast: 0
 * CustomerAdapter/Customer, 1 KasAdapter/KasAccountWithBalance, 2 ProductActivity/DialogProductFormBinding, 3
 * RecipeAdapter/RecipeDraftItem, 4 ReportActivity/ProductPurchaseRow, 5
 * StaffActivity/StaffAccount, 6 OpnameAdapter/StockOpname, 7
 * DialogWifiPrinterBinding/PrinterDialogHelper, otherwise DialogWifiPrinterBinding/String. A wrong pair fails
 * only on click.
 */
public final class CustomerClickHandler implements View.OnClickListener {

    /**
     * The listener holds this reference for as long as the view keeps the listener.
     */
    public final Object owner;
    public final int kind;
    public final Object payload;

    /**
     * The argument order is owner, kind, payload; CustomerLongClickHandler takes owner, payload,
     * kind instead.
     */
    public CustomerClickHandler(Object obj, int kind, Object payload) {
        this.kind = kind;
        this.owner = obj;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object ownerObj = this.owner;
        int i10 = this.kind;
        Object obj = this.payload;


        switch (i10) {
            case 0:
                CustomerAdapter customerAdapter = (CustomerAdapter) ownerObj;
                Customer customer = (Customer) obj;
                // The customer goes to the callback passed as CustomerAdapter's first constructor
                // argument.
                customerAdapter.clickListener.invoke(customer);
                return;
            case 1:
                // The callback is read from the adapter's payload field, which must hold a
                // KasLambda.
                KasAdapter kasAdapter = (KasAdapter) ownerObj;
                KasAccountWithBalance kasAccountWithBalance = (KasAccountWithBalance) obj;
                ((KasLambda) kasAdapter.payload).invoke(kasAccountWithBalance);
                return;
            case 2:
                ProductActivity productActivity = (ProductActivity) ownerObj;
                DialogProductFormBinding scanTarget = (DialogProductFormBinding) obj;

                // This is replaced on every tap, so scanResultHandler only holds the form binding
                // from the latest tap.
                productActivity.scanResultHandler = new KasLambda(4, scanTarget);

                ActivityResultLauncher scanLauncher = productActivity.scanLauncher;
                // If scanLauncher is still null, throwUninitializedPropertyAccessException is called with the field name and the click ends in a
                // throw. scanLauncher must be set before any click.
                if (scanLauncher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scanLauncher");
                    throw null;
                }
                // The scanner is configured with orientation not locked, the beep on and a prompt
                // text.
                ScanOptions scanOptions = new ScanOptions();
                scanOptions.addExtra("SCAN_ORIENTATION_LOCKED", Boolean.FALSE);
                scanOptions.addExtra("BEEP_ENABLED", Boolean.TRUE);
                scanOptions.addExtra("PROMPT_MESSAGE", "Arahkan kamera ke barcode produk");
                scanLauncher.launch(scanOptions);
                return;
            case 3:
                RecipeAdapter recipeAdapter = (RecipeAdapter) ownerObj;
                RecipeDraftItem recipeDraftItem = (RecipeDraftItem) obj;
                // The item goes to the adapter's onRemove callback.
                recipeAdapter.onRemove.invoke(recipeDraftItem);
                return;
            case 4:
                ReportActivity reportActivity = (ReportActivity) ownerObj;
                ProductPurchaseRow productPurchaseRow = (ProductPurchaseRow) obj;
                // The three values are sent as extras under the keys product_id, product_name and
                // product_unit, which are the names the started activity must use to read them.
                long productId = productPurchaseRow.productId;
                String str = productPurchaseRow.productName;
                String str2 = productPurchaseRow.unit;

                // These checks throw if the product name or unit is null, before any activity is
                // started.
                Intrinsics.checkNotNullParameter(reportActivity, "context");
                Intrinsics.checkNotNullParameter(str, "productName");
                Intrinsics.checkNotNullParameter(str2, "unit");

                reportActivity.startActivity(
                        new Intent(reportActivity, StockHistoryActivity.class)
                                .putExtra("product_id", productId)
                                .putExtra("product_name", str)
                                .putExtra("product_unit", str2)
                );
                return;
            case 5:
                StaffActivity staffActivity = (StaffActivity) ownerObj;
                StaffAccount staffAccount = (StaffAccount) obj;

                // Only a status exactly equal to "active" offers the deactivate label; any other
                // value, including null, offers the activate label, since areEqual accepts null.
                String toggleLabel = Intrinsics.areEqual(staffAccount.status, "active")
                        ? "Nonaktifkan Login"
                        : "Aktifkan Login";
                AlertDialogBuilder builder = new AlertDialogBuilder(staffActivity);
                AlertDialogParams alertDialogParams = builder.params;
                alertDialogParams.title = staffAccount.username;

                // Position 0 is the status toggle and position 1 is the account deletion entry.
                CharSequence[] options = new String[]{toggleLabel, "Hapus Akun"};
                // Kind 0 of StaffDialogListener is bound to the same activity and account that
                // this dialog shows.
                StaffDialogListener listener = new StaffDialogListener(staffActivity, staffAccount, 0);

                alertDialogParams.items = options;
                alertDialogParams.itemsListener = listener;

                builder.show();
                return;
            case 6:
                OpnameAdapter opnameAdapter = (OpnameAdapter) ownerObj;
                StockOpname stockOpname = (StockOpname) obj;
                // The opname goes to the adapter's openSession callback.
                opnameAdapter.openSession.invoke(stockOpname);
                return;
            case 7:
                DialogWifiPrinterBinding dialogFormBinding = (DialogWifiPrinterBinding) ownerObj;
                PrinterDialogHelper printerDialogHelper2 = (PrinterDialogHelper) obj;
                // The scan button is disabled first, so further taps do nothing until something
                // enables it again.
                dialogFormBinding.scanButton.setEnabled(false);
                dialogFormBinding.progressBar.setVisibility(View.VISIBLE);

                TextView textView = (TextView) dialogFormBinding.statusText;
                textView.setVisibility(View.VISIBLE);
                textView.setText("Memindai jaringan...");

                // Results from an earlier run are removed, so the container starts empty for this
                // one.
                dialogFormBinding.resultContainer.removeAllViews();
                // The task runs in the lifecycle scope of the helper's primary object, which must
                // be a BaseActivity; the task is therefore cancelled when that activity is
                // destroyed.
                BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope((BaseActivity) printerDialogHelper2.primary),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new BackgroundTaskLambda(
                                dialogFormBinding,
                                printerDialogHelper2,
                                null,
                                18
                        )
                );
                return;
            default:
                DialogWifiPrinterBinding dialogFormBinding2 = (DialogWifiPrinterBinding) ownerObj;
                String str3 = (String) obj;
                // The payload string replaces whatever is in searchInput.
                dialogFormBinding2.searchInput.setText(str3);
                return;
        }
    }
}
