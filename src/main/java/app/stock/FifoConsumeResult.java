/*
 * Value holder pairing a list of Long, Double, Double triples with a total cost, compared and
 * hashed by both values.
 */
package app.stock;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FifoConsumeResult {
   public final List<kotlin.Triple<Long, Double, Double>> consumedBatches;
   public final double totalCost;

   public FifoConsumeResult(List consumedBatches, double totalCost) {
      super();
      Intrinsics.checkNotNullParameter(consumedBatches, "consumedBatches");
      // The list is kept by reference, not copied, so later changes made through the caller's list
      // alter the results of equals and hashCode.
      this.consumedBatches = consumedBatches;
      this.totalCost = totalCost;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FifoConsumeResult)) {
         return false;
      } else {
         FifoConsumeResult result = (FifoConsumeResult)other;
         if (!Intrinsics.areEqual(this.consumedBatches, result.consumedBatches)) {
            return false;
         } else {
            // Double.compare makes totals of 0.0 and -0.0 unequal and two NaN totals equal.
            return Double.compare(this.totalCost, result.totalCost) == 0;
         }
      }
   }

   public final int hashCode() {
      // List hash times 31 plus the folded bits of totalCost, matching the two fields that equals
      // compares.
      int hash = this.consumedBatches.hashCode() * 31;
      long costBits = Double.doubleToLongBits(this.totalCost);
      return hash + (int)(costBits ^ costBits >>> 32);
   }

   public final String toString() {
      return "FifoConsumeResult(consumedBatches=" + this.consumedBatches + ", totalCost=" + this.totalCost + ")";
   }
}
