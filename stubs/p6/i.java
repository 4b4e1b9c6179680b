// Stand-in: a renamed name for kotlin.collections' listOf (J) and setOf (X) over arrays.
package p6;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;

public final class i {
    private i() {
    }

    public static List J(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    public static Set X(Object[] elements) {
        return SetsKt.setOf(elements);
    }
}
