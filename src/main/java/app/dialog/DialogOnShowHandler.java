/*
 * OnShowListener that runs once an AlertDialog is on screen and replaces the listener on its
 * positive button with a ButtonClickHandler chosen by kind. Because of this, the dialog is no
 * longer dismissed automatically, and the handler decides when to close it. Kinds 0 to 3 map to
 * ButtonClickHandler kinds 0, 1, 4 and 5, and any other kind maps to 6. The first, second and
 * third fields are forwarded unchanged, in the order each handler's constructor expects.
 */
package app.dialog;

import android.content.DialogInterface;

import app.model.Customer;
import app.printing.PrinterDialogHelper;
import app.product.ProductSaveTask;
import app.product.ProductSuspendLambda;

import com.dormetec.kasir.ui.customer.CustomerActivity;
import com.dormetec.kasir.ui.product.ProductActivity;
import com.dormetec.kasir.ui.stock.StockActivity;

import kotlin.jvm.internal.Ref.ObjectRef;

import com.dormetec.kasir.databinding.DialogProductFormBinding;

import androidx.appcompat.app.AlertDialog;

import com.dormetec.kasir.databinding.DialogCustomerFormBinding;
import com.dormetec.kasir.databinding.DialogWifiPrinterBinding;

import com.dormetec.kasir.databinding.DialogIngredientQtyBinding;

import java.util.ArrayList;

public final class DialogOnShowHandler implements DialogInterface.OnShowListener {

    /**
     * Each kind serves one dialog: 0 is the customer form, 1 the product form, 2 the ingredient
     * quantity, 3 the StockActivity entry with a selected-product holder, and any other value the
     * Wi-Fi printer IP form.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The dialog is held directly because the button is looked up on it. The dialogInterface
     * passed to onShow is not used.
     */
    public final AlertDialog dialog;

    public DialogOnShowHandler(int kind, AlertDialog dialog, Object first, Object second, Object third) {
        this.kind = kind;
        this.dialog = dialog;
        this.first = first;
        this.second = second;
        this.third = third;
    }


    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                CustomerActivity customerActivity = (CustomerActivity) this.first;
                DialogCustomerFormBinding binding = (DialogCustomerFormBinding) this.second;
                Customer customer = (Customer) this.third;
                AlertDialog dialog = this.dialog;

                // This is the kind-last constructor, so the dialog goes to
                // ButtonClickHandler.dialog and the customer goes to arg3.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ButtonClickHandler(customerActivity, binding, dialog, customer, 0));
                break;
            }

            case 1: {
                ProductActivity productActivity = (ProductActivity) this.first;
                DialogProductFormBinding binding = (DialogProductFormBinding) this.second;
                ProductSaveTask action = (ProductSaveTask) this.third;
                AlertDialog dialog = this.dialog;


                // This is the kind-first constructor, so the activity, binding and save task
                // become arg1 to arg3, matching the casts in ButtonClickHandler case 1.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ButtonClickHandler(1, dialog, productActivity, binding, action));
                break;
            }

            case 2: {
                DialogIngredientQtyBinding binding = (DialogIngredientQtyBinding) this.first;
                ProductActivity productActivity = (ProductActivity) this.second;
                ProductSuspendLambda action = (ProductSuspendLambda) this.third;
                AlertDialog dialog = this.dialog;


                // The binding, activity and action land in arg1 to arg3, matching how
                // ButtonClickHandler case 4 casts them.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ButtonClickHandler(4, dialog, binding, productActivity, action));
                break;
            }

            case 3: {
                ObjectRef selectedProduct = (ObjectRef) this.first;
                PrinterDialogHelper binding = (PrinterDialogHelper) this.second;
                StockActivity stockActivity = (StockActivity) this.third;
                AlertDialog dialog = this.dialog;


                // ButtonClickHandler case 5 reads selectedProduct.element at click time, so a
                // product chosen in the picker after the dialog opened is still seen.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ButtonClickHandler(5, dialog, selectedProduct, binding, stockActivity));
                break;
            }

            default:
                DialogWifiPrinterBinding binding = (DialogWifiPrinterBinding) this.first;
                PrinterDialogHelper printerDialogHelper = (PrinterDialogHelper) this.second;
                ArrayList selectedProduct = (ArrayList) this.third;
                AlertDialog dialog = this.dialog;

                // This is the kind-last constructor, so the binding and helper fill arg1 and arg2,
                // the dialog stays in dialog, and the line list goes to arg3.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ButtonClickHandler(binding, printerDialogHelper, dialog, selectedProduct, 6));
                break;
        }
    }
}
