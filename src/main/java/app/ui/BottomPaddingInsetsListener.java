/*
 * Window-insets listener that sets a view's bottom padding to its base padding plus the navigation
 * bar's bottom inset, keeping the other three sides. Both mode branches do the same work. The
 * insets are returned unchanged.
 */
package app.ui;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import kotlin.jvm.internal.Intrinsics;

public final class BottomPaddingInsetsListener implements OnApplyWindowInsetsListener {

	public final int basePadding;
	public final int mode;

	public BottomPaddingInsetsListener(int basePadding, int mode) {
		this.mode = mode;
		this.basePadding = basePadding;
	}

	@Override
	public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
		// bottom padding becomes the base padding plus the bottom inset
		int newPaddingBottom;
		switch (mode) {
			case 0:
				Intrinsics.checkNotNullParameter(view, "view");
				// The sum is built from the base each time, so repeated calls don't stack: a base
				// of 16 and an inset of 48 always give 64.
				newPaddingBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom + basePadding;
				view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), newPaddingBottom);
				return insets;
			default:
				Intrinsics.checkNotNullParameter(view, "view");
				newPaddingBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom + basePadding;
				view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), newPaddingBottom);
				return insets;
		}
	}
}
