// Stand-in: renamed names for kotlin.text.StringsKt's replace (X0) and startsWith (Z0, its
// ignoreCase first), handing on to them.
package app.db;

import kotlin.text.StringsKt;

public final class q_2 {
    private q_2() {
    }

    public static String X0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean Z0(boolean ignoreCase, String text, String prefix) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
