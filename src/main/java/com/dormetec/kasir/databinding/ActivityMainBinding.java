/*
 * Inflates the main screen layout and exposes its drawer, navigation view, refresh container,
 * license pill, profit, revenue and cost figures, dashboard lists and shortcut buttons as fields.
 * The binding only finds views and fills no text and sets no listeners, so every value shown comes
 * from the screen code that holds it. The root is also kept as rootView, so callers can attach it
 * through getRoot.
 */
package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.widget.Button;
import androidx.viewbinding.ViewBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dormetec.kasir.R;

/** Binding of layout/activity_main. */
public final class ActivityMainBinding implements ViewBinding {
    public final View rootView;
    /**
     * drawerLayout is looked up by id inside rootView. If the layout's root is the drawer itself,
     * findViewById still returns it, because a view's search includes the view itself.
     */
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;
    public final SwipeRefreshLayout swipeRefresh;
    public final LinearLayout licenseStatusPill;
    public final View licenseStatusDot;
    public final TextView tvLicenseStatus;
    public final TextView textProfit;
    public final TextView textRevenue;
    public final TextView textCost;
    /**
     * layoutLowStock, layoutTopProducts and layoutRecentSales are typed as LinearLayout, so rows
     * go in as child views the caller adds, not through a RecyclerView adapter.
     */
    public final LinearLayout layoutLowStock;
    public final LinearLayout layoutTopProducts;
    public final Button btnPos;
    public final Button btnTransactions;
    public final Button btnReport;
    public final Button btnStock;
    public final LinearLayout layoutRecentSales;

    private ActivityMainBinding(View rootView) {
        this.rootView = rootView;
        drawerLayout = rootView.findViewById(R.id.drawerLayout);
        navView = rootView.findViewById(R.id.navView);
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        licenseStatusPill = rootView.findViewById(R.id.licenseStatusPill);
        licenseStatusDot = rootView.findViewById(R.id.licenseStatusDot);
        tvLicenseStatus = rootView.findViewById(R.id.tvLicenseStatus);
        textProfit = rootView.findViewById(R.id.textProfit);
        textRevenue = rootView.findViewById(R.id.textRevenue);
        textCost = rootView.findViewById(R.id.textCost);
        layoutLowStock = rootView.findViewById(R.id.layoutLowStock);
        layoutTopProducts = rootView.findViewById(R.id.layoutTopProducts);
        btnPos = rootView.findViewById(R.id.btnPos);
        btnTransactions = rootView.findViewById(R.id.btnTransactions);
        btnReport = rootView.findViewById(R.id.btnReport);
        btnStock = rootView.findViewById(R.id.btnStock);
        layoutRecentSales = rootView.findViewById(R.id.layoutRecentSales);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
