/*
 * Lists the products with their stock. Tapping a product opens StockHistoryActivity with the
 * product's id, name and unit as extras. The search box feeds SearchTextWatcher mode 4, and the
 * add-stock and opname buttons go to StockMenuClickListener modes 0 and 1. render puts a product
 * list into the adapter. searchProducts keeps one running picker search in a shared Ref,
 * cancelling the old job before launching the next.
 */
package com.dormetec.kasir.ui.stock;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.SearchTextWatcher;

import app.dialog.ActivityActionContinuation;
import app.model.Product;
import app.product.ProductAdapter;
import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityStockBinding;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import stock.StockMenuClickListener;

public final class StockActivity extends BaseActivity {
    public kotlinx.coroutines.Job searchJob;
    public ActivityStockBinding binding;
    /** The products and their stock. */
    public ProductAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStockBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // A tap opens the product's receiving history.
        adapter = new ProductAdapter((kotlin.jvm.functions.Function1<Object, Object>) picked -> {
            Product product = (Product) picked;
            // The extra keys must match the ones StockHistoryActivity reads; a missing id there
            // becomes 0.
            startActivity(new android.content.Intent(this, StockHistoryActivity.class)
                    .putExtra("product_id", product.id)
                    .putExtra("product_name", product.name)
                    .putExtra("product_unit", product.unit));
            return kotlin.Unit.INSTANCE;
        }, false, 0);
        binding.stockList.setLayoutManager(new LinearLayoutManager(this));
        binding.stockList.setAdapter(adapter);
        binding.searchInput.addTextChangedListener(new SearchTextWatcher(this, 4));
        binding.btnAddStock.setOnClickListener(new StockMenuClickListener(this, 0));
        binding.btnOpname.setOnClickListener(new StockMenuClickListener(this, 1));
        // Setting the text after the watcher is attached fires it with blank text, so the first
        // listing loads without any typing.
        binding.searchInput.setText("");
    }

    /** Shows the products with their stock. */
    public final void render(List<Product> products) {
        adapter.submitList(products);
    }

    /**
     * Fills the stock-in product picker with the products matching the text (all for a blank
     * text); the search held in search is cancelled first, and the new one takes its place.
     */
    public static void searchProducts(Ref.ObjectRef<Object> search, StockActivity activity, Ref.ObjectRef<Object> pickAdapter, String query) {
        Job running = (Job) search.element;
        if (running != null) {
            // The earlier search is cancelled so it stops working once the text has changed.
            // Cancellation is cooperative and takes effect at the job's next suspension point.
            running.cancel(null);
        }
        // The new job goes back into the same Ref, so the next keystroke can cancel it.
        search.element = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityActionContinuation(activity, query, pickAdapter, null, 1));
    }

    /** The picker's search text changed. */
    public static void onSearchTextChanged(Ref.ObjectRef<Object> search, StockActivity activity, Ref.ObjectRef<Object> pickAdapter, String query) {
        // Only delegates, so the watcher and any direct caller share one path.
        searchProducts(search, activity, pickAdapter, query);
    }
}
