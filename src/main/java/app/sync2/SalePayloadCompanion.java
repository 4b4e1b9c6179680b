package app.sync2;

import z7.a_2;

/**
 * Gives access to the serializer of SalePayload.
 */
public final class SalePayloadCompanion {
    /**
     * Always returns the same SalePayloadSerializer.INSTANCE.
     */
    public final a_2 serializer() {
        return SalePayloadSerializer.INSTANCE;
    }
}
