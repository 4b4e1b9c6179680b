/*
 * Immutable record of a customer: an id, contact text fields, creation and update times in
 * milliseconds, an optional sync id and a deleted flag. The full constructor rejects a null name,
 * phone, address or note. The mask constructor builds a new record with id 0 and fills defaults
 * for the fields it omits. copy derives a changed record from an existing one. equals, hashCode
 * and toString cover all nine fields, so two records that differ only in updatedAt or isDeleted
 * are unequal.
 */
package app.model;


import app.fragment.FragmentUtils;
import kotlin.jvm.internal.Intrinsics;

public final class Customer {

    public final long id;

    public final String name;

    public final String phone;

    public final String address;

    public final String note;

    public final long createdAt;

    /**
     * May be null; equals accepts two nulls as equal and hashCode counts a null as 0.
     */
    public final String syncId;

    public final long updatedAt;

    public final boolean isDeleted;

    /**
     * A null name, phone, address or note makes the Intrinsics check throw before any field is
     * set; syncId may be null.
     */
    public Customer(long id, String name, String phone, String address, String note, long createdAt, String syncId, long updatedAt, boolean isDeleted) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(note, "note");
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.address = address;
        this.note = note;
        this.createdAt = createdAt;
        this.syncId = syncId;
        this.updatedAt = updatedAt;
        this.isDeleted = isDeleted;
    }

    // Each set bit of mask keeps the original's value; syncId is always kept
    public static Customer copy(Customer customer, long id, String name, String phone, String address, String note, long createdAt, long updatedAt, boolean isDeleted, int mask) {
        // Bits map as 1 id, 2 name, 4 phone, 8 address, 16 note, 32 createdAt, 128 updatedAt and
        // 256 isDeleted; bit 64 has no effect. Example: mask 509 (every bit but 2) keeps
        // everything and takes only the new name.
        long id2 = (mask & 1) != 0 ? customer.id : id;
        String name2 = (mask & 2) != 0 ? customer.name : name;
        String phone2 = (mask & 4) != 0 ? customer.phone : phone;
        String address2 = (mask & 8) != 0 ? customer.address : address;
        String note2 = (mask & 16) != 0 ? customer.note : note;
        long createdAt2 = (mask & 32) != 0 ? customer.createdAt : createdAt;
        String syncId = customer.syncId;
        long updatedAt2 = (mask & 128) != 0 ? customer.updatedAt : updatedAt;
        boolean isDeleted2 = (mask & 256) != 0 ? customer.isDeleted : isDeleted;
        // The checks run on the chosen values, so a null argument passes when its bit is set,
        // because the original's value is used instead.
        Intrinsics.checkNotNullParameter(name2, "name");
        Intrinsics.checkNotNullParameter(phone2, "phone");
        Intrinsics.checkNotNullParameter(address2, "address");
        Intrinsics.checkNotNullParameter(note2, "note");
        return new Customer(id2, name2, phone2, address2, note2, createdAt2, syncId, updatedAt2, isDeleted2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Customer)) {
            return false;
        }
        Customer customer = (Customer) other;
        return this.id == customer.id
                && Intrinsics.areEqual(this.name, customer.name)
                && Intrinsics.areEqual(this.phone, customer.phone)
                && Intrinsics.areEqual(this.address, customer.address)
                && Intrinsics.areEqual(this.note, customer.note)
                && this.createdAt == customer.createdAt
                && Intrinsics.areEqual(this.syncId, customer.syncId)
                && this.updatedAt == customer.updatedAt
                && this.isDeleted == customer.isDeleted;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // The string fields go through FragmentUtils.hashCombine in declaration order, each with
        // multiplier 31. Each long adds its high 32 bits xor its low 32 bits.
        int result = FragmentUtils.hashCombine(FragmentUtils.hashCombine(FragmentUtils.hashCombine(FragmentUtils.hashCombine((int) (id ^ id >>> 32) * 31, 31, this.name), 31, this.phone), 31, this.address), 31, this.note);
        long createdAt = this.createdAt;
        String syncId = this.syncId;
        int result2 = ((result + (int) (createdAt ^ createdAt >>> 32)) * 31 + (syncId == null ? 0 : syncId.hashCode())) * 31;
        long updatedAt = this.updatedAt;
        // A boolean adds 1231 or 1237, the values Boolean.hashCode uses, so records that are equal
        // always hash alike.
        return (result2 + (int) (updatedAt ^ updatedAt >>> 32)) * 31 + (this.isDeleted ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "Customer(id=" + this.id + ", name=" + this.name + ", phone=" + this.phone + ", address=" + this.address + ", note=" + this.note + ", createdAt=" + this.createdAt + ", syncId=" + this.syncId + ", updatedAt=" + this.updatedAt + ", isDeleted=" + this.isDeleted + ")";
    }

    /**
     * Bits 4, 8 and 16 blank phone, address and note to the empty string, 64 nulls syncId, 128
     * stamps updatedAt with the current time and 256 clears isDeleted. id is always 0 and
     * createdAt always the current time. The clock is read twice, so createdAt and updatedAt can
     * differ by a millisecond.
     */
    public Customer(String name, String phone, String address, String note, String syncId, long updatedAt, boolean isDeleted, int mask) {
        this(0L, name, (mask & 4) != 0 ? "" : phone, (mask & 8) != 0 ? "" : address, (mask & 16) != 0 ? "" : note, System.currentTimeMillis(), (mask & 64) != 0 ? null : syncId, (mask & 128) != 0 ? System.currentTimeMillis() : updatedAt, (mask & 256) != 0 ? false : isDeleted);
    }
}
