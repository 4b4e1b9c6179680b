/*
 * An immutable, serializable record of one stock batch: product sync id, quantity in, cost price,
 * supplier and receipt time. One constructor serves the serializer and checks a presence mask,
 * while the other serves direct use and rejects null strings. Equality and hashing cover all five
 * fields.
 */
package app.sync;

import app.fragment.FragmentUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class StockBatchPayload {
    public static final StockBatchPayloadCompanion Companion = new StockBatchPayloadCompanion();
    public final double costPrice;
    public final String productSyncId;
    public final long receivedAt;
    public final String supplier;
    public final double qtyIn;

    public StockBatchPayload(int i, String str, double d, double d2, String str2, long j) {
        // Bits 0 to 4 of the mask mark the five fields as read, and all are required: 31 passes,
        // but 15, with bit 4 clear, throws the missing-field exception.
        if (31 != (i & 31)) {
            PluginExceptionsKt.throwMissingFieldException(i, 31, StockBatchPayloadSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.productSyncId = str;
        this.qtyIn = d;
        this.costPrice = d2;
        this.supplier = str2;
        this.receivedAt = j;
    }

    /**
     * The argument order differs from the field order: the two doubles come first, qtyIn then
     * costPrice, then receivedAt, then the two strings.
     */
    public StockBatchPayload(double d, double d2, long j, String productSyncId, String supplier) {
        Intrinsics.checkNotNullParameter(productSyncId, "productSyncId");
        Intrinsics.checkNotNullParameter(supplier, "supplier");
        this.productSyncId = productSyncId;
        this.qtyIn = d;
        this.costPrice = d2;
        this.supplier = supplier;
        this.receivedAt = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StockBatchPayload)) {
            return false;
        }
        StockBatchPayload stockBatchPayload = (StockBatchPayload) obj;
        if (!Intrinsics.areEqual(this.productSyncId, stockBatchPayload.productSyncId)) {
            return false;
        }
        // Unlike ==, Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        if (Double.compare(this.qtyIn, stockBatchPayload.qtyIn) != 0) {
            return false;
        }
        if (Double.compare(this.costPrice, stockBatchPayload.costPrice) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.supplier, stockBatchPayload.supplier)) {
            return false;
        }
        return this.receivedAt == stockBatchPayload.receivedAt;
    }

    @Override
    public final int hashCode() {
        // Folds the five fields in equals order with multiplier 31, each double reduced through
        // its long bits to an int, so equal payloads hash alike.
        int hashCodeA = this.productSyncId.hashCode() * 31;
        long jDoubleToLongBits = Double.doubleToLongBits(this.qtyIn);
        int i = (hashCodeA + ((int) (jDoubleToLongBits ^ (jDoubleToLongBits >>> 32)))) * 31;
        long jDoubleToLongBits2 = Double.doubleToLongBits(this.costPrice);
        long j = this.receivedAt;
        return (FragmentUtils.hashCombine((i + ((int) (jDoubleToLongBits2 ^ (jDoubleToLongBits2 >>> 32)))) * 31, 31, this.supplier)) + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        return "StockBatchPayload(productSyncId=" + this.productSyncId + ", qtyIn=" + this.qtyIn + ", costPrice=" + this.costPrice
                + ", supplier=" + this.supplier + ", receivedAt=" + this.receivedAt + ")";
    }
}
