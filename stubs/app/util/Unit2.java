// Stand-in: a renamed name for kotlin.Unit; INSTANCE is Unit.INSTANCE.
package app.util;

import kotlin.Unit;

public final class Unit2 {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private Unit2() {
    }
}
