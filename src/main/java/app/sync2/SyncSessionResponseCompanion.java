package app.sync2;

public final class SyncSessionResponseCompanion {
   /**
    * Returns the one shared serializer instance; every call yields that same object.
    */
   public final z7.a_2 serializer() {
      return SyncSessionResponseSerializer.INSTANCE;
   }
}
