/*
 * Holds one sync record made of two string ids and a double quantity, all immutable.
 * RecipeItemPayloadSerializer decodes fields into a three-bit mask and calls the mask constructor,
 * which throws unless all three are present. Other callers use the plain constructor, which
 * null-checks both ids. equals, hashCode and toString all use the same three fields in the same
 * order.
 */
package app.sync;

import app.fragment.FragmentUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RecipeItemPayload {
   /**
    * Companion whose serializer() returns RecipeItemPayloadSerializer.INSTANCE.
    */
   public static final RecipeItemPayloadCompanion Companion = new RecipeItemPayloadCompanion();
   public final String ingredientProductSyncId;
   public final double qtyPerUnit;
   public final String productSyncId;

   /**
    * Serializer path: all three bits are required. Example: mask 5 lacks ingredientProductSyncId,
    * and 5 & 7 = 5, not 7.
    */
   public RecipeItemPayload(int mask, String productSyncId, String ingredientProductSyncId, double qtyPerUnit) {
      if (7 != (mask & 7)) {
         PluginExceptionsKt.throwMissingFieldException(mask, 7, RecipeItemPayloadSerializer.INSTANCE.getDescriptor());
         // The throw ends this branch, so the final fields need no assignment on it.
         throw null;
      } else {
         this.productSyncId = productSyncId;
         this.ingredientProductSyncId = ingredientProductSyncId;
         this.qtyPerUnit = qtyPerUnit;
      }
   }

   /**
    * Both ids must be non-null or the Intrinsics check throws. qtyPerUnit is a primitive, so zero,
    * negative or NaN values are accepted as given.
    */
   public RecipeItemPayload(String productSyncId, String ingredientProductSyncId, double qtyPerUnit) {
      Intrinsics.checkNotNullParameter(productSyncId, "productSyncId");
      Intrinsics.checkNotNullParameter(ingredientProductSyncId, "ingredientProductSyncId");
      this.productSyncId = productSyncId;
      this.ingredientProductSyncId = ingredientProductSyncId;
      this.qtyPerUnit = qtyPerUnit;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RecipeItemPayload)) {
         return false;
      } else {
         RecipeItemPayload that = (RecipeItemPayload)other;
         if (!Intrinsics.areEqual(this.productSyncId, that.productSyncId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.ingredientProductSyncId, that.ingredientProductSyncId)) {
            return false;
         } else {
            // Double.compare makes NaN equal to itself and separates 0.0 from -0.0, consistent
            // with the bit-based hash.
            return Double.compare(this.qtyPerUnit, that.qtyPerUnit) == 0;
         }
      }
   }

   public int hashCode() {
      // productSyncId seeds the hash and ingredientProductSyncId is combined next. The bits of the
      // double are then added without a further multiply by 31.
      int result = this.productSyncId.hashCode();
      result = FragmentUtils.hashCombine(result * 31, 31, this.ingredientProductSyncId);
      // Folds the 64 bits of qtyPerUnit into an int, as Double.hashCode does.
      long bits = Double.doubleToLongBits(this.qtyPerUnit);
      return result + (int)(bits ^ bits >>> 32);
   }

   public String toString() {
      String productSyncId = this.productSyncId;
      String ingredientProductSyncId = this.ingredientProductSyncId;
      double qtyPerUnit = this.qtyPerUnit;
      // Lists the three fields in declaration order inside RecipeItemPayload(...).
      return FragmentUtils.newBuilderWithFive("RecipeItemPayload(productSyncId=", productSyncId, ", ingredientProductSyncId=", ingredientProductSyncId, ", qtyPerUnit=").append(qtyPerUnit).append(")").toString();
   }
}
