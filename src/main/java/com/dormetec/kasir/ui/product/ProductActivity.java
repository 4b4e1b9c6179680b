package com.dormetec.kasir.ui.product;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.db.NumberParser;
import app.kas.KasDialogClickListener;
import app.kas.KasLambda;
import app.model.Product;
import app.product.IngredientLoader;
import app.product.IngredientPickerClickListener;
import app.product.ProductAdapter;
import app.product.RecipeAdapter;
import app.product.RecipeDraftItem;
import app.product.RecipeListLoader;
import app.product.RecipeSaveShowListener;
import app.product.RecipeSuspendLambda;
import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityProductBinding;
import com.dormetec.kasir.databinding.DialogProductFormBinding;
import com.dormetec.kasir.databinding.DialogRecipeBinding;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Job;
import launcher.CoroutineLauncher;

public final class ProductActivity extends BaseActivity {
    public static final int K = 8;
    public static final int REQUEST_CODE = 8;
    public kotlinx.coroutines.Job E;
    public ActivityProductBinding binding;
    /** Puts a scanned code into the form that asked for the scan. */
    public KasLambda I;
    /** Starts the barcode scanner. */
    public ActivityResultLauncher H;
    /** The products, as rows. */
    public ProductAdapter adapter;

    /**
     * The product the add form describes (a new row with no stock yet), or null with the error
     * shown on the name or the price when the name is blank or the price is not a number of at
     * least 0. A blank unit is "pcs".
     */
    public final Product readProductForm(DialogProductFormBinding form) {
        String name = form.nameInput.getText().toString().trim();
        if (name.isEmpty()) {
            form.nameInput.setError("Nama produk wajib diisi");
            return null;
        }
        Double price = NumberParser.parseDoubleOrNull(form.priceInput.getText().toString().trim());
        if (price == null || price < 0.0) {
            form.priceInput.setError("Harga jual tidak valid");
            return null;
        }
        String unit = form.unitInput.getText().toString().trim();
        long now = System.currentTimeMillis();
        return new Product(0L, form.editText.getText().toString().trim(), name, unit.isEmpty() ? "pcs" : unit, price,
                form.categoryInput.getText().toString().trim(), 0.0, form.activeCheck.isChecked(), form.checkBox.isChecked(), null, now, null, now);
    }

    /**
     * Opens the recipe editor of a composite product: its ingredients with their quantity per
     * unit of the product; ingredients are added from a picker and removed from the list, and
     * "Simpan" stores the list as the product's recipe.
     */
    public final void selectProduct(Long productId, String name, String unit) {
        long id = productId;
        ArrayList<RecipeDraftItem> items = new ArrayList<>();
        Ref.ObjectRef<Object> recipeAdapter = new Ref.ObjectRef<>();
        DialogRecipeBinding recipe = DialogRecipeBinding.inflate(getLayoutInflater());
        recipeAdapter.element = new RecipeAdapter(new RecipeSuspendLambda(items, recipeAdapter, recipe, 0));
        recipe.list.setLayoutManager(new LinearLayoutManager(this));
        recipe.list.setAdapter((RecipeAdapter) recipeAdapter.element);
        recipe.addButton.setOnClickListener(new IngredientPickerClickListener(this, id, items, unit, recipeAdapter, recipe));
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Resep " + name)
                .setView(recipe.root)
                .setPositiveButton("Simpan", null)
                .setNegativeButton("Batal", null)
                .create();
        dialog.setOnShowListener(new RecipeSaveShowListener(id, this, dialog, items));
        dialog.show();
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new RecipeListLoader(this, id, recipeAdapter, items, recipe), 3);
    }

    /**
     * Fills the ingredient picker with the products matching the text (all for a blank text),
     * leaving out the product itself and the ingredients already in its recipe; the search held
     * in search is cancelled first, and the new one takes its place.
     */
    public static void searchIngredients(Ref.ObjectRef<Object> search, ProductActivity activity, Ref.ObjectRef<Object> pickAdapter, long productId, ArrayList<Object> excludedIds, String query) {
        Job running = (Job) search.element;
        if (running != null) {
            running.cancel(null);
        }
        search.element = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new IngredientLoader(activity, query, pickAdapter, productId, excludedIds), 3);
    }

    /** A new product was saved. */
    public final void onProductSaved(long id, String name, String unit) {
        Toast.makeText(this, "Produk \"" + name + "\" disimpan", Toast.LENGTH_SHORT).show();
    }

    /** Asks before deleting (deactivating) the product; onDeleted runs once it is deleted. */
    public final void confirmDelete(Product product, Function0<?> onDeleted) {
        new AlertDialog.Builder(this)
                .setTitle("Hapus Produk")
                .setMessage("Hapus produk \"" + product.name + "\"?")
                .setPositiveButton("Hapus", new KasDialogClickListener(this, onDeleted, product, 2))
                .setNegativeButton("Batal", null)
                .show();
    }

    /** Shows the picked image in the form, or the saved one when none is picked and it is not removed. */
    public static void handleImagePicked(Ref.ObjectRef<Object> picked, DialogProductFormBinding form, Ref.BooleanRef removed, String savedPath) {
        Uri uri = (Uri) picked.element;
        if (uri != null) {
            form.imagePreview.setImageURI(uri);
            form.imagePreview.setVisibility(View.VISIBLE);
        } else if (savedPath != null && !removed.element) {
            form.imagePreview.setImageBitmap(BitmapFactory.decodeFile(savedPath));
            form.imagePreview.setVisibility(View.VISIBLE);
        } else {
            form.imagePreview.setImageDrawable(null);
            form.imagePreview.setVisibility(View.GONE);
        }
    }

    /** With the selection cleared, the unit field filters its suggestions by the text. */
    public static void applyFilter(Ref.ObjectRef<Object> selected, DialogProductFormBinding form, Ref.BooleanRef filtering, String query) {
        form.unitInput.setText(query, filtering.element);
    }
}
