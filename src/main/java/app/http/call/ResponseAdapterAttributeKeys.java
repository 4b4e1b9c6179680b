/*
 * Holds one shared attribute key for a ResponseAdapter value. It is built once at class
 * initialization from the adapter's Kotlin class and, when it can be resolved, its nullable Kotlin
 * type.
 */
package app.http.call;

import io.ktor.client.request.ResponseAdapter;
import io.ktor.util.AttributeKey;
import io.ktor.util.reflect.TypeInfo;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public abstract class ResponseAdapterAttributeKeys {
   public static final AttributeKey ResponseAdapterAttributeKey;

   static {
      KClass type = Reflection.getOrCreateKotlinClass(ResponseAdapter.class);
      KType kotlinType = null;
      try {
         kotlinType = Reflection.nullableTypeOf(ResponseAdapter.class);
      } catch (Throwable e) {
         // the Kotlin type stays null when it cannot be resolved
      }
      // Code that stores and reads the adapter must use this same static key, because Attributes
      // lookups go through the key.
      ResponseAdapterAttributeKey = new AttributeKey("ResponseAdapterAttributeKey", new TypeInfo(type, kotlinType));
   }
}
