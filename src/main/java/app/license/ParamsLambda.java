/*
 * Implements one Function1 with three behaviours chosen by mode, and the meaning of its fields
 * depends on that mode. Modes 0 and 1 fill a Ktor ParametersBuilder with login form fields: mode 0
 * sends a customer name and mode 1 sends a license key taken from the same field. The second
 * constructor sets mode 2, and that path takes an ingredient Product and shows a quantity dialog.
 * The dialog is wired to a ProductSuspendLambda that receives the recipe list, reference and
 * binding. The fields use Object and Serializable types so they can hold either strings or these
 * objects.
 */
package app.license;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.DialogOnShowHandler;
import app.fragment.FragmentUtils;
import app.dialog.AlertDialogBuilder;
import app.model.Product;
import app.product.ProductSuspendLambda;
import kotlin.jvm.functions.Function1;
import com.dormetec.kasir.R;
import com.dormetec.kasir.ui.product.ProductActivity;
import kotlin.jvm.internal.Intrinsics;
import io.ktor.http.ParametersBuilder;
import androidx.appcompat.app.AlertDialog;
import com.dormetec.kasir.databinding.DialogRecipeBinding;
import com.dormetec.kasir.databinding.DialogIngredientQtyBinding;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

import java.io.Serializable;
import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;
import app.dialog.AlertDialogParams;

public final class ParamsLambda implements Function1 {
    /**
     * Only 0 and 1 choose the form branches; any other value takes the dialog branch.
     */
    public final int mode;
    /**
     * Holds the password string in modes 0 and 1, and the ProductActivity in mode 2.
     */
    public final Object password;
    /**
     * Holds the username in modes 0 and 1, and the product unit shown in the dialog label in mode
     * 2.
     */
    public final String username;
    /**
     * Holds the device id string in modes 0 and 1, and a Ref.ObjectRef in mode 2.
     */
    public final Serializable deviceId;
    /**
     * Holds the app id string in modes 0 and 1, and the DialogRecipeBinding in mode 2.
     */
    public final Object appId;
    /**
     * Holds the customer name in mode 0, the license key in mode 1, and the ingredient ArrayList
     * in mode 2.
     */
    public final Serializable customerName;

    /**
     * With mode 1, the customerName argument carries the license key.
     */
    public ParamsLambda(int mode, String username, String password, String customerName, String deviceId, String appId) {
        this.mode = mode;
        this.username = username;
        this.password = password;
        this.customerName = customerName;
        this.deviceId = deviceId;
        this.appId = appId;
    }

    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                String passwordValue = (String) password;
                String customerNameValue = (String) customerName;
                String deviceIdValue = (String) deviceId;
                String appIdValue = (String) appId;
                ParametersBuilder params = (ParametersBuilder) obj;
                Intrinsics.checkNotNullParameter(params, "$this$parameters");
                params.append("username", username);
                params.append("password", passwordValue);
                params.append("customer_name", customerNameValue);
                params.append("device_id", deviceIdValue);
                params.append("app_id", appIdValue);
                return Unit.INSTANCE;
            }
            case 1: {
                String passwordValue = (String) password;
                // Mode 1 reads the customerName field and sends it under license_key.
                String licenseKeyValue = (String) customerName;
                String deviceIdValue = (String) deviceId;
                String appIdValue = (String) appId;
                ParametersBuilder params = (ParametersBuilder) obj;
                Intrinsics.checkNotNullParameter(params, "$this$parameters");
                params.append("username", username);
                params.append("password", passwordValue);
                params.append("license_key", licenseKeyValue);
                params.append("device_id", deviceIdValue);
                params.append("app_id", appIdValue);
                return Unit.INSTANCE;
            }
            default: {
                Activity activity = (ProductActivity) password;
                ArrayList list = (ArrayList) customerName;
                Ref.ObjectRef ref = (Ref.ObjectRef) deviceId;
                DialogRecipeBinding binding = (DialogRecipeBinding) appId;
                Product ingredient = (Product) obj;
                Intrinsics.checkNotNullParameter(ingredient, "ingredient");
                String name = ingredient.name;
                String unit = ingredient.unit;
                // The confirm action is built before the view, so it captures the list, the chosen
                // ingredient, the reference and the recipe binding.
                ProductSuspendLambda onConfirm = new ProductSuspendLambda(list, ingredient, ref, binding);
                View view = activity.getLayoutInflater().inflate(R.layout.dialog_ingredient_qty, null, false);
                // Holds the ID of the view currently being looked up, so the error thrown below
                // names whichever view was missing.
                int missingId = R.id.etIngredientQty;
                EditText qtyInput = (EditText) ViewBindings.findChildViewById(view, R.id.etIngredientQty);
                if (qtyInput != null) {
                    missingId = R.id.tvIngredientQtyLabel;
                    TextView qtyLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tvIngredientQtyLabel);
                    if (qtyLabel != null) {
                        LinearLayout layout = (LinearLayout) view;
                        DialogIngredientQtyBinding qtyBinding = new DialogIngredientQtyBinding(layout, qtyInput, qtyLabel);
                        // Builds the label from "Jumlah ", the ingredient name, " (", its unit, ")
                        // per 1 " and then the product unit held in username; for example, "Jumlah
                        // Gula (gram) per 1 porsi".
                        qtyLabel.setText(FragmentUtils.newBuilderWithFive("Jumlah ", name, " (", unit, ") per 1 ").append(username).toString());
                        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                        AlertDialogParams params = builder.params;
                        params.title = "Jumlah Bahan";
                        params.view = layout;
                        // Both buttons get null listeners here; DialogOnShowHandler receives the
                        // dialog, binding, activity and onConfirm when the dialog is shown.
                        builder.setPositiveButton("Tambah", null);
                        builder.setNegativeButton("Batal", null);
                        AlertDialog dialog = builder.create();
                        dialog.setOnShowListener(new DialogOnShowHandler(2, dialog, qtyBinding, activity, onConfirm));
                        dialog.show();
                        return Unit.INSTANCE;
                    }
                }
                // Reached only when either view lookup returns null; the exception names the
                // resource for missingId.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    /**
     * This constructor maps activity to password, productUnit to username, list to customerName,
     * ref to deviceId and binding to appId, matching the casts in the default branch.
     */
    public ParamsLambda(ProductActivity activity, String productUnit, ArrayList list, Ref.ObjectRef ref, DialogRecipeBinding binding) {
        mode = 2;
        password = activity;
        username = productUnit;
        customerName = list;
        deviceId = ref;
        appId = binding;
    }
}
