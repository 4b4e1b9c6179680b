/*
 * Holds a fixed array of four drawable resource ids.
 */
package app.ui;

public abstract class DrawableIds {
	public static final int[] drawableIds = new int[]{2131231156, 2131231157, 2131231154, 2131231160};
}
