/*
 * Maps the selected drawer item's id to a screen and starts it from the callback activity. It then
 * closes the drawer on the stored edge gravity. Returning true tells the navigation view to show
 * the item as selected.
 */
package app.ui;

import android.content.Intent;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dormetec.kasir.R;
import com.dormetec.kasir.ui.customer.CustomerActivity;
import com.dormetec.kasir.ui.kas.KasActivity;
import com.dormetec.kasir.ui.product.ProductActivity;
import com.dormetec.kasir.ui.settings.SettingsActivity;
import com.dormetec.kasir.ui.settings.StoreSettingsActivity;
import com.dormetec.kasir.ui.stock.StockOpnameActivity;
import com.google.android.material.navigation.NavigationView;

/**
 * The navigation drawer's item listener: opens the chosen screen and closes the drawer at its edge.
 */
public final class DrawerLayoutListener implements NavigationView.OnNavigationItemSelectedListener {

	public final DrawerLayout drawerLayout;
	public final int edgeGravity;
	public final BaseActivity callback;

	public DrawerLayoutListener(DrawerLayout drawerLayout, int edgeGravity, BaseActivity callback) {
		this.drawerLayout = drawerLayout;
		this.edgeGravity = edgeGravity;
		this.callback = callback;
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Ids are checked in order. Any id not listed, including an unknown one, opens
		// StoreSettingsActivity.
		Class<?> screen = id == R.id.navProducts ? ProductActivity.class
				: id == R.id.navCustomers ? CustomerActivity.class
				: id == R.id.navKas ? KasActivity.class
				: id == R.id.navOpname ? StockOpnameActivity.class
				: id == R.id.navSettings ? SettingsActivity.class
				: StoreSettingsActivity.class;
		callback.startActivity(new Intent(callback, screen));
		// The drawer closes after the start call, so it is shut when the user comes back.
		drawerLayout.closeDrawer(edgeGravity);
		return true;
	}
}
