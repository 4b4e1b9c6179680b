/*
 * Runs the dashboard screen. onCreate inflates the layout, creates the receipt helper, and wires
 * pull-to-refresh, four navigation buttons and the drawer. Each resume and each pull calls
 * reloadData, which shows the refresh spinner and launches DashboardRefreshCoroutine in the
 * lifecycle scope. loadDashboardExtras starts two more independent jobs, and binding,
 * currencyFormat and addListRow are public for code outside this class.
 */
package com.dormetec.kasir.ui;

import android.view.MenuItem;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import app.kas.ActionClickListener;
import app.printing.PrinterDialogHelper;
import app.sync.LicenseStatusJob;
import app.ui.BaseActivity;
import app.ui.DrawerLayoutListener;
import app.ui.NavigationClickListener;
import app.ui.DashboardRefreshCoroutine;
import app.ui.DashboardRefreshCoroutineKt;
import app.ui.RecentSalesJob;

import com.dormetec.kasir.databinding.ActivityMainBinding;

import java.text.NumberFormat;
import java.util.Locale;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainActivity extends BaseActivity {
    /**
     * Set in onCreate and null before it. reloadData reads swipeRefresh from it, so no reload may
     * run before onCreate.
     */
    public ActivityMainBinding binding;
    /** Rupiah without decimals, as every screen shows money. */
    public final NumberFormat currencyFormat = rupiah();
    /** Shows, prints and shares a sale's receipt. */
    public PrinterDialogHelper receiptPrintHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // Created after the content view is set. It takes this activity and appContainer() from
        // BaseActivity.
        receiptPrintHelper = new PrinterDialogHelper(this, appContainer());
        binding.swipeRefresh.setOnRefreshListener(this::reloadData);
        // Each button gets its own NavigationClickListener, told apart only by the index 0 to 3
        // passed here.
        binding.btnPos.setOnClickListener(new NavigationClickListener(this, 0));
        binding.btnTransactions.setOnClickListener(new NavigationClickListener(this, 1));
        binding.btnReport.setOnClickListener(new NavigationClickListener(this, 2));
        binding.btnStock.setOnClickListener(new NavigationClickListener(this, 3));
        binding.navView.setNavigationItemSelectedListener(
                new DrawerLayoutListener(binding.drawerLayout, GravityCompat.START, this));
        // getSupportActionBar() returns null when the theme has no action bar, which would throw
        // here. This enables the home tap handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(new DrawerArrowDrawable(getSupportActionBar().getThemedContext()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the action bar gives its home button. The tap goes to
        // ActionClickListener with a null view, and returning true keeps super from handling it
        // too.
        if (item.getItemId() == android.R.id.home) {
            new ActionClickListener(this, binding.drawerLayout).onClick(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onCreate, so the dashboard loads without
        // a pull and refreshes when another screen closes.
        reloadData();
    }

    /** Loads the dashboard again: the month's figures, low stock, top products and the extras. */
    public final void reloadData() {
        binding.swipeRefresh.setRefreshing(true);
        // lifecycleScope cancels the work when the activity is destroyed. Each call starts a new
        // coroutine and does not cancel one still running.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DashboardRefreshCoroutine(this));
    }

    /** The parts of the dashboard loaded on their own: the licence status pill and the latest sales. */
    public static void loadDashboardExtras(MainActivity activity) {
        // Two separate launches, so the licence status and the latest sales load independently and
        // neither waits for the other.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LicenseStatusJob(activity));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecentSalesJob(activity));
    }

    /** The latest sales, in the suspend form its continuation frame resumes. */
    public static Object processSales(MainActivity activity, kotlin.coroutines.Continuation continuation) {
        return DashboardRefreshCoroutineKt.processSales(activity, continuation);
    }

    /** Adds a row to a dashboard list: the title, an optional detail line, and the value. */
    public final void addListRow(LinearLayout container, String title, String detail, String value) {
        TextView row = new TextView(this);
        StringBuilder text = new StringBuilder(title);
        // detail must not be null, since isEmpty is called on it. Title 'Kopi', empty detail and
        // value 'Rp5.000' give 'Kopi  Rp5.000'; detail '3 terjual' gives 'Kopi', a line break,
        // then '3 terjual  Rp5.000'.
        if (!detail.isEmpty()) {
            text.append('\n').append(detail);
        }
        row.setText(text.append("  ").append(value));
        // Padding is in raw pixels, not dp, so the gap looks smaller on denser screens.
        row.setPadding(0, 8, 0, 8);
        container.addView(row);
    }

    public static NumberFormat rupiah() {
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("id", "ID"));
        // The Indonesian locale gives the rupiah sign and dot grouping. Zero fraction digits round
        // half-even, so 12500.75 shows as 12.501 and 12500.5 as 12.500.
        format.setMaximumFractionDigits(0);
        return format;
    }
}
