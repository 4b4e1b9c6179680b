/*
 * Immutable value with six fields that KasMutationPayloadSerializer reads and writes. The
 * serializer calls the marker constructor, which throws unless every field was decoded. The direct
 * constructor null-checks the three required strings. equals, hashCode and toString cover all six
 * fields, and saleSyncId is the one field allowed to be null throughout.
 */
package app.sync;

import app.fragment.FragmentUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class KasMutationPayload {
    public static final KasMutationPayloadCompanion Companion = new KasMutationPayloadCompanion();
    /**
     * equals compares amount with Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
     * which matches Double.hashCode.
     */
    public final double amount;
    public final long createdAt;
    public final String kasAccountSyncId;
    public final String note;
    public final String saleSyncId;
    public final String source;

    /**
     * Serializer path: six marker bits, one per field in declaration order. All must be set (63),
     * or the check below runs and the throw after it ends construction.
     */
    public KasMutationPayload(int serializationConstructorMarker, String kasAccountSyncId, double amount, String note, String source, String saleSyncId, long createdAt) {
        // Only the low six bits count. For example, marker 31 means createdAt was never read, so
        // the check fails.
        if((serializationConstructorMarker & 63) == 63) {
            this.kasAccountSyncId = kasAccountSyncId;
            this.amount = amount;
            this.note = note;
            this.source = source;
            this.saleSyncId = saleSyncId;
            this.createdAt = createdAt;
            return;
        }

        // throwMissingFieldException compares the marker with 63 to name the missing fields and
        // always throws. The throw null after it is unreachable and only lets Java accept that the
        // final fields are left unassigned on this path.
        PluginExceptionsKt.throwMissingFieldException(serializationConstructorMarker, 63, KasMutationPayloadSerializer.INSTANCE.getDescriptor());
        throw null;
    }

    /**
     * saleSyncId is the only reference left unchecked here, so it may be null.
     */
    public KasMutationPayload(String kasAccountSyncId, double amount, String note, String source, String saleSyncId, long createdAt) {
        Intrinsics.checkNotNullParameter(kasAccountSyncId, "kasAccountSyncId");
        Intrinsics.checkNotNullParameter(note, "note");
        Intrinsics.checkNotNullParameter(source, "source");
        this.kasAccountSyncId = kasAccountSyncId;
        this.amount = amount;
        this.note = note;
        this.source = source;
        this.saleSyncId = saleSyncId;
        this.createdAt = createdAt;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(!(obj instanceof KasMutationPayload)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.kasAccountSyncId, ((KasMutationPayload)obj).kasAccountSyncId)) {
            return false;
        }

        if(Double.compare(this.amount, ((KasMutationPayload)obj).amount) != 0) {
            return false;
        }

        if(!Intrinsics.areEqual(this.note, ((KasMutationPayload)obj).note)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.source, ((KasMutationPayload)obj).source)) {
            return false;
        }

        // Intrinsics.areEqual handles null, so two payloads that both lack saleSyncId are equal.
        if(!Intrinsics.areEqual(this.saleSyncId, ((KasMutationPayload)obj).saleSyncId)) {
            return false;
        }

        if(this.createdAt != ((KasMutationPayload)obj).createdAt) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds kasAccountSyncId, amount, note and source with multiplier 31.
        int combined = FragmentUtils.hashCombine(FragmentUtils.hashCombine((this.kasAccountSyncId.hashCode() * 0x1F + Double.hashCode(this.amount)) * 0x1F, 0x1F, this.note), 0x1F, this.source);
        String saleId = this.saleSyncId;
        // A null saleSyncId contributes 0, so hashCode works without it.
        int saleHash = saleId == null ? 0 : saleId.hashCode();

        // createdAt is added last without a multiplier, so for a null saleSyncId the result is
        // Long.hashCode(createdAt) + combined * 31.
        return Long.hashCode(this.createdAt) + (combined + saleHash) * 0x1F;
    }

    @Override
    public String toString() {
        // String concatenation prints a null saleSyncId as null instead of failing.
        return "KasMutationPayload(kasAccountSyncId=" + this.kasAccountSyncId + ", amount=" + this.amount + ", note=" + this.note
                + ", source=" + this.source + ", saleSyncId=" + this.saleSyncId + ", createdAt=" + this.createdAt + ")";
    }
}
