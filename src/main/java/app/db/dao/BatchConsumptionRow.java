/*
 * An immutable value pairing a quantity taken with whether its sale is deleted, with value-based
 * equality, hashing and text form.
 */
package app.db.dao;

public final class BatchConsumptionRow {
   public final double qtyTaken;
   public final boolean saleIsDeleted;

   public BatchConsumptionRow(double qtyTaken, boolean saleIsDeleted) {
      super();
      this.qtyTaken = qtyTaken;
      this.saleIsDeleted = saleIsDeleted;
   }

   public final String toString() {
      return "BatchConsumptionRow(qtyTaken=" + this.qtyTaken + ", saleIsDeleted=" + this.saleIsDeleted + ")";
   }

   public final int hashCode() {
      long bits = Double.doubleToLongBits(this.qtyTaken);
      // Matches Double.hashCode on qtyTaken, times 31, plus Boolean.hashCode's 1231 for true or
      // 1237 for false.
      return (int) (bits ^ bits >>> 32) * 31 + (this.saleIsDeleted ? 1231 : 1237);
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BatchConsumptionRow)) {
         return false;
      } else {
         BatchConsumptionRow row = (BatchConsumptionRow) other;
         // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, consistent with
         // the doubleToLongBits hash.
         if (Double.compare(this.qtyTaken, row.qtyTaken) != 0) {
            return false;
         } else {
            return this.saleIsDeleted == row.saleIsDeleted;
         }
      }
   }
}
