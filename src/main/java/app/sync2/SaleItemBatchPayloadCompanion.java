package app.sync2;

public final class SaleItemBatchPayloadCompanion {
   /**
    * Returns the one shared serializer instance, the same object for every call.
    */
   public final z7.a_2 serializer() {
      return SaleItemBatchPayloadSerializer.INSTANCE;
   }
}
