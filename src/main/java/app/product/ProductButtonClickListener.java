/*
 * Handles two buttons of the product screen by kind. Kind 0 opens the system document picker for a
 * CSV import. Any other kind builds an empty product form and shows it in an add dialog whose save
 * behaviour is attached when it is shown.
 */
package app.product;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import app.dialog.CustomerClickHandler;
import app.dialog.DialogOnShowHandler;
import com.dormetec.kasir.databinding.DialogProductFormBinding;

import com.dormetec.kasir.ui.product.ProductActivity;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.AlertDialogBuilder;
import app.dialog.AlertDialogParams;

public final class ProductButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final ProductActivity activity;

    public ProductButtonClickListener(ProductActivity productActivity, int i) {
        this.kind = i;
        this.activity = productActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ProductActivity productActivity = this.activity;
        switch (i) {
            case 0:
                ActivityResultLauncher documentLauncher = productActivity.importCsvLauncher;
                if (documentLauncher != null) {
                    documentLauncher.launch(new String[]{"text/csv", "text/comma-separated-values", "text/plain", "*/*"});
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("importCsvLauncher");
                    throw null;
                }
            default:
                DialogProductFormBinding inflate = DialogProductFormBinding.inflate(productActivity.getLayoutInflater());
                CheckBox checkBox = (CheckBox) inflate.checkBox;
                Button button = (Button) inflate.removeButton;
                checkBox.isChecked();
                // A new product has no id, so the remove button starts hidden, and the
                // IngredientCheckListener given null keeps it hidden whatever the checkbox state.
                button.setVisibility(View.GONE);
                checkBox.setOnCheckedChangeListener(new IngredientCheckListener(inflate, null));
                // The form fields and the image section are bound before the save task is built
                // from the same binding.
                productActivity.bindFormViews(inflate);
                productActivity.setupImageSection(inflate);
                inflate.deleteButton.setOnClickListener(new CustomerClickHandler(productActivity, 2, inflate));
                ProductSaveTask imageSaveTask = productActivity.createImageSaveTask(inflate, null);
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(productActivity);
                AlertDialogParams alertDialogParams = alertDialogBuilder.params;
                alertDialogParams.title = "Tambah Produk";
                alertDialogParams.view = (ScrollView) inflate.root;
                // Save gets no listener here. The dialog, form and save task go to a
                // DialogOnShowHandler, which runs once the dialog is shown.
                alertDialogBuilder.setPositiveButton("Simpan", null);
                alertDialogBuilder.setNegativeButton("Batal", null);
                AlertDialog create = alertDialogBuilder.create();
                create.setOnShowListener(new DialogOnShowHandler(1, create, productActivity, inflate, imageSaveTask));
                create.show();
                return;
        }
    }
}
