/*
 * Immutable cart entry pairing a product id and name with a quantity and a sell price, compared by
 * value over all four fields. withQuantity builds a modified copy instead of changing a line, and
 * equals and hashCode read the same four fields, so equal lines hash alike.
 */
package app.stock;

import app.fragment.FragmentUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CartLine {
   public final String productName;
   public final double quantity;
   public final double sellPrice;
   public final long productId;

   public CartLine(long productId, String productName, double quantity, double sellPrice) {
      super();
      Intrinsics.checkNotNullParameter(productName, "productName");
      this.productName = productName;
      this.quantity = quantity;
      this.sellPrice = sellPrice;
      this.productId = productId;

   }

   /**
    * Returns a new line with only the quantity replaced; e.g. a line for product 5 with quantity
    * 2.0 passed with 3.0 yields product 5, same name and price, quantity 3.0, and the original
    * line is unchanged.
    */
   public static CartLine withQuantity(CartLine line, double qty) {
      long productId = line.productId;
      String productName = line.productName;
      double sellPrice = line.sellPrice;
      Intrinsics.checkNotNullParameter(productName, "productName");
      return new CartLine(productId, productName, qty, sellPrice);
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CartLine)) {
         return false;
      } else {
         CartLine line = (CartLine)other;
         if (productId != line.productId) {
            return false;
         } else if (!Intrinsics.areEqual(productName, line.productName)) {
            return false;
         } else if (Double.compare(quantity, line.quantity) != 0) {
            return false;
         } else {
            return Double.compare(sellPrice, line.sellPrice) == 0;
         }
      }
   }

   public final int hashCode() {
      long id = productId;
      int hash = FragmentUtils.hashCombine((int) (id ^ id >>> 32) * 31, 31, productName);
      // Hashing the raw bit patterns of both doubles keeps hashCode consistent with the
      // Double.compare checks in equals.
      long quantityBits = Double.doubleToLongBits(quantity);
      long sellPriceBits = Double.doubleToLongBits(sellPrice);
      return (hash + (int) (quantityBits ^ quantityBits >>> 32)) * 31
              + (int) (sellPriceBits >>> 32 ^ sellPriceBits);
   }

   public final String toString() {
      return "CartLine(productId=" + productId + ", productName=" + productName + ", qty=" + quantity + ", sellPrice=" + sellPrice + ')';
   }
}
