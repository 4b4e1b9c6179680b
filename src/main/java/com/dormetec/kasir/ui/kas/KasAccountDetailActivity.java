/*
 * Shows one cash account and its mutations. onCreate reads the account id from the launching
 * intent and fills a list with a mutation adapter. It routes four buttons to one click listener
 * class, told apart by an index. It then starts two coroutines in the activity's lifecycle scope,
 * each handed this activity, so they reach the account and the adapter through its public fields.
 */
package com.dormetec.kasir.ui.kas;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.kas.KasAccountDetailClickListener;
import app.kas.KasAdapter;
import app.kas.ObserveKasAccountJob;
import app.kas.ObserveKasMutationsJob;
import app.model.KasAccount;
import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityKasAccountDetailBinding;
import com.dormetec.kasir.ui.MainActivity;

import java.text.NumberFormat;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class KasAccountDetailActivity extends BaseActivity {
    public long accountId;
    /** The account shown, once loaded; null until then. */
    public KasAccount account;
    public boolean isIncoming;
    public ActivityKasAccountDetailBinding binding;
    /** The account's mutations, newest first. */
    public KasAdapter mutationAdapter;
    public final NumberFormat numberFormat = MainActivity.rupiah();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityKasAccountDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // getLongExtra gives 0 when the intent carries no "account_id" extra.
        accountId = getIntent().getLongExtra("account_id", 0L);
        mutationAdapter = new KasAdapter();
        binding.mutationList.setLayoutManager(new LinearLayoutManager(this));
        binding.mutationList.setAdapter(mutationAdapter);
        // The index, 0 to 3, is what tells the shared listener class which of the four buttons was
        // pressed.
        binding.btnEdit.setOnClickListener(new KasAccountDetailClickListener(this, 0));
        binding.btnToggleActive.setOnClickListener(new KasAccountDetailClickListener(this, 1));
        binding.btnDelete.setOnClickListener(new KasAccountDetailClickListener(this, 2));
        binding.btnAddMutation.setOnClickListener(new KasAccountDetailClickListener(this, 3));
        // Both coroutines start only after the adapter and buttons are set up, and the lifecycle
        // scope cancels them when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveKasAccountJob(this));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveKasMutationsJob(this));
    }
}
