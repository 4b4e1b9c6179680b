/*
 * Holds a copyable set of focus-ring settings as a Drawable.ConstantState. Every setting starts at
 * Integer.MIN_VALUE, NaN, false or null, and the copy constructor carries each one across from a
 * source state. The copy gets its own bounds and state-set array, and, for the two shape model
 * types it rebuilds, its own shape. The delegate state is shared, not copied, and adds its
 * changing configurations to this state's. Drawables made here start from their own defaults and
 * do not read these fields.
 */
package app.focus;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import com.google.android.material.shape.ShapeAppearance;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.StateListShapeAppearanceModel;

import java.util.Arrays;

public final class FocusRingState extends Drawable.ConstantState {
    public int changingConfigurations = 0;
    public boolean focusRingStrokeColor = false;
    public int focusRingVisible = Integer.MIN_VALUE;
    public boolean focusRingWidth = false;
    public int focusRingPadding = Integer.MIN_VALUE;
    public int focusRingLeft = Integer.MIN_VALUE;
    public int focusRingTop = Integer.MIN_VALUE;
    public int focusRingRight = Integer.MIN_VALUE;
    public float focusRingBottom = Float.NaN;
    public int focusRingCornerRadius = Integer.MIN_VALUE;
    public float focusRingOffset = Float.NaN;
    public int focusRingAlpha = Integer.MIN_VALUE;
    public float focusRingColorIndex = Float.NaN;
    public int focusRingInsetLeft = Integer.MIN_VALUE;
    public float focusRingInsetTop = Float.NaN;
    public int focusRingInsetRight = Integer.MIN_VALUE;
    public float focusRingInsetBottom = Float.NaN;
    public int focusRingSpacing = Integer.MIN_VALUE;
    public ShapeAppearance hasFocusRing = null;
    public int focusRingMinWidth = Integer.MIN_VALUE;
    public int focusRingMinHeight = Integer.MIN_VALUE;
    public Rect bounds = null;
    /**
     * Taken from a new FocusRingDrawable, so creating any state also creates one drawable.
     */
    public int[] stateSet = new FocusRingDrawable().getFocusRingStateSet();
    /**
     * Stays null unless copied from a state that has one; getChangingConfigurations counts a null
     * delegate as 0.
     */
    public Drawable.ConstantState delegate;

    public FocusRingState(FocusRingState state) {
        // A null source leaves every field at its default.
        if (state != null) {
            this.delegate = state.delegate;
            this.changingConfigurations = state.changingConfigurations;
            this.focusRingStrokeColor = state.focusRingStrokeColor;
            this.focusRingVisible = state.focusRingVisible;
            this.focusRingWidth = state.focusRingWidth;
            this.focusRingPadding = state.focusRingPadding;
            this.focusRingLeft = state.focusRingLeft;
            this.focusRingTop = state.focusRingTop;
            this.focusRingRight = state.focusRingRight;
            this.focusRingBottom = state.focusRingBottom;
            this.focusRingCornerRadius = state.focusRingCornerRadius;
            this.focusRingOffset = state.focusRingOffset;
            this.focusRingAlpha = state.focusRingAlpha;
            this.focusRingColorIndex = state.focusRingColorIndex;
            this.focusRingInsetLeft = state.focusRingInsetLeft;
            this.focusRingInsetTop = state.focusRingInsetTop;
            this.focusRingInsetRight = state.focusRingInsetRight;
            this.focusRingInsetBottom = state.focusRingInsetBottom;
            this.focusRingSpacing = state.focusRingSpacing;
            this.focusRingMinWidth = state.focusRingMinWidth;
            this.focusRingMinHeight = state.focusRingMinHeight;
            // shape models with mutable parts are rebuilt so the copy does not share them
            ShapeAppearance shape = state.hasFocusRing;
            if (shape instanceof ShapeAppearanceModel) {
                this.hasFocusRing = ((ShapeAppearanceModel) shape).toBuilder().build();
            } else if (shape instanceof StateListShapeAppearanceModel) {
                this.hasFocusRing = ((StateListShapeAppearanceModel) shape).toBuilder().build();
            } else {
                // Any other ShapeAppearance type, and null, is shared with the source state.
                this.hasFocusRing = shape;
            }
            if (state.bounds != null) {
                // A new Rect keeps later changes to one state's bounds from reaching the other;
                // null bounds stay null.
                this.bounds = new Rect(state.bounds);
            }
            int[] iArr = state.stateSet;
            // Reading the length requires the source stateSet to be non-null; the copy is a
            // separate array of the same contents.
            this.stateSet = Arrays.copyOf(iArr, iArr.length);
        }
    }

    @Override
    public final int getChangingConfigurations() {
        Drawable.ConstantState constantState = this.delegate;
        // With a delegate reporting 0x4 and changingConfigurations 0x200 the result is 0x204; with
        // no delegate it is 0x200.
        return (constantState != null ? constantState.getChangingConfigurations() : 0) | this.changingConfigurations;
    }

    @Override
    public final Drawable newDrawable() {
        // FocusRingDrawable builds from its own state only, so a drawable made here starts from
        // the defaults, not from this state.
        return new FocusRingDrawable();
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        // The resources argument is ignored, just as in the no-argument form.
        return new FocusRingDrawable();
    }
}
