package app.license;

import z7.a_2;

public final class StaffAccountInfoCompanion {
   /**
    * Returns the same shared instance on every call.
    */
   public final a_2 serializer() {
      return StaffAccountInfoSerializer.INSTANCE;
   }
}
