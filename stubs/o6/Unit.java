// Stand-in: a renamed name for kotlin.Unit; a and INSTANCE are Unit.INSTANCE.
package o6;

public final class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
