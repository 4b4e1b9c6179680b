/*
 * Returns the single shared RecipeItemPayloadSerializer instance to callers asking for a
 * serializer.
 */
package app.sync;

import kotlinx.serialization.KSerializer;

public final class RecipeItemPayloadCompanion {
   public final KSerializer serializer() {
      return RecipeItemPayloadSerializer.INSTANCE;
   }
}
