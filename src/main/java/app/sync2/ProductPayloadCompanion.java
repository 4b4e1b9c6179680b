package app.sync2;

public final class ProductPayloadCompanion {
   /**
    * Returns the one shared serializer instance, the same object on every call.
    */
   public final z7.a_2 serializer() {
      return ProductPayloadSerializer.INSTANCE;
   }
}
