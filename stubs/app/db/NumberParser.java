// Stand-in: a renamed name for kotlin.text.StringsKt.toDoubleOrNull, handing on to it.
package app.db;

import kotlin.text.StringsKt;

public final class NumberParser {
    private NumberParser() {
    }

    public static Double parseDoubleOrNull(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
