// Stand-in: a renamed name for kotlin.jvm.functions.Function1; k is invoke.
package c7;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1 {
    Object k(Object first);

    @Override
    default Object invoke(Object first) {
        return k(first);
    }
}
