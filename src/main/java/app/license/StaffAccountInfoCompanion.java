/*
 * Hands out the single StaffAccountInfoSerializer instance.
 */
package app.license;

import kotlinx.serialization.KSerializer;

public final class StaffAccountInfoCompanion {
   public final KSerializer serializer() {
      return StaffAccountInfoSerializer.INSTANCE;
   }
}
