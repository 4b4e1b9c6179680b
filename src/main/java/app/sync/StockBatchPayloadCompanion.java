/*
 * Returns StockBatchPayloadSerializer.INSTANCE as this type's kotlinx serializer.
 */
package app.sync;

import kotlinx.serialization.KSerializer;

public final class StockBatchPayloadCompanion {
    public final KSerializer serializer() {
        return StockBatchPayloadSerializer.INSTANCE;
    }
}
