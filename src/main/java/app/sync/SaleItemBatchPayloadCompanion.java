/*
 * Returns the single shared SaleItemBatchPayloadSerializer instance to callers asking for a
 * serializer.
 */
package app.sync;

import kotlinx.serialization.KSerializer;

public final class SaleItemBatchPayloadCompanion {
   public final KSerializer serializer() {
      return SaleItemBatchPayloadSerializer.INSTANCE;
   }
}
