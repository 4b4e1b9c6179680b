/*
 * Inflates the point-of-sale layout and holds its search box, cart and product lists, total label,
 * scan button, customer field and pay button as fields found once by id.
 */
package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.Button;
import androidx.viewbinding.ViewBinding;

import com.dormetec.kasir.R;

/** Binding of layout/activity_pos. */
public final class ActivityPosBinding implements ViewBinding {
    public final View rootView;
    public final EditText searchInput;
    public final RecyclerView cartList;
    public final TextView tvTotal;
    public final RecyclerView productList;
    public final Button btnScan;
    /**
     * customerInput is an AutoCompleteTextView, so suggestions appear only once the caller gives
     * it an adapter; the binding sets none.
     */
    public final AutoCompleteTextView customerInput;
    public final Button btnPay;

    /**
     * Two RecyclerViews are bound here, but the binding gives neither of them a layout manager or
     * an adapter.
     */
    private ActivityPosBinding(View rootView) {
        this.rootView = rootView;
        searchInput = rootView.findViewById(R.id.searchInput);
        cartList = rootView.findViewById(R.id.cartList);
        tvTotal = rootView.findViewById(R.id.tvTotal);
        productList = rootView.findViewById(R.id.productList);
        btnScan = rootView.findViewById(R.id.btnScan);
        customerInput = rootView.findViewById(R.id.customerInput);
        btnPay = rootView.findViewById(R.id.btnPay);
    }

    public static ActivityPosBinding inflate(LayoutInflater inflater) {
        // Returned unattached; the caller sets getRoot as the content.
        return new ActivityPosBinding(inflater.inflate(R.layout.activity_pos, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
