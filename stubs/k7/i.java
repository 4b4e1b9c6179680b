// Stand-in: a renamed name for kotlin.text.StringsKt, handing on to it.
package k7;

import kotlin.text.StringsKt;

public final class i {
    private i() {
    }

    public static boolean l1(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence C1(CharSequence text) {
        return StringsKt.trim(text);
    }
}
