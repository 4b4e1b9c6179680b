/*
 * Returns the single shared ProductPayloadSerializer instance to callers asking for a serializer.
 */
package app.sync;

import kotlinx.serialization.KSerializer;

public final class ProductPayloadCompanion {
   public final KSerializer serializer() {
      return ProductPayloadSerializer.INSTANCE;
   }
}
