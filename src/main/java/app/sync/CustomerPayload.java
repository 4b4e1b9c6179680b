/*
 * Holds a customer's name, phone, address and note as an immutable value that
 * kotlinx.serialization reads and writes through CustomerPayloadSerializer, which the Companion
 * hands out. Callers use the four-string constructor, which rejects nulls. The serializer uses the
 * int-first constructor, passing a bitmask of the elements it decoded. equals, hashCode and
 * toString all cover the same four fields, so payloads with equal strings behave as one map or set
 * key.
 */
package app.sync;

import app.fragment.FragmentUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CustomerPayload {
    public static final CustomerPayloadCompanion Companion = new CustomerPayloadCompanion();

    public final String address;

    public final String name;

    public final String note;

    public final String phone;

    /**
     * Used by the serializer. All four fields (mask 15) are required, and their values are not
     * null-checked.
     */
    public CustomerPayload(int i, String str, String str2, String str3, String str4) {
        // i & 15 keeps the four low bits. For example, i = 11 (binary 1011) lacks bit 2 (address),
        // so 11 != 15 and the exception reports that field through the serializer's descriptor.
        if (15 != (i & 15)) {
            PluginExceptionsKt.throwMissingFieldException(i, 15, CustomerPayloadSerializer.INSTANCE.getDescriptor());
            // This ends the path, so no field is ever assigned from incomplete input.
            throw null;
        }
        // str to str4 map to name, phone, address and note, matching serializer indices 0 to 3.
        this.name = str;
        this.phone = str2;
        this.address = str3;
        this.note = str4;
    }

    /**
     * Every argument must be non-null, since hashCode dereferences all four.
     */
    public CustomerPayload(String name, String phone, String address, String note) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(note, "note");
        this.name = name;
        this.phone = phone;
        this.address = address;
        this.note = note;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerPayload)) {
            return false;
        }
        CustomerPayload customerPayload = (CustomerPayload) obj;
        // areEqual compares strings by content and treats two nulls as equal.
        if (!Intrinsics.areEqual(this.name, customerPayload.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, customerPayload.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, customerPayload.address)) {
            return false;
        }
        return Intrinsics.areEqual(this.note, customerPayload.note);
    }

    @Override
    public final int hashCode() {
        // Fields are combined in the order name, phone, address, then note.
        return this.note.hashCode() + FragmentUtils.hashCombine(FragmentUtils.hashCombine(this.name.hashCode() * 31, 31, this.phone), 31, this.address);
    }

    @Override
    public final String toString() {
        // The builder already holds the first five pieces, so only address, note and the closing
        // parenthesis are appended after it.
        StringBuilder sbNewBuilderWithFive = FragmentUtils.newBuilderWithFive("CustomerPayload(name=", this.name, ", phone=", this.phone, ", address=");
        sbNewBuilderWithFive.append(this.address);
        sbNewBuilderWithFive.append(", note=");
        sbNewBuilderWithFive.append(this.note);
        sbNewBuilderWithFive.append(")");
        return sbNewBuilderWithFive.toString();
    }
}
