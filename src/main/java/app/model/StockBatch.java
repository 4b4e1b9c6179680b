/*
 * Holds one immutable stock batch: product id, quantity received and remaining, unit cost,
 * supplier text, receipt time, sync id and update time. The short constructor sets id to 0 and can
 * default the two timestamps and the sync id. Every field is final, so copy is the way to get an
 * altered batch; it builds a new instance from an existing one and keeps id, productId and syncId.
 * qtyRemaining is stored as given, with no check against qtyIn.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class StockBatch {
    public final long id;

    public final long productId;

    public final double qtyIn;

    /**
     * No check ties this to qtyIn here, so a value above qtyIn or below zero is accepted.
     */
    public final double qtyRemaining;

    public final double costPrice;

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String supplier;

    public final long receivedAt;
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String syncId;
    public final long updatedAt;

    public StockBatch(long id, long productId, double qtyIn, double qtyRemaining, double costPrice, @org.jetbrains.annotations.NotNull()
    java.lang.String supplier, long receivedAt, @org.jetbrains.annotations.Nullable()
    java.lang.String syncId, long updatedAt) {
        super();
        this.id = id;
        this.productId = productId;
        this.qtyIn = qtyIn;
        this.qtyRemaining = qtyRemaining;
        this.costPrice = costPrice;
        this.supplier = supplier;
        this.receivedAt = receivedAt;
        this.syncId = syncId;
        this.updatedAt = updatedAt;
    }

    /**
     * Creates a batch with id 0; each set bit in {@code defaults} replaces the matching
     * argument by its default (current time for receivedAt/updatedAt, null syncId).
     */
    public StockBatch(long productId, double qtyIn, double qtyRemaining, double costPrice, java.lang.String supplier, long receivedAt,
            java.lang.String syncId, long updatedAt, int defaults) {
        // Reads bits 0x40, 0x80 and 0x100 only. defaults = 0x140 fills receivedAt and updatedAt
        // from two separate clock reads, which can differ, and keeps the passed syncId.
        this(0L, productId, qtyIn, qtyRemaining, costPrice, supplier,
                (defaults & 0x40) != 0 ? System.currentTimeMillis() : receivedAt,
                (defaults & 0x80) != 0 ? null : syncId,
                (defaults & 0x100) != 0 ? System.currentTimeMillis() : updatedAt);
    }

    /**
     * Copies {@code batch}, keeping id, productId and syncId; each set bit in {@code keep}
     * keeps the original value of the matching field instead of the given argument.
     */
    @org.jetbrains.annotations.NotNull()
    public static app.model.StockBatch copy(app.model.StockBatch batch, double qtyIn, double qtyRemaining, double costPrice,
            java.lang.String supplier, long receivedAt, long updatedAt, int keep) {
        // id and productId always come from the source batch, so no keep bit can change them.
        long id = batch.id;
        long productId = batch.productId;
        // Example: keep = 0x174 (4, 0x10, 0x20, 0x40, 0x100) keeps everything but qtyRemaining. So
        // copy(batch, 0, 7.0, 0, null, 0, 0, 0x174) changes only qtyRemaining, to 7.0. Arguments
        // for kept fields, including the null supplier, are ignored.
        double newQtyIn = (keep & 4) != 0 ? batch.qtyIn : qtyIn;
        double newQtyRemaining = (keep & 8) != 0 ? batch.qtyRemaining : qtyRemaining;
        double newCostPrice = (keep & 0x10) != 0 ? batch.costPrice : costPrice;
        java.lang.String newSupplier;
        if ((keep & 0x20) != 0) {
            newSupplier = batch.supplier;
        } else {
            newSupplier = supplier;
        }
        long newReceivedAt = (keep & 0x40) != 0 ? batch.receivedAt : receivedAt;
        // syncId has no keep bit. Bit 0x80 is never read, and the source's syncId is always
        // carried over.
        java.lang.String syncId = batch.syncId;
        // With bit 0x100 clear, the caller's updatedAt is used as is, because copy does not read
        // the clock itself.
        long newUpdatedAt = (keep & 0x100) != 0 ? batch.updatedAt : updatedAt;
        return new StockBatch(id, productId, newQtyIn, newQtyRemaining, newCostPrice, newSupplier, newReceivedAt, syncId, newUpdatedAt);
    }

    /**
     * Compares all nine fields. A result of copy therefore equals its source exactly when every
     * replaced value matches the original.
     */
    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StockBatch)) {
            return false;
        }
        StockBatch batch = (StockBatch) other;
        if (id != batch.id) {
            return false;
        }
        if (productId != batch.productId) {
            return false;
        }
        if (Double.compare(qtyIn, batch.qtyIn) != 0) {
            return false;
        }
        if (Double.compare(qtyRemaining, batch.qtyRemaining) != 0) {
            return false;
        }
        if (Double.compare(costPrice, batch.costPrice) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(supplier, batch.supplier)) {
            return false;
        }
        if (receivedAt != batch.receivedAt) {
            return false;
        }
        if (!Intrinsics.areEqual(syncId, batch.syncId)) {
            return false;
        }
        return updatedAt == batch.updatedAt;
    }

    /**
     * Uses the same fields and order as equals. supplier must be non-null, or this throws
     * NullPointerException.
     */
    @java.lang.Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = result * 31 + (int) (productId ^ (productId >>> 32));
        long bits = Double.doubleToLongBits(qtyIn);
        result = result * 31 + (int) (bits ^ (bits >>> 32));
        bits = Double.doubleToLongBits(qtyRemaining);
        result = result * 31 + (int) (bits ^ (bits >>> 32));
        bits = Double.doubleToLongBits(costPrice);
        result = result * 31 + (int) (bits ^ (bits >>> 32));
        result = result * 31 + supplier.hashCode();
        result = result * 31 + (int) (receivedAt ^ (receivedAt >>> 32));
        result = result * 31 + (syncId == null ? 0 : syncId.hashCode());
        return result * 31 + (int) (updatedAt ^ (updatedAt >>> 32));
    }

    @java.lang.Override
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "StockBatch(id=" + id + ", productId=" + productId + ", qtyIn=" + qtyIn + ", qtyRemaining=" + qtyRemaining
                + ", costPrice=" + costPrice + ", supplier=" + supplier + ", receivedAt=" + receivedAt + ", syncId="
                + syncId + ", updatedAt=" + updatedAt + ")";
    }
}
