/*
 * Serializable value object for an account: name, type, active flag and initial balance, compared
 * field by field. The marker constructor is the kotlinx.serialization decoding path and demands
 * all four fields; the plain constructor rejects null strings. KasAccountPayloadCompanion exposes
 * its serializer.
 */
package app.sync;

import app.fragment.FragmentUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class KasAccountPayload {
    public static final KasAccountPayloadCompanion Companion = new KasAccountPayloadCompanion();
    public final double initialBalance;
    public final boolean isActive;
    public final String name;
    public final String type;

    /**
     * Each of the marker's low four bits records one decoded field, so only 15 (0b1111) passes;
     * for example 7 (0b0111) leaves one field unread and ends in a missing-field exception.
     */
    public KasAccountPayload(int serializationConstructorMarker, String name, String type, boolean isActive, double initialBalance) {
        if((serializationConstructorMarker & 0xF) == 15) {
            this.name = name;
            this.type = type;
            this.isActive = isActive;
            this.initialBalance = initialBalance;
            return;
        }

        PluginExceptionsKt.throwMissingFieldException(serializationConstructorMarker, 15, KasAccountPayloadSerializer.INSTANCE.getDescriptor());
        // throwMissingFieldException always throws, so this line only lets the constructor end
        // without assigning the final fields.
        throw null;
    }

    public KasAccountPayload(String name, String type, boolean isActive, double initialBalance) {
        // A null name or type fails here rather than later in hashCode, which calls
        // name.hashCode() directly.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        this.name = name;
        this.type = type;
        this.isActive = isActive;
        this.initialBalance = initialBalance;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(!(obj instanceof KasAccountPayload)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.name, ((KasAccountPayload)obj).name)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.type, ((KasAccountPayload)obj).type)) {
            return false;
        }

        if(this.isActive != ((KasAccountPayload)obj).isActive) {
            return false;
        }

        // Double.compare makes NaN equal to NaN and keeps 0.0 apart from -0.0, consistent with
        // Double.hashCode.
        if(Double.compare(this.initialBalance, ((KasAccountPayload)obj).initialBalance) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // 0x4CF (1231) and 0x4D5 (1237) are the values Boolean.hashCode returns for true and
        // false; the balance hash is added last without a multiplier.
        return Double.hashCode(this.initialBalance) + (FragmentUtils.hashCombine(this.name.hashCode() * 0x1F, 0x1F, this.type) + (this.isActive ? 0x4CF : 0x4D5)) * 0x1F;
    }

    @Override
    public String toString() {
        StringBuilder builder0 = FragmentUtils.newBuilderWithFive("KasAccountPayload(name=", this.name, ", type=", this.type, ", isActive=");
        builder0.append(this.isActive);
        builder0.append(", initialBalance=");
        builder0.append(this.initialBalance);
        builder0.append(")");
        return builder0.toString();
    }
}
