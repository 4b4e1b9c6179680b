// Stand-in: a renamed name for kotlin.collections.CollectionsKt: i0 joinToString with its
// defaults, e0 first, o0 removeAll(predicate).
package p6;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class j_2 {
    private j_2() {
    }

    /** joinToString(separator, prefix, postfix, ...); null arguments take the defaults. */
    public static String i0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items, separator == null ? ", " : separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }

    public static Object e0(List list) {
        return CollectionsKt.first(list);
    }

    public static boolean o0(List list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
