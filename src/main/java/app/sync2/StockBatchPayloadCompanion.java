package app.sync2;

import z7.a_2;

/**
 * Gives access to the serializer of StockBatchPayload.
 */
public final class StockBatchPayloadCompanion {
    /**
     * Always returns the same StockBatchPayloadSerializer.INSTANCE.
     */
    public final a_2 serializer() {
        return StockBatchPayloadSerializer.INSTANCE;
    }
}
