/*
 * A serializable result for one pushed sync item: its syncId, whether it was accepted, and an
 * optional reason. The constructor requires syncId and accepted and fills reason only when the
 * mask shows it was read. Equality and hashing cover all three fields.
 */
package app.sync;

import app.fragment.FragmentUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SyncPushResultDto {
    public static final SyncPushResultDtoCompanion Companion = new SyncPushResultDtoCompanion();
    public final String syncId;
    public final boolean accepted;
    public final String reason;

    public SyncPushResultDto(int i, String str, String str2, boolean z) {
        // Bits 1 and 2 must both be set, while bit 4 tells whether reason was read; a mask of 3
        // passes and 2 fails. The arguments arrive as syncId, reason and then accepted.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, SyncPushResultDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.syncId = str;
        this.accepted = z;
        // An absent reason becomes null even if str2 holds a value.
        if ((i & 4) == 0) {
            this.reason = null;
        } else {
            this.reason = str2;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncPushResultDto)) {
            return false;
        }
        SyncPushResultDto syncPushResultDto = (SyncPushResultDto) obj;
        if (!Intrinsics.areEqual(this.syncId, syncPushResultDto.syncId)) {
            return false;
        }
        if (this.accepted != syncPushResultDto.accepted) {
            return false;
        }
        return Intrinsics.areEqual(this.reason, syncPushResultDto.reason);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; a null reason
        // adds 0.
        int iHashCode = ((this.syncId.hashCode() * 31) + (this.accepted ? 1231 : 1237)) * 31;
        String str = this.reason;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return FragmentUtils.appendTwoStrings(new StringBuilder("SyncPushResultDto(syncId=").append(this.syncId)
                .append(", accepted=").append(this.accepted).append(", reason="), this.reason, ")");
    }
}
