/*
 * Immutable record of one amount posted against an account id, with a note, a source label, an
 * optional sale id, timestamps in milliseconds and an optional sync id. It has no copy method. The
 * full constructor rejects a null note or source, and the mask constructor sets id to 0 and fills
 * defaults for omitted values. equals and hashCode cover all nine fields; the amount is compared
 * through Double.compare and hashed by its bit pattern.
 */
package app.model;


import app.fragment.FragmentUtils;
import kotlin.jvm.internal.Intrinsics;

public final class KasMutation {

    public final long id;

    /**
     * Plain id value; nothing here checks that an account with this id exists.
     */
    public final long kasAccountId;

    public final double amount;
    public final String note;
    public final String source;

    /**
     * Boxed so that it can be null. equals compares values through Intrinsics.areEqual, not
     * references.
     */
    public final Long saleId;

    public final long createdAt;

    public final String syncId;

    public final long updatedAt;

    public KasMutation(long id, long kasAccountId, double amount, String note, String source, Long saleId, long createdAt, String syncId, long updatedAt) {
        Intrinsics.checkNotNullParameter(note, "note");
        Intrinsics.checkNotNullParameter(source, "source");
        this.id = id;
        this.kasAccountId = kasAccountId;
        this.amount = amount;
        this.note = note;
        this.source = source;
        this.saleId = saleId;
        this.createdAt = createdAt;
        this.syncId = syncId;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KasMutation)) {
            return false;
        }
        KasMutation kasMutation = (KasMutation) other;
        if (this.id != kasMutation.id) {
            return false;
        }
        if (this.kasAccountId != kasMutation.kasAccountId) {
            return false;
        }
        if (Double.compare(this.amount, kasMutation.amount) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note, kasMutation.note)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, kasMutation.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.saleId, kasMutation.saleId)) {
            return false;
        }
        if (this.createdAt != kasMutation.createdAt) {
            return false;
        }
        return Intrinsics.areEqual(this.syncId, kasMutation.syncId) && this.updatedAt == kasMutation.updatedAt;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        long accountId = this.kasAccountId;
        long amountBits = Double.doubleToLongBits(this.amount);
        int result = FragmentUtils.hashCombine(FragmentUtils.hashCombine((((int) (id ^ id >>> 32) * 31 + (int) (accountId ^ accountId >>> 32)) * 31
                + (int) (amountBits ^ amountBits >>> 32)) * 31, 31, this.note), 31, this.source);
        Long saleId = this.saleId;
        // saleId adds 0 when null, the same as syncId further on.
        int result2 = (result + (saleId == null ? 0 : saleId.hashCode())) * 31;
        long createdAt = this.createdAt;
        String syncId = this.syncId;
        int result3 = ((result2 + (int) (createdAt ^ createdAt >>> 32)) * 31 + (syncId != null ? syncId.hashCode() : 0)) * 31;
        long updatedAt = this.updatedAt;
        return result3 + (int) (updatedAt >>> 32 ^ updatedAt);
    }

    @Override
    public final String toString() {
        // The builder returned by FragmentUtils.newBuilderWithLong receives the remaining fields
        // in declaration order.
        StringBuilder sb = FragmentUtils.newBuilderWithLong(this.id, "KasMutation(id=", ", kasAccountId=");
        sb.append(this.kasAccountId);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", note=");
        sb.append(this.note);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", saleId=");
        sb.append(this.saleId);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", syncId=");
        sb.append(this.syncId);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Bit 16 sets source to "manual", 32 nulls saleId, 64 and 256 stamp createdAt and updatedAt
     * with the current time, and 128 nulls syncId. note has no default and must be non-null.
     * Example: mask 496 ignores the source, sale, sync and time arguments and gives a "manual"
     * entry with no sale, both times set to now.
     */
    public KasMutation(long kasAccountId, double amount, String note, String source, Long saleId, long createdAt, String syncId, long updatedAt, int mask) {
        this(0L, kasAccountId, amount, note, (mask & 16) != 0 ? "manual" : source, (mask & 32) != 0 ? null : saleId, (mask & 64) != 0 ? System.currentTimeMillis() : createdAt, (mask & 128) != 0 ? null : syncId, (mask & 256) != 0 ? System.currentTimeMillis() : updatedAt);
    }
}
