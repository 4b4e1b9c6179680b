/*
 * Returns the shared KasMutationPayloadSerializer instance used for that payload's serialization.
 */
package app.sync;

import kotlinx.serialization.KSerializer;

public final class KasMutationPayloadCompanion {
    public final KSerializer serializer() {
        return KasMutationPayloadSerializer.INSTANCE;
    }
}
