/*
 * Lets an animator drive the private interpolation float of a FocusRingDrawable by reading and
 * writing it through reflection, then redrawing the drawable.
 */
package app.focus;

import android.util.FloatProperty;

import com.google.android.material.focus.FocusRingDrawable;

import java.lang.reflect.Field;

/**
 * Animates a FocusRingDrawable under the property name "interpolation", reading and writing its
 * field of that name, which the drawable keeps private.
 */
public final class FocusRingInterpolationProperty extends FloatProperty {
    /**
     * Looked up once when the class loads; if the field is absent, the IllegalStateException
     * thrown there fails class initialisation.
     */
    private static final Field INTERPOLATION = interpolationField();

    private static Field interpolationField() {
        try {
            Field field = FocusRingDrawable.class.getDeclaredField("interpolation");
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    public FocusRingInterpolationProperty() {
        super("interpolation");
    }

    @Override
    public final Object get(Object object) {
        try {
            return Float.valueOf(INTERPOLATION.getFloat((FocusRingDrawable) object));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The field write does not notify the drawable, so invalidateSelf is called to have it drawn
     * again with the new value.
     */
    public final void setValue(Object object, float value) {
        FocusRingDrawable fr = (FocusRingDrawable) object;
        try {
            INTERPOLATION.setFloat(fr, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        fr.invalidateSelf();
    }
}
