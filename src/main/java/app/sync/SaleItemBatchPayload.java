/*
 * Holds one immutable, serializable record tying a sale item to a stock batch by their sync ids,
 * with the quantity taken from that batch and its cost price at sale. Both constructors fill the
 * same four final fields: the serializer-facing one rejects input missing any field, and the
 * direct one rejects null ids. equals, hashCode and toString visit the fields in the same order,
 * ids first, then the two doubles.
 */
package app.sync;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.fragment.FragmentUtils;

@Serializable
public final class SaleItemBatchPayload {
    public static final SaleItemBatchPayloadCompanion Companion = new SaleItemBatchPayloadCompanion();
    public final String saleItemSyncId;
    public final String stockBatchSyncId;
    public final double qtyTaken;
    public final double costPriceAtSale;

    /** Used by the generated serializer; seen1 flags which fields were read. */
    public SaleItemBatchPayload(int seen1, String saleItemSyncId, String stockBatchSyncId, double qtyTaken,
            double costPriceAtSale) {
        // 15 is binary 1111, one bit per field, so all four must have been read; e.g. seen1 = 7
        // leaves the fourth bit clear, the masked value 7 differs from 15, and a missing-field
        // exception is raised.
        if (15 != (seen1 & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 15, SaleItemBatchPayloadSerializer.INSTANCE.getDescriptor());
            // Never reached, since the call above throws; it ends the branch so no final field is
            // left unassigned on this path.
            throw null;
        }
        this.saleItemSyncId = saleItemSyncId;
        this.stockBatchSyncId = stockBatchSyncId;
        this.qtyTaken = qtyTaken;
        this.costPriceAtSale = costPriceAtSale;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SaleItemBatchPayload)) {
            return false;
        }
        SaleItemBatchPayload other = (SaleItemBatchPayload) o;
        if (!Intrinsics.areEqual(saleItemSyncId, other.saleItemSyncId)) {
            return false;
        }
        if (!Intrinsics.areEqual(stockBatchSyncId, other.stockBatchSyncId)) {
            return false;
        }
        // Double.compare counts NaN equal to NaN and 0.0 unequal to -0.0, unlike ==, which keeps
        // equals consistent with the bit-based hashing below.
        if (Double.compare(qtyTaken, other.qtyTaken) != 0) {
            return false;
        }
        return Double.compare(costPriceAtSale, other.costPriceAtSale) == 0;
    }

    @Override
    public final int hashCode() {
        int result = FragmentUtils.hashCombine(saleItemSyncId.hashCode() * 31, 31, stockBatchSyncId);
        // Each double is hashed as Double.hashCode does, XOR-folding the high and low 32 bits of
        // its raw bits into one int.
        long qtyTakenBits = Double.doubleToLongBits(qtyTaken);
        long costPriceBits = Double.doubleToLongBits(costPriceAtSale);
        return (result + (int) (qtyTakenBits ^ qtyTakenBits >>> 32)) * 31
                + (int) (costPriceBits ^ costPriceBits >>> 32);
    }

    @Override
    public final String toString() {
        return FragmentUtils.newBuilderWithFive("SaleItemBatchPayload(saleItemSyncId=", saleItemSyncId, ", stockBatchSyncId=",
                stockBatchSyncId, ", qtyTaken=").append(qtyTaken)
                .append(", costPriceAtSale=").append(costPriceAtSale).append(")").toString();
    }

    public SaleItemBatchPayload(String saleItemSyncId, String stockBatchSyncId, double qtyTaken,
            double costPriceAtSale) {
        Intrinsics.checkNotNullParameter(saleItemSyncId, "saleItemSyncId");
        Intrinsics.checkNotNullParameter(stockBatchSyncId, "stockBatchSyncId");
        this.saleItemSyncId = saleItemSyncId;
        this.stockBatchSyncId = stockBatchSyncId;
        this.qtyTaken = qtyTaken;
        this.costPriceAtSale = costPriceAtSale;
    }
}
