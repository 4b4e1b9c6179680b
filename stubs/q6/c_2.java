// Stand-in: a renamed name for kotlin.collections.builders.ListBuilder(capacity), a plain list.
package q6;

import java.util.ArrayList;

public final class c_2 extends ArrayList<Object> {
    public c_2(int capacity) {
        super(capacity);
    }
}
