package com.dormetec.kasir.ui.stock;

import androidx.lifecycle.BackgroundTaskLambda;
import androidx.lifecycle.LifecycleOwnerKt;

import android.os.Bundle;
import android.view.View;

import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityStockOpnameSessionBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import stock.OpnameSessionClickListener;
import stock.PendingRow;
import stock.StockOpnameSessionTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StockOpnameSessionActivity extends BaseActivity {
    public ActivityStockOpnameSessionBinding binding;
    /** The session shown (extra "opname_id"). */
    public long opnameId;
    /** The products being counted in a new session, each with its count input. */
    public final ArrayList<PendingRow> pendingRows = new ArrayList<>();
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm", new Locale("id", "ID"));

    /**
     * A new session lists every product with its system stock and an input for the counted
     * stock, saved with "Simpan"; a saved one (extra "opname_id") shows its counts, and
     * "Terapkan" makes them the system stock.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStockOpnameSessionBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        opnameId = getIntent().getLongExtra("opname_id", 0L);
        binding.btnSave.setOnClickListener(new OpnameSessionClickListener(this, 0));
        binding.btnApply.setOnClickListener(new OpnameSessionClickListener(this, 1));
        boolean saved = opnameId != 0L;
        binding.etName.setVisibility(saved ? View.GONE : View.VISIBLE);
        binding.btnSave.setVisibility(saved ? View.GONE : View.VISIBLE);
        binding.btnApply.setVisibility(saved ? View.VISIBLE : View.GONE);
        if (saved) {
            reloadSession();
        } else {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StockOpnameSessionTask(this, null, 1));
        }
    }

    /** Shows the saved session again, read-only, with each count against the system stock. */
    public final void reloadSession() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTaskLambda(null, this, null, 6));
    }

    /** A quantity without a decimal part when it is whole: 3.0 gives "3", 2.5 gives "2.5". */
    public static String formatQuantity(StockOpnameSessionActivity activity, double quantity) {
        return quantity == Math.floor(quantity) ? String.valueOf((long) quantity) : String.valueOf(quantity);
    }
}
