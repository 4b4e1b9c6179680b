package app.sync;

import kotlinx.serialization.KSerializer;

/**
 * Gives access to the serializer of SyncPushResponse.
 */
public final class SyncPushResponseCompanion {
    /**
     * Always returns the same SyncPushResponseSerializer.INSTANCE.
     */
    public final KSerializer serializer() {
        return SyncPushResponseSerializer.INSTANCE;
    }
}
