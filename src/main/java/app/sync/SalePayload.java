/*
 * Holds one sale as an immutable value for sync: invoiceNo, customerSyncId, six amounts,
 * paymentMethod, kasAccountSyncId and createdAt. Two constructors fill it. The one taking a seen
 * mask checks that mask against SalePayloadSerializer's descriptor and requires every field. The
 * other one is for callers and rejects a null invoiceNo or paymentMethod. equals, hashCode and
 * toString each use all eleven fields in declaration order, so payloads with the same values
 * compare and hash alike.
 */
package app.sync;

import app.fragment.FragmentUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SalePayload {
    /**
     * Exposes serializer(), which returns SalePayloadSerializer.INSTANCE.
     */
    public static final SalePayloadCompanion Companion = new SalePayloadCompanion();
    /**
     * hashCode calls invoiceNo.hashCode() with no null guard, so this field is expected to be
     * non-null, as the caller constructor enforces.
     */
    public final String invoiceNo;
    /**
     * May be null: equals compares it through the null-safe Intrinsics.areEqual, and hashCode
     * counts null as 0.
     */
    public final String customerSyncId;
    /**
     * The six amounts are stored exactly as passed, with no cross-check between them in either
     * constructor.
     */
    public final double subtotal;
    public final double discount;
    public final double total;
    public final double totalCost;
    public final double paidAmount;
    public final double changeAmount;
    public final String paymentMethod;
    public final String kasAccountSyncId;
    public final long createdAt;

    /**
     * Dipakai serializer; bit pada seen menandai field yang terbaca, semuanya wajib ada.
     */
    public SalePayload(int seen, String invoiceNo, String customerSyncId, double subtotal, double discount, double total, double totalCost, double paidAmount, double changeAmount, String paymentMethod, String kasAccountSyncId, long createdAt) {
        // 0x7ff is 2047, which is the eleven low bits, one per field. All of them are required.
        // For example, seen = 0x7fe means invoiceNo is absent and it fails here. throw null only
        // runs if throwMissingFieldException returns, and it then raises NullPointerException.
        if (2047 != (seen & 0x7ff)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 2047, SalePayloadSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // After the mask check every argument is assigned as given, with no null checks, unlike
        // the caller constructor.
        this.invoiceNo = invoiceNo;
        this.customerSyncId = customerSyncId;
        this.subtotal = subtotal;
        this.discount = discount;
        this.total = total;
        this.totalCost = totalCost;
        this.paidAmount = paidAmount;
        this.changeAmount = changeAmount;
        this.paymentMethod = paymentMethod;
        this.kasAccountSyncId = kasAccountSyncId;
        this.createdAt = createdAt;
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch; strings go
     * through Intrinsics.areEqual, which treats two nulls as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SalePayload)) {
            return false;
        }
        SalePayload other = (SalePayload) o;
        if (!Intrinsics.areEqual(invoiceNo, other.invoiceNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(customerSyncId, other.customerSyncId)) {
            return false;
        }
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // matches the doubleToLongBits values that hashCode uses, so equal payloads always hash
        // alike.
        if (Double.compare(subtotal, other.subtotal) != 0) {
            return false;
        }
        if (Double.compare(discount, other.discount) != 0) {
            return false;
        }
        if (Double.compare(total, other.total) != 0) {
            return false;
        }
        if (Double.compare(totalCost, other.totalCost) != 0) {
            return false;
        }
        if (Double.compare(paidAmount, other.paidAmount) != 0) {
            return false;
        }
        if (Double.compare(changeAmount, other.changeAmount) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(paymentMethod, other.paymentMethod)) {
            return false;
        }
        if (!Intrinsics.areEqual(kasAccountSyncId, other.kasAccountSyncId)) {
            return false;
        }
        return createdAt == other.createdAt;
    }

    @Override
    public final int hashCode() {
        // Builds the hash as a multiply-by-31 chain in the same field order that equals uses.
        int invoiceHash = invoiceNo.hashCode() * 31;
        int customerHash = (invoiceHash + (customerSyncId == null ? 0 : customerSyncId.hashCode())) * 31;
        // Each amount is folded to an int as (int) (bits ^ bits >>> 32), the same formula
        // Double.hashCode uses; for example, 0.0 has bits 0 and contributes 0.
        long subtotalBits = Double.doubleToLongBits(subtotal);
        long discountBits = Double.doubleToLongBits(discount);
        long totalBits = Double.doubleToLongBits(total);
        long totalCostBits = Double.doubleToLongBits(totalCost);
        long paidAmountBits = Double.doubleToLongBits(paidAmount);
        long changeAmountBits = Double.doubleToLongBits(changeAmount);
        // After the six amounts, the running value and 31 are handed to FragmentUtils.hashAppend
        // together with paymentMethod.
        int paymentHash = FragmentUtils.hashAppend(((((((customerHash + (int) (subtotalBits ^ subtotalBits >>> 32)) * 31
                + (int) (discountBits ^ discountBits >>> 32)) * 31
                + (int) (totalBits ^ totalBits >>> 32)) * 31
                + (int) (totalCostBits ^ totalCostBits >>> 32)) * 31
                + (int) (paidAmountBits ^ paidAmountBits >>> 32)) * 31
                + (int) (changeAmountBits ^ changeAmountBits >>> 32)) * 31, 31, paymentMethod);
        int kasHash = (paymentHash + (kasAccountSyncId != null ? kasAccountSyncId.hashCode() : 0)) * 31;
        // createdAt is folded into 32 bits the same way; for example, createdAt = 1 contributes 1.
        return kasHash + (int) (createdAt ^ createdAt >>> 32);
    }

    @Override
    public final String toString() {
        return FragmentUtils.newBuilder("SalePayload(invoiceNo=", invoiceNo, ", customerSyncId=", customerSyncId, ", subtotal=").append(subtotal)
                .append(", discount=").append(discount).append(", total=").append(total).append(", totalCost=").append(totalCost)
                .append(", paidAmount=").append(paidAmount).append(", changeAmount=").append(changeAmount).append(", paymentMethod=")
                .append(paymentMethod).append(", kasAccountSyncId=").append(kasAccountSyncId).append(", createdAt=").append(createdAt).append(")")
                .toString();
    }

    /**
     * The constructor for callers. Only invoiceNo and paymentMethod go through checkNotNullParameter, so the
     * other strings are stored as given, null included.
     */
    public SalePayload(String invoiceNo, String customerSyncId, double subtotal, double discount, double total, double totalCost, double paidAmount, double changeAmount, String paymentMethod, String kasAccountSyncId, long createdAt) {
        Intrinsics.checkNotNullParameter(invoiceNo, "invoiceNo");
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        this.invoiceNo = invoiceNo;
        this.customerSyncId = customerSyncId;
        this.subtotal = subtotal;
        this.discount = discount;
        this.total = total;
        this.totalCost = totalCost;
        this.paidAmount = paidAmount;
        this.changeAmount = changeAmount;
        this.paymentMethod = paymentMethod;
        this.kasAccountSyncId = kasAccountSyncId;
        this.createdAt = createdAt;
    }

}
