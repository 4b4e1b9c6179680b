package app.focus;

import android.util.FloatProperty;

import com.google.android.material.focus.FocusRingDrawable;

/**
 * Animates a FocusRingDrawable under the property name "interpolation", reading and writing its
 * field l.
 */
public final class FocusRingInterpolationProperty extends FloatProperty {
    public FocusRingInterpolationProperty() {
        super("interpolation");
    }

    @Override
    public final Object get(Object object) {
        return Float.valueOf(((FocusRingDrawable) object).l);
    }

    public final void setValue(Object object, float value) {
        FocusRingDrawable fr = (FocusRingDrawable) object;
        fr.l = value;
        // The drawable must be invalidated, or the new value is not drawn until something else
        // triggers a redraw.
        fr.invalidateSelf();
    }
}
