// Stand-in: a renamed name for kotlinx.serialization.Serializable on the tree's Java DTOs, whose
// serializers are written out by hand and reached through their Companion.serializer().
package z7;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface e_2 {
}
