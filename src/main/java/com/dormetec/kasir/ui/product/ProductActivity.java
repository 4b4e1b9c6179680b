package com.dormetec.kasir.ui.product;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.ButtonClickHandler;
import app.dialog.SearchTextWatcher;
import app.kas.KasDialogClickListener;
import app.kas.KasLambda;
import app.model.Product;
import app.product.DialogShowListener;
import app.product.IngredientCheckListener;
import app.product.IngredientLoader;
import app.product.IngredientPickerClickListener;
import app.product.ProductAdapter;
import app.product.ProductAdapterLoader;
import app.product.ProductButtonClickListener;
import app.product.ProductEventHandler;
import app.product.ProductResultCallback;
import app.product.ProductSaveTask;
import app.product.ProductSuspendLambda;
import app.product.RecipeAdapter;
import app.product.RecipeDraftItem;
import app.product.RecipeListLoader;
import app.product.RecipeSaveShowListener;
import app.product.RecipeSuspendLambda;
import app.dialog.CustomerClickHandler;
import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityProductBinding;
import com.dormetec.kasir.databinding.DialogProductFormBinding;
import com.dormetec.kasir.databinding.DialogRecipeBinding;

import java.util.ArrayList;

import com.journeyapps.barcodescanner.ScanContract;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class ProductActivity extends BaseActivity {
    public kotlinx.coroutines.Job searchJob;
    public ActivityProductBinding binding;
    /** Puts a scanned code into the form that asked for the scan. */
    public KasLambda scanResultHandler;
    /** Starts the barcode scanner. */
    public ActivityResultLauncher scanLauncher;
    /** The products, as rows. */
    public ProductAdapter adapter;
    /** Picks a product image; the form that asked shows it (onImagePicked). */
    public ActivityResultLauncher<String> imageLauncher;
    /** Picks the CSV file to import. */
    public ActivityResultLauncher<String[]> importCsvLauncher;
    /** Takes the image picked for the open form. */
    public ProductSuspendLambda onImagePicked;
    /** The open form's picked image, and whether its saved image is to be removed. */
    public Ref.ObjectRef<Object> pickedImage = new Ref.ObjectRef<>();
    public Ref.BooleanRef imageRemoved = new Ref.BooleanRef();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        scanLauncher = registerForActivityResult(new ScanContract(), new ProductResultCallback(this, 1));
        imageLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ProductResultCallback(this, 0));
        importCsvLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new ProductResultCallback(this, 2));
        adapter = new ProductAdapter(new ProductEventHandler(this, 0), new ProductEventHandler(this, 1), new ProductEventHandler(this, 3), new ProductEventHandler(this, 2), false);
        binding.productList.setLayoutManager(new LinearLayoutManager(this));
        binding.productList.setAdapter(adapter);
        binding.searchInput.addTextChangedListener(new SearchTextWatcher(this, 2));
        binding.btnAdd.setOnClickListener(new ProductButtonClickListener(this, 1));
        binding.btnImport.setOnClickListener(new ProductButtonClickListener(this, 0));
        binding.searchInput.setText("");
    }

    /** Fills the form's category and unit suggestions with the ones already in use. */
    @SuppressWarnings("unchecked")
    public final void bindFormViews(DialogProductFormBinding form) {
        ArrayAdapter<Object> categories = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, new ArrayList<>());
        ArrayAdapter<Object> units = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, new ArrayList<>());
        form.categoryInput.setAdapter(categories);
        form.unitInput.setAdapter(units);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProductAdapterLoader(0, this, (ArrayAdapter) categories));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProductAdapterLoader(1, this, (ArrayAdapter) units));
    }

    /** A new form starts with no picked image; its buttons pick one or remove the shown one. */
    public final void setupImageSection(DialogProductFormBinding form) {
        pickedImage = new Ref.ObjectRef<>();
        imageRemoved = new Ref.BooleanRef();
        form.pickImageButton.setOnClickListener(view -> imageLauncher.launch("image/*"));
    }

    /**
     * The image step of the form's save: copies a picked image, or keeps or clears the saved one
     * (savedPath, null for a new product). The form shows the saved image until another is picked.
     */
    public final ProductSaveTask createImageSaveTask(DialogProductFormBinding form, String savedPath) {
        Ref.ObjectRef<Object> picked = pickedImage;
        Ref.BooleanRef removed = imageRemoved;
        onImagePicked = new ProductSuspendLambda(picked, removed, form, savedPath, 0);
        form.removeImageButton.setOnClickListener(new ButtonClickHandler(picked, removed, form, savedPath, 3));
        handleImagePicked(picked, form, removed, savedPath);
        return new ProductSaveTask(this, (Ref.ObjectRef) picked, savedPath == null ? "" : savedPath, removed);
    }

    /** The edit form of a product: "Simpan" saves it, "Hapus" deletes it, and a composite product's recipe opens from the form. */
    public final void openProductEditor(Product product) {
        DialogProductFormBinding form = DialogProductFormBinding.inflate(getLayoutInflater());
        bindFormViews(form);
        setupImageSection(form);
        form.nameInput.setText(product.name);
        form.editText.setText(product.sku);
        form.priceInput.setText(product.sellPrice == Math.floor(product.sellPrice) ? String.valueOf((long) product.sellPrice) : String.valueOf(product.sellPrice));
        form.categoryInput.setText(product.category);
        form.unitInput.setText(product.unit);
        form.activeCheck.setChecked(product.isActive);
        form.checkBox.setChecked(product.isComposite);
        form.removeButton.setVisibility(product.isComposite ? View.VISIBLE : View.GONE);
        form.checkBox.setOnCheckedChangeListener(new IngredientCheckListener(form, product.id));
        kotlin.jvm.functions.Function0<String> name = () -> form.nameInput.getText().toString().trim();
        form.removeButton.setOnClickListener(new ButtonClickHandler(form, name, this, product.id, 2));
        form.deleteButton.setOnClickListener(new CustomerClickHandler(this, 2, form));
        ProductSaveTask imageTask = createImageSaveTask(form, product.imagePath);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Edit Produk")
                .setView(form.root)
                .setPositiveButton("Simpan", null)
                .setNeutralButton("Hapus", null)
                .setNegativeButton("Batal", null)
                .create();
        dialog.setOnShowListener(new DialogShowListener(dialog, this, form, product, imageTask));
        dialog.show();
    }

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
        Double price = StringsKt.toDoubleOrNull(form.priceInput.getText().toString().trim());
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
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecipeListLoader(this, id, recipeAdapter, items, recipe));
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
        search.element = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IngredientLoader(activity, query, pickAdapter, productId, excludedIds));
    }

    /** A new composite product was saved: its recipe editor opens. */
    public final void onProductSaved(long id, String name, String unit) {
        Toast.makeText(this, "Produk \"" + name + "\" disimpan", Toast.LENGTH_SHORT).show();
        selectProduct(id, name, unit);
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

    /** Shows the picked image in the form, or the saved one (a blank path is none) when none is picked and it is not removed. */
    public static void handleImagePicked(Ref.ObjectRef<Object> picked, DialogProductFormBinding form, Ref.BooleanRef removed, String savedPath) {
        Uri uri = (Uri) picked.element;
        if (uri != null) {
            form.imagePreview.setImageURI(uri);
            form.imagePreview.setVisibility(View.VISIBLE);
        } else if (savedPath != null && !StringsKt.isBlank(savedPath) && !removed.element) {
            form.imagePreview.setImageBitmap(BitmapFactory.decodeFile(savedPath));
            form.imagePreview.setVisibility(View.VISIBLE);
        } else {
            form.imagePreview.setImageDrawable(null);
            form.imagePreview.setVisibility(View.GONE);
        }
    }

    /** The remove-image button's name for handleImagePicked. */
    public static void applyFilter(Ref.ObjectRef<Object> picked, DialogProductFormBinding form, Ref.BooleanRef removed, String savedPath) {
        handleImagePicked(picked, form, removed, savedPath);
    }
}
