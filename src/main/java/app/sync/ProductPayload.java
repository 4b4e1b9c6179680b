/*
 * Holds one product record for sync as seven immutable fields, built either by callers through the
 * plain constructor or by ProductPayloadSerializer through the mask constructor. The serializer
 * reads fields into locals and a bit mask, then hands both to the mask constructor, which rejects
 * the record unless every field arrived. The plain constructor instead null-checks its four string
 * arguments. equals, hashCode and toString all cover the same seven fields, so a payload that is
 * rebuilt from its encoded form compares equal to the one that was sent.
 */
package app.sync;

import app.fragment.FragmentUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ProductPayload {
   /**
    * Shared companion; its serializer() returns ProductPayloadSerializer.INSTANCE, the same object
    * the mask constructor uses for its error descriptor.
    */
   public static final ProductPayloadCompanion Companion = new ProductPayloadCompanion();
   public final boolean isActive;
   public final boolean isComposite;
   public final String category;
   public final String name;
   public final double sellPrice;
   public final String sku;
   public final String unit;

   /**
    * Serializer path: all seven mask bits are required. Example: a missing isComposite gives mask
    * 63, and 63 & 127 = 63, not 127.
    */
   public ProductPayload(int mask, String sku, String name, String unit, double sellPrice, String category, boolean isActive, boolean isComposite) {
      if (127 != (mask & 127)) {
         PluginExceptionsKt.throwMissingFieldException(mask, 127, ProductPayloadSerializer.INSTANCE.getDescriptor());
         // Ending the branch with a throw lets the final fields stay unassigned on this path.
         throw null;
      } else {
         this.sku = sku;
         this.name = name;
         this.unit = unit;
         this.sellPrice = sellPrice;
         this.category = category;
         this.isActive = isActive;
         this.isComposite = isComposite;
      }
   }

   /**
    * Path for ordinary callers. No mask is involved, and a null sku, name, unit or category fails
    * the Intrinsics check before any field is set. sellPrice and the two flags are primitives, so
    * zero, negative or false values pass unchecked.
    */
   public ProductPayload(String sku, String name, String unit, double sellPrice, String category, boolean isActive, boolean isComposite) {
      Intrinsics.checkNotNullParameter(sku, "sku");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(unit, "unit");
      Intrinsics.checkNotNullParameter(category, "category");
      this.sku = sku;
      this.name = name;
      this.unit = unit;
      this.sellPrice = sellPrice;
      this.category = category;
      this.isActive = isActive;
      this.isComposite = isComposite;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProductPayload)) {
         return false;
      } else {
         ProductPayload that = (ProductPayload)other;
         if (!Intrinsics.areEqual(this.sku, that.sku)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.unit, that.unit)) {
            return false;
         } else if (Double.compare(this.sellPrice, that.sellPrice) != 0) {
            return false;
         } else if (!Intrinsics.areEqual(this.category, that.category)) {
            return false;
         } else if (this.isActive != that.isActive) {
            return false;
         } else {
            return this.isComposite == that.isComposite;
         }
      }
   }

   public int hashCode() {
      int result = this.sku.hashCode();
      // The chain folds in sku, name and unit, then sellPrice, category and the two flags, each
      // step multiplying by 31. Changing that order changes every hash value but not equality.
      result = FragmentUtils.hashCombine(FragmentUtils.hashCombine(result * 31, 31, this.name), 31, this.unit);
      // Folds the 64-bit pattern into 32 bits, giving the same result as Double.hashCode.
      long bits = Double.doubleToLongBits(this.sellPrice);
      result += (int)(bits ^ bits >>> 32);
      // 1231 and 1237 are the Boolean.hashCode values for true and false.
      result = FragmentUtils.hashCombine(result * 31, 31, this.category) + (this.isActive ? 1231 : 1237);
      // isComposite is folded in last, with the same 1231 or 1237 values used for isActive.
      boolean composite = this.isComposite;
      int compositeHash;
      if (composite) {
         compositeHash = 1231;
      } else {
         compositeHash = 1237;
      }

      return result * 31 + compositeHash;
   }

   public String toString() {
      String sku = this.sku;
      String name = this.name;
      String unit = this.unit;
      double sellPrice = this.sellPrice;
      String category = this.category;
      // The first five text pieces go through FragmentUtils.newBuilderWithFive, and the remaining
      // fields are appended in the same order that equals checks them.
      return FragmentUtils.newBuilderWithFive("ProductPayload(sku=", sku, ", name=", name, ", unit=").append(unit).append(", sellPrice=").append(sellPrice).append(", category=").append(category).append(", isActive=").append(this.isActive).append(", isComposite=").append(this.isComposite).append(")").toString();
   }
}
