/*
 * Hands out the single StaffActionResponseSerializer instance.
 */
package app.license;

import kotlinx.serialization.KSerializer;

public final class StaffActionResponseCompanion {
   public final KSerializer serializer() {
      return StaffActionResponseSerializer.INSTANCE;
   }
}
