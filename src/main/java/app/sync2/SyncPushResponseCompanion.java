package app.sync2;

import z7.a_2;

/**
 * Gives access to the serializer of SyncPushResponse.
 */
public final class SyncPushResponseCompanion {
    /**
     * Always returns the same SyncPushResponseSerializer.INSTANCE.
     */
    public final a_2 serializer() {
        return SyncPushResponseSerializer.INSTANCE;
    }
}
