/*
 * Returns the shared StoreProfilePayloadSerializer instance used to encode and decode
 * StoreProfilePayload.
 */
package app.sync;

public final class StoreProfilePayloadCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return StoreProfilePayloadSerializer.INSTANCE;
    }
}
