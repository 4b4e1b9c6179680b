package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.widget.Button;
import androidx.viewbinding.ViewBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dormetec.kasir.R;

/** Binding of layout/activity_main. */
public final class ActivityMainBinding implements ViewBinding {
    public final View rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final LinearLayout licenseStatusPill;
    public final View licenseStatusDot;
    public final TextView tvLicenseStatus;
    public final TextView textProfit;
    public final TextView textRevenue;
    public final TextView textCost;
    public final LinearLayout layoutLowStock;
    public final LinearLayout layoutTopProducts;
    public final Button btnPos;
    public final Button btnTransactions;
    public final Button btnReport;
    public final Button btnStock;
    public final Button btnProducts;
    public final Button btnCustomers;
    public final Button btnKas;
    public final Button btnOpname;
    public final Button btnSettings;
    public final Button btnStoreSettings;
    public final LinearLayout layoutRecentSales;

    private ActivityMainBinding(View rootView) {
        this.rootView = rootView;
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
        btnProducts = rootView.findViewById(R.id.btnProducts);
        btnCustomers = rootView.findViewById(R.id.btnCustomers);
        btnKas = rootView.findViewById(R.id.btnKas);
        btnOpname = rootView.findViewById(R.id.btnOpname);
        btnSettings = rootView.findViewById(R.id.btnSettings);
        btnStoreSettings = rootView.findViewById(R.id.btnStoreSettings);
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
