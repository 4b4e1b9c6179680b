package app.sync2;

public final class RecipeItemPayloadCompanion {
   /**
    * Returns the one shared serializer instance, identical on every call.
    */
   public final z7.a_2 serializer() {
      return RecipeItemPayloadSerializer.INSTANCE;
   }
}
