/*
 * Returns the single SyncPushResultDtoSerializer instance on every call.
 */
package app.sync;

import kotlinx.serialization.KSerializer;

public final class SyncPushResultDtoCompanion {

    public final KSerializer serializer() {
        return SyncPushResultDtoSerializer.INSTANCE;
    }
}
