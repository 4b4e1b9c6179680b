/*
 * Holds a decoded six-field response: a success flag, status and message text, accepted and total
 * counts, and a results list. Only success is required. When the object is built from decoded
 * data, each other field falls back to an empty string, zero or an empty list, which are the same
 * defaults SyncPushResponseSerializer leaves out on write. The results list uses a ListSerializer
 * of SyncPushResultDtoSerializer, created lazily and kept in the static childSerializers array
 * that the serializer reads at index 5.
 */
package app.sync;

import app.fragment.FragmentUtils;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SyncPushResponse {
    public static final SyncPushResponseCompanion Companion = new SyncPushResponseCompanion();
    /**
     * The array runs parallel to the element indexes. Only slot 5 is filled; the serializer uses
     * fixed singletons for the other indexes.
     */
    public static final Lazy[] childSerializers;

    public final boolean success;
    public final String status;
    public final String message;
    public final int accepted;
    public final int total;
    public final List results;

    static {
        kotlin.jvm.functions.Function0 resultsInitializer = () -> kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(SyncPushResultDtoSerializer.INSTANCE);
        // PUBLICATION mode lets concurrent first calls run the initializer more than once, but
        // every caller then sees a single published serializer.
        childSerializers = new Lazy[]{null, null, null, null, null, LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, resultsInitializer)};
    }

    /**
     * Dipakai serializer; field yang tidak terbaca memakai nilai bawaan.
     */
    public SyncPushResponse(int seen, boolean success, String status, String message, int accepted, int total, List results) {
        // success is the only required field. Without bit 1, throwMissingFieldException reports the mismatch against
        // the expected mask 1.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, SyncPushResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.success = success;
        // Each absent field takes the same default that the serializer omits on write. For
        // example, seen = 1 gives empty status and message, zero counts and CollectionsKt.emptyList() as results.
        if ((seen & 2) == 0) {
            this.status = "";
        } else {
            this.status = status;
        }
        if ((seen & 4) == 0) {
            this.message = "";
        } else {
            this.message = message;
        }

        if ((seen & 8) == 0) {
            this.accepted = 0;
        } else {
            this.accepted = accepted;
        }


        if ((seen & 16) == 0) {
            this.total = 0;
        } else {
            this.total = total;
        }
        if ((seen & 32) == 0) {
            this.results = CollectionsKt.emptyList();
        } else {
            this.results = results;
        }
    }

    /**
     * Compares all six fields. results is compared by List equality, so the same elements in a
     * different order do not match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SyncPushResponse)) {
            return false;
        }
        SyncPushResponse other = (SyncPushResponse) o;
        if (success != other.success) {
            return false;
        }
        if (!Intrinsics.areEqual(status, other.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        if (accepted != other.accepted) {
            return false;
        }
        if (total != other.total) {
            return false;
        }
        if (!Intrinsics.areEqual(results, other.results)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. status and
        // message go through FragmentUtils.hashAppend, then accepted and total are added with the
        // usual 31 multiplier.
        int partial = ((FragmentUtils.hashAppend(FragmentUtils.hashAppend((success ? 1231 : 1237) * 31, 31, status), 31, message) + accepted) * 31 + total) * 31;
        // results is not null-checked here; the decoding constructor puts an empty list in place
        // of a missing results element.
        return results.hashCode() + partial;
    }

    @Override
    public final String toString() {
        // Uses plain string concatenation, so null strings appear as the text null.
        return "SyncPushResponse(success=" + success + ", status=" + status + ", message=" + message + ", accepted=" + accepted + ", total=" + total
                + ", results=" + results + ")";
    }
}
