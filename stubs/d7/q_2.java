// Stand-in: a renamed name for kotlin.jvm.internal.Reflection: a is getOrCreateKotlinClass and c
// typeOf, handing on to them.
package d7;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class q_2 {
    private q_2() {
    }

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KType c(Class javaClass) {
        return Reflection.typeOf(javaClass);
    }
}
