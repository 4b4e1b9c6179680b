// Stand-in: a renamed name for kotlin.collections' collectionSizeOrDefault.
package p6;

import java.util.Collection;

public final class l_2 {
    private l_2() {
    }

    public static int a0(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }
}
