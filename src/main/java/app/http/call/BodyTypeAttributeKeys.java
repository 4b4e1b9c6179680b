/*
 * Holds one shared attribute key, typed by TypeInfo, that is created once when the class is
 * initialized.
 */
package app.http.call;

import io.ktor.util.AttributeKey;
import io.ktor.util.reflect.TypeInfo;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public abstract class BodyTypeAttributeKeys {
   public static final AttributeKey BodyTypeAttributeKey;

   static {
      // Only the nullable KType lookup is guarded, so class initialization still succeeds and the
      // key's TypeInfo then carries a null type.
      KClass type = Reflection.getOrCreateKotlinClass(TypeInfo.class);
      KType kotlinType = null;
      try {
         kotlinType = Reflection.nullableTypeOf(TypeInfo.class);
      } catch (Throwable e) {
         // the Kotlin type stays null when it cannot be resolved
      }
      BodyTypeAttributeKey = new AttributeKey("BodyTypeAttributeKey", new TypeInfo(type, kotlinType));
   }
}
