/*
 * Holds one immutable record that pairs a saleItemId with a stockBatchId, a quantity taken and a
 * cost price. Both amounts are doubles stored as passed, and nothing here reads or changes any
 * StockBatch. The short constructor sets id to 0 and can default syncId and updatedAt. equals,
 * hashCode and toString cover all seven fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class SaleItemBatch {
    public final long id;

    public final long saleItemId;

    public final long stockBatchId;

    public final double qtyTaken;

    /**
     * A plain double fixed at construction, so a later StockBatch with a different costPrice does
     * not change it.
     */
    public final double costPriceAtSale;
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String syncId;
    public final long updatedAt;

    public SaleItemBatch(long id, long saleItemId, long stockBatchId, double qtyTaken, double costPriceAtSale, @org.jetbrains.annotations.Nullable()
    java.lang.String syncId, long updatedAt) {
        super();
        this.id = id;
        this.saleItemId = saleItemId;
        this.stockBatchId = stockBatchId;
        this.qtyTaken = qtyTaken;
        this.costPriceAtSale = costPriceAtSale;
        this.syncId = syncId;
        this.updatedAt = updatedAt;
    }

    /**
     * Creates a record with id 0; each set bit in {@code defaults} replaces the matching
     * argument by its default (null syncId, current time for updatedAt).
     */
    public SaleItemBatch(long saleItemId, long stockBatchId, double qtyTaken, double costPriceAtSale, java.lang.String syncId, long updatedAt, int defaults) {
        // Reads only bits 0x20 and 0x40. defaults = 0x60 yields a null syncId and the current
        // time, and a bit such as 0x10 has no effect.
        this(0L, saleItemId, stockBatchId, qtyTaken, costPriceAtSale,
                (defaults & 0x20) != 0 ? null : syncId,
                (defaults & 0x40) != 0 ? System.currentTimeMillis() : updatedAt);
    }

    /**
     * Doubles compare through Double.compare, so a qtyTaken of 0.0 against -0.0 makes two records
     * unequal. syncId compares null-safely, so two nulls match.
     */
    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaleItemBatch)) {
            return false;
        }
        SaleItemBatch batch = (SaleItemBatch) other;
        if (id != batch.id) {
            return false;
        }
        if (saleItemId != batch.saleItemId) {
            return false;
        }
        if (stockBatchId != batch.stockBatchId) {
            return false;
        }
        if (Double.compare(qtyTaken, batch.qtyTaken) != 0) {
            return false;
        }
        if (Double.compare(costPriceAtSale, batch.costPriceAtSale) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(syncId, batch.syncId)) {
            return false;
        }
        return updatedAt == batch.updatedAt;
    }

    /**
     * Uses the same fields and order as equals, so equal records hash alike, and a null syncId
     * folds to 0.
     */
    @java.lang.Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = result * 31 + (int) (saleItemId ^ (saleItemId >>> 32));
        result = result * 31 + (int) (stockBatchId ^ (stockBatchId >>> 32));
        long bits = Double.doubleToLongBits(qtyTaken);
        result = result * 31 + (int) (bits ^ (bits >>> 32));
        bits = Double.doubleToLongBits(costPriceAtSale);
        result = result * 31 + (int) (bits ^ (bits >>> 32));
        result = result * 31 + (syncId == null ? 0 : syncId.hashCode());
        return result * 31 + (int) (updatedAt ^ (updatedAt >>> 32));
    }

    @java.lang.Override
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "SaleItemBatch(id=" + id + ", saleItemId=" + saleItemId + ", stockBatchId=" + stockBatchId
                + ", qtyTaken=" + qtyTaken + ", costPriceAtSale=" + costPriceAtSale + ", syncId=" + syncId
                + ", updatedAt=" + updatedAt + ")";
    }
}
