/*
 * Exposes the shared SyncPullResponseSerializer instance as this response type's serializer.
 */
package app.sync;

import kotlinx.serialization.KSerializer;

public final class SyncPullResponseCompanion {
    public final KSerializer serializer() {
        return SyncPullResponseSerializer.INSTANCE;
    }
}
