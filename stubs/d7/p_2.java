// Stand-in: a renamed name for kotlin.jvm.internal.Ref.ObjectRef; b is its element.
package d7;

public final class p_2 {
    public Object b;
}
