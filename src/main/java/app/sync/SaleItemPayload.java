/*
 * Holds one immutable, serializable sale line: sale and product sync ids, a product name, and four
 * doubles for quantity, sell price, line total and line cost. The serializer-facing constructor
 * accepts input only when all seven fields were read. The direct constructor rejects null strings
 * but stores the doubles as given, so no relation between them is enforced here. equals, hashCode
 * and toString visit the fields in declaration order, strings before doubles.
 */
package app.sync;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.fragment.FragmentUtils;

@Serializable
public final class SaleItemPayload {
    public static final SaleItemPayloadCompanion Companion = new SaleItemPayloadCompanion();
    public final String saleSyncId;
    public final String productSyncId;
    public final String productName;
    public final double qty;
    public final double sellPrice;
    public final double lineTotal;
    public final double lineCost;

    /** Used by the generated serializer; seen1 flags which fields were read. */
    public SaleItemPayload(int seen1, String saleSyncId, String productSyncId, String productName, double qty,
            double sellPrice, double lineTotal, double lineCost) {
        // 127 is 0x7f, seven set bits for seven fields; e.g. seen1 = 63 clears the seventh bit, so
        // the masked 63 differs from 127 and a missing-field exception is raised.
        if (127 != (seen1 & 0x7f)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 127, SaleItemPayloadSerializer.INSTANCE.getDescriptor());
            // Unreachable, since the call above throws; it ends the branch so the final fields
            // need no assignment on this path.
            throw null;
        }
        this.saleSyncId = saleSyncId;
        this.productSyncId = productSyncId;
        this.productName = productName;
        this.qty = qty;
        this.sellPrice = sellPrice;
        this.lineTotal = lineTotal;
        this.lineCost = lineCost;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SaleItemPayload)) {
            return false;
        }
        SaleItemPayload other = (SaleItemPayload) o;
        if (!Intrinsics.areEqual(saleSyncId, other.saleSyncId)) {
            return false;
        }
        if (!Intrinsics.areEqual(productSyncId, other.productSyncId)) {
            return false;
        }
        if (!Intrinsics.areEqual(productName, other.productName)) {
            return false;
        }
        // Double.compare treats two NaNs as equal and 0.0 as different from -0.0, matching the
        // bit-level hashing in hashCode.
        if (Double.compare(qty, other.qty) != 0) {
            return false;
        }
        if (Double.compare(sellPrice, other.sellPrice) != 0) {
            return false;
        }
        if (Double.compare(lineTotal, other.lineTotal) != 0) {
            return false;
        }
        return Double.compare(lineCost, other.lineCost) == 0;
    }

    @Override
    public final int hashCode() {
        // The running hash is seeded with saleSyncId's hash times 31, then passed through
        // FragmentUtils.hashCombine with 31 and each further string in turn.
        int result = FragmentUtils.hashCombine(FragmentUtils.hashCombine(saleSyncId.hashCode() * 31, 31, productSyncId), 31, productName);
        long qtyBits = Double.doubleToLongBits(qty);
        long sellPriceBits = Double.doubleToLongBits(sellPrice);
        long lineTotalBits = Double.doubleToLongBits(lineTotal);
        long lineCostBits = Double.doubleToLongBits(lineCost);
        // Each double contributes its raw 64 bits XOR-folded to 32, and each earlier total is
        // multiplied by 31 before the next is added, so swapping two values such as qty and
        // sellPrice usually changes the hash.
        return (((result + (int) (qtyBits ^ qtyBits >>> 32)) * 31
                + (int) (sellPriceBits ^ sellPriceBits >>> 32)) * 31
                + (int) (lineTotalBits ^ lineTotalBits >>> 32)) * 31
                + (int) (lineCostBits ^ lineCostBits >>> 32);
    }

    @Override
    public final String toString() {
        return FragmentUtils.newBuilderWithFive("SaleItemPayload(saleSyncId=", saleSyncId, ", productSyncId=", productSyncId,
                ", productName=").append(productName)
                .append(", qty=").append(qty).append(", sellPrice=").append(sellPrice).append(", lineTotal=")
                .append(lineTotal).append(", lineCost=").append(lineCost).append(")").toString();
    }

    /**
     * Only the three strings are null-checked; the four doubles are stored without any check.
     */
    public SaleItemPayload(String saleSyncId, String productSyncId, String productName, double qty, double sellPrice,
            double lineTotal, double lineCost) {
        Intrinsics.checkNotNullParameter(saleSyncId, "saleSyncId");
        Intrinsics.checkNotNullParameter(productSyncId, "productSyncId");
        Intrinsics.checkNotNullParameter(productName, "productName");
        this.saleSyncId = saleSyncId;
        this.productSyncId = productSyncId;
        this.productName = productName;
        this.qty = qty;
        this.sellPrice = sellPrice;
        this.lineTotal = lineTotal;
        this.lineCost = lineCost;
    }
}
