/*
 * Holds one immutable count line: an opnameId, a productId, copied product name and unit text, and
 * a system quantity next to a physical quantity. No difference between the two quantities is
 * computed here, so callers derive any adjustment themselves. There is only the full constructor,
 * with no defaults. equals, hashCode and toString cover all seven fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class StockOpnameItem {
    public final long id;

    public final long opnameId;

    public final long productId;

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String productName;

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String unit;

    /**
     * systemQty and physicalQty are independent doubles. equals compares them through
     * Double.compare, so 5.0 matches 5.0 but 0.0 does not match -0.0.
     */
    public final double systemQty;

    public final double physicalQty;

    public StockOpnameItem(long id, long opnameId, long productId, @org.jetbrains.annotations.NotNull()
    java.lang.String productName, @org.jetbrains.annotations.NotNull()
    java.lang.String unit, double systemQty, double physicalQty) {
        super();
        this.id = id;
        this.opnameId = opnameId;
        this.productId = productId;
        this.productName = productName;
        this.unit = unit;
        this.systemQty = systemQty;
        this.physicalQty = physicalQty;
    }

    /**
     * Compares the three ids, then the two strings null-safely, then both quantities; the first
     * mismatch returns false.
     */
    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StockOpnameItem)) {
            return false;
        }
        StockOpnameItem item = (StockOpnameItem) other;
        if (id != item.id) {
            return false;
        }
        if (opnameId != item.opnameId) {
            return false;
        }
        if (productId != item.productId) {
            return false;
        }
        if (!Intrinsics.areEqual(productName, item.productName)) {
            return false;
        }
        if (!Intrinsics.areEqual(unit, item.unit)) {
            return false;
        }
        if (Double.compare(systemQty, item.systemQty) != 0) {
            return false;
        }
        return Double.compare(physicalQty, item.physicalQty) == 0;
    }

    /**
     * productName and unit are both dereferenced, so either being null throws NullPointerException
     * here. The rest mirrors equals in order.
     */
    @java.lang.Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = result * 31 + (int) (opnameId ^ (opnameId >>> 32));
        result = result * 31 + (int) (productId ^ (productId >>> 32));
        result = result * 31 + productName.hashCode();
        result = result * 31 + unit.hashCode();
        long bits = Double.doubleToLongBits(systemQty);
        result = result * 31 + (int) (bits ^ (bits >>> 32));
        bits = Double.doubleToLongBits(physicalQty);
        return result * 31 + (int) (bits ^ (bits >>> 32));
    }

    @java.lang.Override
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "StockOpnameItem(id=" + id + ", opnameId=" + opnameId + ", productId=" + productId + ", productName="
                + productName + ", unit=" + unit + ", systemQty=" + systemQty + ", physicalQty=" + physicalQty + ")";
    }
}
