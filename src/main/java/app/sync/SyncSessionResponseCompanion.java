/*
 * Gives the shared session response serializer through SyncSessionResponse's static Companion
 * field.
 */
package app.sync;

import kotlinx.serialization.KSerializer;

public final class SyncSessionResponseCompanion {
   public final KSerializer serializer() {
      return SyncSessionResponseSerializer.INSTANCE;
   }
}
