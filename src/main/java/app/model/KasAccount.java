/*
 * Immutable record of a named account with a type, an active flag, an opening balance as a double,
 * timestamps in milliseconds and an optional sync id. The full constructor requires a non-null
 * name and type. The mask constructor creates a new account with id 0 and createdAt set to the
 * current time. copy keeps the identity fields and sets new content. equals compares the double
 * with Double.compare and hashCode uses its raw bits, so in both NaN equals NaN and 0.0 differs
 * from -0.0.
 */
package app.model;


import app.fragment.FragmentUtils;
import kotlin.jvm.internal.Intrinsics;

public final class KasAccount {

    public final long id;

    public final String name;

    public final String type;

    public final boolean isActive;

    public final double initialBalance;

    public final long createdAt;

    public final String syncId;

    public final long updatedAt;

    /**
     * A null name or type throws before any field is assigned; syncId may be null.
     */
    public KasAccount(long id, String name, String type, boolean isActive, double initialBalance, long createdAt, String syncId, long updatedAt) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.name = name;
        this.type = type;
        this.isActive = isActive;
        this.initialBalance = initialBalance;
        this.createdAt = createdAt;
        this.syncId = syncId;
        this.updatedAt = updatedAt;
    }

    // Each set bit of mask keeps the original's value; updatedAt is always replaced
    public static KasAccount copy(KasAccount account, String name, String type, boolean isActive, double initialBalance, long updatedAt, int mask) {
        // id, createdAt and syncId come from the original whatever the mask is. Bits 2 name, 4
        // type, 8 isActive and 16 initialBalance keep the original's value. Example: mask 30
        // together with a new updatedAt changes nothing but the timestamp.
        long id = account.id;
        String newName = (mask & 2) != 0 ? account.name : name;
        String newType = (mask & 4) != 0 ? account.type : type;
        boolean newActive = (mask & 8) != 0 ? account.isActive : isActive;
        double newBalance = (mask & 16) != 0 ? account.initialBalance : initialBalance;
        long createdAt = account.createdAt;
        String syncId = account.syncId;
        // The checks apply to the chosen values, so a null name is accepted when bit 2 is set.
        Intrinsics.checkNotNullParameter(newName, "name");
        Intrinsics.checkNotNullParameter(newType, "type");
        return new KasAccount(id, newName, newType, newActive, newBalance, createdAt, syncId, updatedAt);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KasAccount)) {
            return false;
        }
        KasAccount kasAccount = (KasAccount) other;
        if (this.id != kasAccount.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, kasAccount.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, kasAccount.type)) {
            return false;
        }
        if (this.isActive != kasAccount.isActive) {
            return false;
        }
        if (Double.compare(this.initialBalance, kasAccount.initialBalance) != 0) {
            return false;
        }
        if (this.createdAt != kasAccount.createdAt) {
            return false;
        }
        return Intrinsics.areEqual(this.syncId, kasAccount.syncId) && this.updatedAt == kasAccount.updatedAt;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // Starts from the id's folded long, then adds name, type and the active flag (1231 or
        // 1237) in field order, multiplying by 31 at each step.
        int result = (FragmentUtils.hashCombine(FragmentUtils.hashCombine((int) (id ^ id >>> 32) * 31, 31, this.name), 31, this.type) + (this.isActive ? 1231 : 1237)) * 31;
        long balanceBits = Double.doubleToLongBits(this.initialBalance);
        long createdAt = this.createdAt;
        String syncId = this.syncId;
        int result2 = (((result + (int) (balanceBits ^ balanceBits >>> 32)) * 31 + (int) (createdAt ^ createdAt >>> 32)) * 31
                + (syncId == null ? 0 : syncId.hashCode())) * 31;
        long updatedAt = this.updatedAt;
        // updatedAt is the last term, so it is added without another multiply by 31.
        return result2 + (int) (updatedAt >>> 32 ^ updatedAt);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("KasAccount(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", isActive=");
        sb.append(this.isActive);
        sb.append(", initialBalance=");
        sb.append(this.initialBalance);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", syncId=");
        sb.append(this.syncId);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(")");
        return sb.toString();
    }

    public KasAccount(String name, String type, boolean isActive, double initialBalance, String syncId, long updatedAt, int mask) {
        // Bit 8 forces isActive true, 64 nulls syncId and 128 stamps updatedAt with the current
        // time; other bits do nothing here. id is 0 and createdAt is the current time.
        this(0L, name, type, (mask & 8) != 0 ? true : isActive, initialBalance, System.currentTimeMillis(), (mask & 64) != 0 ? null : syncId, (mask & 128) != 0 ? System.currentTimeMillis() : updatedAt);
    }
}
