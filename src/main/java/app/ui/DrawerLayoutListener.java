package app.ui;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Only stores the drawer, its edge gravity and the activity, and defines no methods itself.
 */
public final class DrawerLayoutListener {

	public final DrawerLayout drawerLayout;
	public final int edgeGravity;
	public final BaseActivity callback;

	public DrawerLayoutListener(DrawerLayout drawerLayout, int edgeGravity, BaseActivity callback) {
		this.drawerLayout = drawerLayout;
		this.edgeGravity = edgeGravity;
		this.callback = callback;
	}
}
