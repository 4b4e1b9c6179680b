// Stand-in: a renamed name for kotlin.jvm.functions.Function3; h is invoke.
package c7;

import kotlin.jvm.functions.Function3;

public interface q_2 extends Function3 {
    Object h(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return h(first, second, third);
    }
}
