package app.scan;

import java.util.regex.Pattern;

/**
 * Loading this class compiles a comma pattern; DEFAULT_VALUE is its only field.
 */
public abstract class SeparatorConstants {
    public static final int         DEFAULT_VALUE   = 0;

    static {
        // The compiled pattern is not kept.
        Pattern.compile(",");
    }
}
