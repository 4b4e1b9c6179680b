package com.dormetec.kasir.ui.stock;

import android.view.View;

import app.ui.BaseActivity;

import stock.OpnameAdapter;

import com.dormetec.kasir.databinding.ActivityStockOpnameBinding;

import java.util.List;

public final class StockOpnameActivity extends BaseActivity {
    public ActivityStockOpnameBinding binding;
    /** The saved opname sessions. */
    public OpnameAdapter adapter;

    /** Shows the sessions, or the empty text when there are none. */
    public final void render(List<?> opnames) {
        adapter.submitList((List) opnames);
        binding.txtEmpty.setVisibility(opnames.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
