// Stand-in: a renamed name for kotlin.text.StringsKt.toDoubleOrNull, handing on to it.
package k7;

import kotlin.text.StringsKt;

public final class p_2 {
    private p_2() {
    }

    public static Double Q0(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
