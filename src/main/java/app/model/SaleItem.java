/*
 * Holds one immutable line record: a saleId, a productId, a copied product name, quantity, unit
 * sell price, line total and line cost, plus a sync id and an update time. lineTotal and lineCost
 * are stored as given and are not derived here from qty and sellPrice, so callers must keep them
 * consistent. The short constructor sets id to 0 and can default syncId and updatedAt. equals,
 * hashCode and toString cover all ten fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class SaleItem {
    public final long id;

    public final long saleId;

    public final long productId;

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String productName;

    /**
     * A double, so fractional quantities such as 1.5 can be held.
     */
    public final double qty;

    public final double sellPrice;

    public final double lineTotal;

    public final double lineCost;
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String syncId;
    public final long updatedAt;

    /**
     * Copies arguments into fields with no validation, so any combination of ids and amounts is
     * accepted.
     */
    public SaleItem(long id, long saleId, long productId, @org.jetbrains.annotations.NotNull()
    java.lang.String productName, double qty, double sellPrice, double lineTotal, double lineCost, @org.jetbrains.annotations.Nullable()
    java.lang.String syncId, long updatedAt) {
        super();
        this.id = id;
        this.saleId = saleId;
        this.productId = productId;
        this.productName = productName;
        this.qty = qty;
        this.sellPrice = sellPrice;
        this.lineTotal = lineTotal;
        this.lineCost = lineCost;
        this.syncId = syncId;
        this.updatedAt = updatedAt;
    }

    /**
     * Creates an item with id 0; each set bit in {@code defaults} replaces the matching
     * argument by its default (null syncId, current time for updatedAt).
     */
    public SaleItem(long saleId, long productId, java.lang.String productName, double qty, double sellPrice, double lineTotal, double lineCost,
            java.lang.String syncId, long updatedAt, int defaults) {
        // Only bits 0x100 and 0x200 are read. defaults = 0x300 gives a null syncId and the current
        // time, defaults = 0 keeps both passed values, and any other bit is ignored.
        this(0L, saleId, productId, productName, qty, sellPrice, lineTotal, lineCost,
                (defaults & 0x100) != 0 ? null : syncId,
                (defaults & 0x200) != 0 ? System.currentTimeMillis() : updatedAt);
    }

    /**
     * Compares the three ids first, then the name, then the four doubles through Double.compare,
     * then syncId null-safely, then updatedAt. Two items that differ only in updatedAt are
     * unequal.
     */
    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaleItem)) {
            return false;
        }
        SaleItem item = (SaleItem) other;
        if (id != item.id) {
            return false;
        }
        if (saleId != item.saleId) {
            return false;
        }
        if (productId != item.productId) {
            return false;
        }
        if (!Intrinsics.areEqual(productName, item.productName)) {
            return false;
        }
        if (Double.compare(qty, item.qty) != 0) {
            return false;
        }
        if (Double.compare(sellPrice, item.sellPrice) != 0) {
            return false;
        }
        if (Double.compare(lineTotal, item.lineTotal) != 0) {
            return false;
        }
        if (Double.compare(lineCost, item.lineCost) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(syncId, item.syncId)) {
            return false;
        }
        return updatedAt == item.updatedAt;
    }

    /**
     * Combines the same ten fields as equals, in the same order. productName must be non-null, or
     * this throws NullPointerException.
     */
    @java.lang.Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = result * 31 + (int) (saleId ^ (saleId >>> 32));
        result = result * 31 + (int) (productId ^ (productId >>> 32));
        result = result * 31 + productName.hashCode();
        long bits = Double.doubleToLongBits(qty);
        result = result * 31 + (int) (bits ^ (bits >>> 32));
        bits = Double.doubleToLongBits(sellPrice);
        result = result * 31 + (int) (bits ^ (bits >>> 32));
        bits = Double.doubleToLongBits(lineTotal);
        result = result * 31 + (int) (bits ^ (bits >>> 32));
        bits = Double.doubleToLongBits(lineCost);
        result = result * 31 + (int) (bits ^ (bits >>> 32));
        result = result * 31 + (syncId == null ? 0 : syncId.hashCode());
        return result * 31 + (int) (updatedAt ^ (updatedAt >>> 32));
    }

    /**
     * Doubles use Java's default formatting, so a qty of 2 appears as 2.0.
     */
    @java.lang.Override
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "SaleItem(id=" + id + ", saleId=" + saleId + ", productId=" + productId + ", productName=" + productName
                + ", qty=" + qty + ", sellPrice=" + sellPrice + ", lineTotal=" + lineTotal + ", lineCost=" + lineCost
                + ", syncId=" + syncId + ", updatedAt=" + updatedAt + ")";
    }
}
