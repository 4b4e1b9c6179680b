/*
 * Holds one sale as an immutable record of public final fields: invoice number, optional customer
 * and kasAccountId values, money amounts as doubles, payment method, timestamps, a sync id and a
 * deleted flag. Nothing is computed from the amounts, so total, change and cost are kept exactly
 * as passed. The second constructor sets id to 0 and can substitute defaults for the four trailing
 * fields. equals, hashCode and toString each cover all fifteen fields in declaration order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Sale {
    public final long id;

    @org.jetbrains.annotations.NotNull
    public final String invoiceNo;

    /**
     * Nullable; equals treats two null customerIds as equal, and hashCode folds a null to 0.
     */
    @org.jetbrains.annotations.Nullable
    public final java.lang.Long customerId;

    /**
     * Amounts are doubles, so a value such as 0.1 + 0.2 is kept inexactly, and equals compares
     * amounts exactly through Double.compare, with no tolerance.
     */
    public final double subtotal;

    public final double discount;

    public final double total;

    public final double totalCost;

    public final double paidAmount;

    public final double changeAmount;

    @org.jetbrains.annotations.NotNull
    public final String paymentMethod;

    @org.jetbrains.annotations.Nullable
    public final java.lang.Long kasAccountId;

    public final long createdAt;
    @org.jetbrains.annotations.Nullable
    public final java.lang.String syncId;
    public final long updatedAt;
    public final boolean isDeleted;

    /**
     * Stores every argument unchanged and runs no range or consistency check. A negative discount,
     * or a total that differs from subtotal minus discount, is accepted as given.
     */
    public Sale(long id, @org.jetbrains.annotations.NotNull()
    java.lang.String invoiceNo, @org.jetbrains.annotations.Nullable()
    java.lang.Long customerId, double subtotal, double discount, double total, double totalCost, double paidAmount, double changeAmount, @org.jetbrains.annotations.NotNull()
    java.lang.String paymentMethod, @org.jetbrains.annotations.Nullable()
    java.lang.Long kasAccountId, long createdAt, @org.jetbrains.annotations.Nullable()
    java.lang.String syncId, long updatedAt, boolean isDeleted) {
        super();
        this.id = id;
        this.invoiceNo = invoiceNo;
        this.customerId = customerId;
        this.subtotal = subtotal;
        this.discount = discount;
        this.total = total;
        this.totalCost = totalCost;
        this.paidAmount = paidAmount;
        this.changeAmount = changeAmount;
        this.paymentMethod = paymentMethod;
        this.kasAccountId = kasAccountId;
        this.createdAt = createdAt;
        this.syncId = syncId;
        this.updatedAt = updatedAt;
        this.isDeleted = isDeleted;
    }

    /**
     * Creates a sale with id 0; each set bit in {@code defaults} replaces the matching
     * argument by its default (current time for createdAt/updatedAt, null syncId, not deleted).
     */
    public Sale(java.lang.String invoiceNo, java.lang.Long customerId, double subtotal, double discount, double total, double totalCost, double paidAmount, double changeAmount,
            java.lang.String paymentMethod, java.lang.Long kasAccountId, long createdAt, java.lang.String syncId, long updatedAt, boolean isDeleted, int defaults) {
        // Example: defaults = 0x2800 (0x800 | 0x2000) stamps both createdAt and updatedAt with the
        // clock and keeps the passed syncId and isDeleted. The two clock reads are separate calls,
        // so the two values can differ by a millisecond. Bits below 0x800 change nothing, so
        // invoiceNo through kasAccountId always come from the arguments.
        this(0L, invoiceNo, customerId, subtotal, discount, total, totalCost, paidAmount, changeAmount, paymentMethod, kasAccountId,
                (defaults & 0x800) != 0 ? System.currentTimeMillis() : createdAt,
                (defaults & 0x1000) != 0 ? null : syncId,
                (defaults & 0x2000) != 0 ? System.currentTimeMillis() : updatedAt,
                (defaults & 0x4000) != 0 ? false : isDeleted);
    }

    /**
     * Checks fields in declaration order and returns at the first mismatch. Because doubles go
     * through Double.compare, NaN equals NaN while 0.0 and -0.0 count as different, which matches
     * the doubleToLongBits values that hashCode uses.
     */
    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Sale)) {
            return false;
        }
        Sale sale = (Sale) other;
        if (id != sale.id) {
            return false;
        }
        if (!Intrinsics.areEqual(invoiceNo, sale.invoiceNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(customerId, sale.customerId)) {
            return false;
        }
        if (Double.compare(subtotal, sale.subtotal) != 0) {
            return false;
        }
        if (Double.compare(discount, sale.discount) != 0) {
            return false;
        }
        if (Double.compare(total, sale.total) != 0) {
            return false;
        }
        if (Double.compare(totalCost, sale.totalCost) != 0) {
            return false;
        }
        if (Double.compare(paidAmount, sale.paidAmount) != 0) {
            return false;
        }
        if (Double.compare(changeAmount, sale.changeAmount) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(paymentMethod, sale.paymentMethod)) {
            return false;
        }
        if (!Intrinsics.areEqual(kasAccountId, sale.kasAccountId)) {
            return false;
        }
        if (createdAt != sale.createdAt) {
            return false;
        }
        if (!Intrinsics.areEqual(syncId, sale.syncId)) {
            return false;
        }
        if (updatedAt != sale.updatedAt) {
            return false;
        }
        return isDeleted == sale.isDeleted;
    }

    /**
     * Mirrors equals field by field with the multiply-by-31 fold. Longs and double bits fold their
     * high and low halves by XOR, and the 1231/1237 pair equals what Boolean.hashCode gives.
     * invoiceNo and paymentMethod are dereferenced directly, so a null in either throws
     * NullPointerException here.
     */
    @java.lang.Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = result * 31 + invoiceNo.hashCode();
        result = result * 31 + (customerId == null ? 0 : customerId.hashCode());
        long bits = Double.doubleToLongBits(subtotal);
        result = result * 31 + (int) (bits ^ (bits >>> 32));
        bits = Double.doubleToLongBits(discount);
        result = result * 31 + (int) (bits ^ (bits >>> 32));
        bits = Double.doubleToLongBits(total);
        result = result * 31 + (int) (bits ^ (bits >>> 32));
        bits = Double.doubleToLongBits(totalCost);
        result = result * 31 + (int) (bits ^ (bits >>> 32));
        bits = Double.doubleToLongBits(paidAmount);
        result = result * 31 + (int) (bits ^ (bits >>> 32));
        bits = Double.doubleToLongBits(changeAmount);
        result = result * 31 + (int) (bits ^ (bits >>> 32));
        result = result * 31 + paymentMethod.hashCode();
        result = result * 31 + (kasAccountId == null ? 0 : kasAccountId.hashCode());
        result = result * 31 + (int) (createdAt ^ (createdAt >>> 32));
        result = result * 31 + (syncId == null ? 0 : syncId.hashCode());
        result = result * 31 + (int) (updatedAt ^ (updatedAt >>> 32));
        return result * 31 + (isDeleted ? 1231 : 1237);
    }

    /**
     * Prints every field, and a null nullable field appears as the text null, e.g.
     * customerId=null.
     */
    @java.lang.Override
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "Sale(id=" + id + ", invoiceNo=" + invoiceNo + ", customerId=" + customerId + ", subtotal=" + subtotal
                + ", discount=" + discount + ", total=" + total + ", totalCost=" + totalCost + ", paidAmount=" + paidAmount
                + ", changeAmount=" + changeAmount + ", paymentMethod=" + paymentMethod + ", kasAccountId=" + kasAccountId
                + ", createdAt=" + createdAt + ", syncId=" + syncId + ", updatedAt=" + updatedAt + ", isDeleted="
                + isDeleted + ")";
    }
}
