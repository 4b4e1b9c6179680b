/*
 * Immutable row record of five fields whose payload is kept as an untyped JsonElement. The
 * serializer builds it through the marker constructor, which throws unless all five fields were
 * decoded. Other code uses the direct constructor, which null-checks only entityType and syncId.
 * equals, hashCode and toString cover all five fields.
 */
package app.sync;

import app.fragment.FragmentUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SyncRowDto {
    public static final SyncRowDtoCompanion Companion = new SyncRowDtoCompanion();
    public final String entityType;
    public final boolean isDeleted;
    /**
     * Stored as a raw JsonElement, so its shape is not checked here, and equals relies on
     * JsonElement's own equality.
     */
    public final kotlinx.serialization.json.JsonElement payload;
    public final String syncId;
    public final long updatedAt;

    /**
     * Bits 0 to 4 of the marker stand for entityType, syncId, updatedAt, isDeleted and payload.
     * All five must be set (31).
     */
    public SyncRowDto(int serializationConstructorMarker, String entityType, String syncId, long updatedAt, boolean isDeleted, kotlinx.serialization.json.JsonElement payload) {
        // Only the low five bits are tested. For example, marker 30 lacks entityType and fails.
        if((serializationConstructorMarker & 31) == 31) {
            this.entityType = entityType;
            this.syncId = syncId;
            this.updatedAt = updatedAt;
            this.isDeleted = isDeleted;
            this.payload = payload;
            return;
        }

        // Reached when any bit is missing, for example marker 15 without payload. The throw below
        // means construction never completes.
        PluginExceptionsKt.throwMissingFieldException(serializationConstructorMarker, 31, SyncRowDtoSerializer.INSTANCE.getDescriptor());
        // throwMissingFieldException throws on its own. This statement is never reached and exists
        // so Java accepts the constructor ending without assigning the final fields.
        throw null;
    }

    /**
     * payload is not checked here, but hashCode calls payload.hashCode(), so it assumes a non-null
     * payload.
     */
    public SyncRowDto(String entityType, String syncId, long updatedAt, boolean isDeleted, kotlinx.serialization.json.JsonElement payload) {
        Intrinsics.checkNotNullParameter(entityType, "entityType");
        Intrinsics.checkNotNullParameter(syncId, "syncId");
        this.entityType = entityType;
        this.syncId = syncId;
        this.updatedAt = updatedAt;
        this.isDeleted = isDeleted;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(!(obj instanceof SyncRowDto)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.entityType, ((SyncRowDto)obj).entityType)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.syncId, ((SyncRowDto)obj).syncId)) {
            return false;
        }

        if(this.updatedAt != ((SyncRowDto)obj).updatedAt) {
            return false;
        }

        if(this.isDeleted != ((SyncRowDto)obj).isDeleted) {
            return false;
        }

        if(!Intrinsics.areEqual(this.payload, ((SyncRowDto)obj).payload)) {
            return false;
        }

        return true;
    }

    /**
     * The fold takes entityType, syncId, updatedAt and isDeleted in that order, then adds payload
     * without a multiplier. This covers the same five fields that equals compares, so equal rows
     * hash alike.
     */
    @Override
    public int hashCode() {
        // isDeleted adds 1231 for true and 1237 for false, as Boolean.hashCode does.
        return this.payload.hashCode() + ((Long.hashCode(this.updatedAt) + FragmentUtils.hashCombine(this.entityType.hashCode() * 0x1F, 0x1F, this.syncId)) * 0x1F + (this.isDeleted ? 1231 : 1237)) * 0x1F;
    }

    @Override
    public String toString() {
        // updatedAt, isDeleted and payload are appended after the helper's string prefix, and
        // StringBuilder prints a null payload as null.
        StringBuilder builder0 = FragmentUtils.newBuilderWithFive("SyncRowDto(entityType=", this.entityType, ", syncId=", this.syncId, ", updatedAt=");
        builder0.append(this.updatedAt);
        builder0.append(", isDeleted=");
        builder0.append(this.isDeleted);
        builder0.append(", payload=");
        builder0.append(this.payload);
        builder0.append(")");
        return builder0.toString();
    }
}
