// Stand-in: a renamed name for kotlin.collections.EmptyList; b is the empty list.
package p6;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class p_2 {
    public static final List b = CollectionsKt.emptyList();

    private p_2() {
    }
}
