package app.db.dao;

import kotlin.jvm.internal.Intrinsics;
import app.fragment.FragmentUtils;

public final class ProductPurchaseRow {
    public final double totalCost;
    public final String unit;
    public final long productId;
    public final String productName;
    public final double qtyIn;

    /**
     * Argument order is qtyIn, totalCost, productId, productName, unit; the two leading doubles
     * can be swapped without a compile error.
     */
    public ProductPurchaseRow(double qtyIn, double totalCost, long productId, String productName, String unit) {
        Intrinsics.checkNotNullParameter(productName, "productName");
        Intrinsics.checkNotNullParameter(unit, "unit");
        this.productId = productId;
        this.productName = productName;
        this.qtyIn = qtyIn;
        this.totalCost = totalCost;
        this.unit = unit;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductPurchaseRow)) {
            return false;
        }
        ProductPurchaseRow productPurchaseRow = (ProductPurchaseRow) obj;
        // Doubles compare with Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
        return this.productId == productPurchaseRow.productId && Intrinsics.areEqual(this.productName, productPurchaseRow.productName) && Double.compare(this.qtyIn, productPurchaseRow.qtyIn) == 0 && Double.compare(this.totalCost, productPurchaseRow.totalCost) == 0 && Intrinsics.areEqual(this.unit, productPurchaseRow.unit);
    }

    public int hashCode() {
        long id = this.productId;
        int hash = FragmentUtils.hashCombine(((int) (id ^ (id >>> 32))) * 31, 31, this.productName);
        // qtyIn 1.0 folds to 1072693248 before the *31.
        long bits = Double.doubleToLongBits(this.qtyIn);
        int hash2 = (hash + ((int) (bits ^ (bits >>> 32)))) * 31;
        long bits2 = Double.doubleToLongBits(this.totalCost);
        // unit.hashCode() is added last, with no further *31 after it.
        return this.unit.hashCode() + ((hash2 + ((int) (bits2 ^ (bits2 >>> 32)))) * 31);
    }

    public String toString() {
        long productId = this.productId;
        String productName = this.productName;
        double qtyIn = this.qtyIn;
        double totalCost = this.totalCost;
        String unit = this.unit;
        StringBuilder sb = new StringBuilder("ProductPurchaseRow(productId=");
        sb.append(productId);
        sb.append(", productName=");
        sb.append(productName);
        sb.append(", qtyIn=");
        sb.append(qtyIn);
        sb.append(", totalCost=");
        sb.append(totalCost);
        sb.append(", unit=");
        sb.append(unit);
        sb.append(")");
        return sb.toString();
    }
}
