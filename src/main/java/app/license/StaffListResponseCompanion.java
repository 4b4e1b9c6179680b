/*
 * Hands out the single StaffListResponseSerializer instance.
 */
package app.license;

import kotlinx.serialization.KSerializer;

public final class StaffListResponseCompanion {
   public final KSerializer serializer() {
      return StaffListResponseSerializer.INSTANCE;
   }
}
