/*
 * Serializable value object holding a store's name, address, phone and footer note, compared field
 * by field. The marker constructor is the kotlinx.serialization decoding path and requires every
 * field; the plain constructor rejects any null string. StoreProfilePayloadCompanion exposes its
 * serializer.
 */
package app.sync;

import app.fragment.FragmentUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class StoreProfilePayload {
    public static final StoreProfilePayloadCompanion Companion = new StoreProfilePayloadCompanion();
    public final String address;
    public final String footerNote;
    public final String phone;
    public final String storeName;

    /**
     * A marker of 15 (0b1111) means all four strings were decoded; anything else, such as 11
     * (0b1011) with one bit unset, ends in a missing-field exception.
     */
    public StoreProfilePayload(int serializationConstructorMarker, String storeName, String address, String phone, String footerNote) {
        if((serializationConstructorMarker & 0xF) == 15) {
            this.storeName = storeName;
            this.address = address;
            this.phone = phone;
            this.footerNote = footerNote;
            return;
        }

        PluginExceptionsKt.throwMissingFieldException(serializationConstructorMarker, 15, StoreProfilePayloadSerializer.INSTANCE.getDescriptor());
        // The preceding call always throws; this line only satisfies Java's rule that final fields
        // be assigned on every completing path.
        throw null;
    }

    public StoreProfilePayload(String storeName, String address, String phone, String footerNote) {
        // Every string must be non-null, because hashCode calls hashCode on storeName and
        // footerNote directly and would otherwise fail later.
        Intrinsics.checkNotNullParameter(storeName, "storeName");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(footerNote, "footerNote");
        this.storeName = storeName;
        this.address = address;
        this.phone = phone;
        this.footerNote = footerNote;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(!(obj instanceof StoreProfilePayload)) {
            return false;
        }

        // Fields are checked in declaration order, and the first mismatch returns false without
        // looking further.
        if(!Intrinsics.areEqual(this.storeName, ((StoreProfilePayload)obj).storeName)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.address, ((StoreProfilePayload)obj).address)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.phone, ((StoreProfilePayload)obj).phone)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.footerNote, ((StoreProfilePayload)obj).footerNote)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // storeName is scaled by 31 before address and phone are folded in; footerNote's hash is
        // added last, unscaled.
        return this.footerNote.hashCode() + FragmentUtils.hashCombine(FragmentUtils.hashCombine(this.storeName.hashCode() * 0x1F, 0x1F, this.address), 0x1F, this.phone);
    }

    @Override
    public String toString() {
        StringBuilder builder0 = FragmentUtils.newBuilderWithFive("StoreProfilePayload(storeName=", this.storeName, ", address=", this.address, ", phone=");
        builder0.append(this.phone);
        builder0.append(", footerNote=");
        builder0.append(this.footerNote);
        builder0.append(")");
        return builder0.toString();
    }
}
