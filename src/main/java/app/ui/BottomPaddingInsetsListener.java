package app.ui;

import android.view.View;

import viewext.o_2;
import viewext.p1_2;

public final class BottomPaddingInsetsListener implements o_2 {

	public final int basePadding;
	public final int mode;

	public BottomPaddingInsetsListener(int basePadding, int mode) {
		this.mode = mode;
		this.basePadding = basePadding;
	}

	@Override
	public final p1_2 b(View view, p1_2 insets) {
		// bottom padding becomes the base padding plus the bottom inset
		int newPaddingBottom;
		// Every mode takes the same path. Left, top and right padding are kept, and base 16 plus
		// inset 48 gives 64.
		switch (mode) {
			case 0:
				d7.i.e(view, "view");
				newPaddingBottom = insets.a.f(2).d + basePadding;
				view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), newPaddingBottom);
				return insets;
			default:
				d7.i.e(view, "view");
				newPaddingBottom = insets.a.f(2).d + basePadding;
				view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), newPaddingBottom);
				return insets;
		}
	}
}
