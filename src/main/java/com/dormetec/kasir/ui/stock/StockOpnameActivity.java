/*
 * Lists the saved stock opname sessions. A tap goes to KasLambda mode 8, and the new-session
 * button goes to ActionClickListener mode 1. StockOpnameObserverJob runs in the lifecycle scope
 * and is cancelled with the activity. render submits the sessions and switches the empty text.
 */
package com.dormetec.kasir.ui.stock;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.kas.ActionClickListener;
import app.kas.KasLambda;

import app.ui.BaseActivity;

import stock.OpnameAdapter;
import stock.StockOpnameObserverJob;

import com.dormetec.kasir.databinding.ActivityStockOpnameBinding;

import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StockOpnameActivity extends BaseActivity {
    public ActivityStockOpnameBinding binding;
    /** The saved opname sessions. */
    public OpnameAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStockOpnameBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // A tap opens the saved session.
        adapter = new OpnameAdapter(new KasLambda(8, this));
        binding.opnameList.setLayoutManager(new LinearLayoutManager(this));
        binding.opnameList.setAdapter(adapter);
        binding.btnNewSession.setOnClickListener(new ActionClickListener(1, this));
        // Launched last, after the adapter is attached to the list.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StockOpnameObserverJob(this));
    }

    /** Shows the sessions, or the empty text when there are none. */
    public final void render(List<?> opnames) {
        // The raw cast is needed because the parameter is a wildcard list.
        adapter.submitList((List) opnames);
        // The empty text is visible exactly when the list is empty, and hidden otherwise.
        binding.txtEmpty.setVisibility(opnames.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
