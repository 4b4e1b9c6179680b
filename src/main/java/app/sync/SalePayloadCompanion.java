/*
 * Returns SalePayloadSerializer.INSTANCE as this type's kotlinx serializer.
 */
package app.sync;

import kotlinx.serialization.KSerializer;

public final class SalePayloadCompanion {
    public final KSerializer serializer() {
        return SalePayloadSerializer.INSTANCE;
    }
}
