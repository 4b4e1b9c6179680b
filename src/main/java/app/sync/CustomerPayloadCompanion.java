/*
 * Returns the single CustomerPayloadSerializer instance on every call.
 */
package app.sync;

import kotlinx.serialization.KSerializer;

public final class CustomerPayloadCompanion {

    public final KSerializer serializer() {
        return CustomerPayloadSerializer.INSTANCE;
    }
}
