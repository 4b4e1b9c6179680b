// Stand-in: a renamed name for kotlin.Unit; a is Unit.INSTANCE.
package o6;

import kotlin.Unit;

public final class v_2 {
    public static final Unit a = Unit.INSTANCE;

    private v_2() {
    }
}
