// Stand-in: androidx.core's ColorUtils keeps its per-thread scratch array private; this reads it
// by reflection, for app.ui.carousel.CarouselDebugDecoration.
package colors;

import androidx.core.graphics.ColorUtils;

import java.lang.reflect.Field;

public final class ColorHelper {
    public static final ThreadLocal tempArray = tempArray();

    private ColorHelper() {
    }

    private static ThreadLocal tempArray() {
        try {
            Field field = ColorUtils.class.getDeclaredField("TEMP_ARRAY");
            field.setAccessible(true);
            return (ThreadLocal) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
