/*
 * Exposes the shared SaleItemPayloadSerializer instance as this payload's serializer.
 */
package app.sync;

import kotlinx.serialization.KSerializer;

public final class SaleItemPayloadCompanion {
    public final KSerializer serializer() {
        return SaleItemPayloadSerializer.INSTANCE;
    }
}
