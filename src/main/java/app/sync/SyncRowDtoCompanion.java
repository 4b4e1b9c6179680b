/*
 * Returns the shared SyncRowDtoSerializer instance that kotlinx.serialization uses for sync rows.
 */
package app.sync;

import kotlinx.serialization.KSerializer;

public final class SyncRowDtoCompanion {
    public final KSerializer serializer() {
        return SyncRowDtoSerializer.INSTANCE;
    }
}
