/*
 * Click handler shared by the customer, product, settings and stock screens. onClick casts the
 * three stored args to the types of the branch that kind selects. The customer branch keeps its
 * dialog open when the form fails, and the product branch leaves closing to confirmDelete. The
 * settings branch flips a shared BooleanRef before toggleSetting reads it. The picker branch
 * builds a dialog around a product list whose adapter and query live in ObjectRefs shared with the
 * search watcher and the dismiss listener.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Customer;
import app.model.Product;
import app.printing.PrinterDialogHelper;
import app.product.DismissCancelListener;
import app.product.ProductAdapter;

import com.dormetec.kasir.ui.customer.CustomerActivity;
import com.dormetec.kasir.ui.product.ProductActivity;
import com.dormetec.kasir.ui.settings.SettingsActivity;
import com.dormetec.kasir.ui.stock.StockActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import androidx.appcompat.app.AlertDialog;

import com.dormetec.kasir.databinding.DialogCustomerFormBinding;

import mainthread.MainThreadTask;

import com.dormetec.kasir.databinding.DialogPickProductBinding;

import stock.StockSearchWatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * kind 0 saves a new customer, 1 deletes the edited product, and 2 toggles a setting. Any other value opens a
 * product picker for stock entry. The three arguments come before kind in the constructor.
 */
public final class ViewClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;


    public ViewClickHandler(Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }


    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Object obj = this.arg1;
                Object obj2 = this.arg2;
                Object obj3 = this.arg3;
                CustomerActivity customerActivity = (CustomerActivity) obj;

                DialogCustomerFormBinding binding = (DialogCustomerFormBinding) obj2;

                AlertDialog dialog = (AlertDialog) obj3;


                // A null customer means the form was not accepted, so nothing is saved and the
                // dialog stays open for correction.
                Customer customer = customerActivity.readCustomerForm(binding);

                if (customer != null) {
                    // The dialog closes right after the launch, without waiting for the coroutine
                    // to finish.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(customerActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CustomerSalesObserver(customerActivity, customer, null, 0));
                    dialog.dismiss();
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

                Product product = (Product) obj2;

                AlertDialog dialog = (AlertDialog) obj3;


                // The dialog is not dismissed here. It is handed to confirmDelete inside the
                // callback instead, which closes it once the product is deleted.
                productActivity.confirmDelete(product, new shared.ConfirmDialogAction(3, dialog));
                break;
            }

            case 2: {
                Object obj = this.arg1;
                Object obj2 = this.arg2;
                Object obj3 = this.arg3;

                BooleanRef may = (BooleanRef) obj;

                SettingsActivity settingsActivity = (SettingsActivity) obj2;

                String str = (String) obj3;


                // The flag is flipped before toggleSetting, which receives the new value. For
                // example, false becomes true and toggleSetting sees true. The same BooleanRef
                // stays in arg1, so each click alternates it.
                may.element = !may.element;

                SettingsActivity.toggleSetting(settingsActivity, str, may);
                break;
            }

            default: {
                Object obj = this.arg1;
                Object obj2 = this.arg2;
                Object obj3 = this.arg3;

                StockActivity stockActivity = (StockActivity) obj;

                ObjectRef selectedProduct = (ObjectRef) obj2;

                PrinterDialogHelper binding = (PrinterDialogHelper) obj3;


                // This task wraps the selectedProduct holder shared with the stock form, plus the
                // form helper. The adapter's task below wraps this task together with the picker
                // dialog.
                final MainThreadTask task = new MainThreadTask(selectedProduct, 2, binding);

                DialogPickProductBinding binding2 = DialogPickProductBinding.inflate(stockActivity.getLayoutInflater());

                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(stockActivity);
                AlertDialogParams params = alertDialogBuilder.params;
                params.title = "Pilih Produk";
                params.view = (LinearLayout) binding2.root;
                // No positive button is set, so this dialog has no save action of its own.
                alertDialogBuilder.setNegativeButton("Batal", null);

                Dialog create = alertDialogBuilder.create();

                // The adapter lives in an ObjectRef so that searchProducts and the text watcher
                // both work on the same instance.
                ObjectRef pickAdapter = new ObjectRef();
                ProductAdapter adapter = new ProductAdapter(new MainThreadTask(task, 3, create), false, 30);
                pickAdapter.element = adapter;

                binding2.list.setLayoutManager(new LinearLayoutManager(stockActivity));
                RecyclerView recyclerView = (RecyclerView) binding2.list;
                Object obj4 = pickAdapter.element;
                if (obj4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pickAdapter");
                    throw null;
                }
                recyclerView.setAdapter((ProductAdapter) obj4);
                ObjectRef query = new ObjectRef();
                // Runs once with an empty string before the watcher is attached. The query holder
                // is shared with the watcher and the dismiss listener.
                StockActivity.searchProducts(query, stockActivity, pickAdapter, "");

                binding2.searchInput.addTextChangedListener(new StockSearchWatcher(query, stockActivity, pickAdapter));

                // The dismiss listener receives the same query holder that searchProducts and the
                // watcher use, so it acts on their shared state when the picker closes.
                create.setOnDismissListener(new DismissCancelListener(query, 1));

                create.show();
            }
        }
    }

}
