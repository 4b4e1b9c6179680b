/*
 * Lists the cash accounts. onCreate builds an account adapter whose tap handler is given this
 * activity, attaches it to the list and wires the add button. It then starts one coroutine in the
 * lifecycle scope that is handed this activity and so reaches the adapter through its public
 * field.
 */
package com.dormetec.kasir.ui.kas;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.kas.ActionClickListener;
import app.kas.KasAdapter;
import app.kas.KasLambda;
import app.kas.KasLoadSuspendLambda;
import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityKasBinding;
import com.dormetec.kasir.ui.MainActivity;

import java.text.NumberFormat;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class KasActivity extends BaseActivity {
    public ActivityKasBinding binding;
    /** The accounts with their balances. */
    public KasAdapter adapter;
    public final NumberFormat formatter = MainActivity.rupiah();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityKasBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // A tap opens the account's mutations.
        adapter = new KasAdapter(new KasLambda(0, this));
        binding.accountList.setLayoutManager(new LinearLayoutManager(this));
        binding.accountList.setAdapter(adapter);
        binding.btnAdd.setOnClickListener(new ActionClickListener(0, this));
        // The adapter is attached before this coroutine starts, so anything it submits has a list
        // to show in; the lifecycle scope cancels it when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KasLoadSuspendLambda(this, 1));
    }
}
