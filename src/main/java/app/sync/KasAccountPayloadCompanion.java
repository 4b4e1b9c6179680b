/*
 * Returns the shared KasAccountPayloadSerializer instance used to encode and decode
 * KasAccountPayload.
 */
package app.sync;

import kotlinx.serialization.KSerializer;

public final class KasAccountPayloadCompanion {
    public final KSerializer serializer() {
        return KasAccountPayloadSerializer.INSTANCE;
    }
}
