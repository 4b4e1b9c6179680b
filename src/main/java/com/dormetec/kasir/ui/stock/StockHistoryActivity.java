/*
 * Shows the stock batches received for one product. onCreate reads the product id, name and unit
 * from the intent extras, titles the screen with the name, builds the batch list with the unit,
 * and launches BackgroundTaskLambda mode 5 in the lifecycle scope.
 */
package com.dormetec.kasir.ui.stock;

import android.os.Bundle;

import androidx.lifecycle.BackgroundTaskLambda;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityStockHistoryBinding;

import stock.StockBatchAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StockHistoryActivity extends BaseActivity {
    public ActivityStockHistoryBinding binding;
    /** The product whose receiving history is shown (extras "product_id", "product_unit"). */
    public long productId;
    public String unit = "";
    public StockBatchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStockHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // Without the extra, the id is 0.
        productId = getIntent().getLongExtra("product_id", 0L);
        String name = getIntent().getStringExtra("product_name");
        String productUnit = getIntent().getStringExtra("product_unit");
        // A missing unit becomes an empty string before the adapter receives it, so the adapter
        // never gets null.
        unit = productUnit == null ? "" : productUnit;
        // Without a name, the title is the plain heading.
        setTitle(name == null ? "Riwayat Stok" : "Riwayat Stok " + name);
        adapter = new StockBatchAdapter(unit);
        binding.batchList.setLayoutManager(new LinearLayoutManager(this));
        binding.batchList.setAdapter(adapter);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTaskLambda(null, this, null, 5));
    }
}
