/*
 * Carries the decoded result of a sync pull: a success flag, status and message text, a list of
 * rows and a hasMore flag. Only success must be present when decoding; the serializer-facing
 * constructor fills every other absent field with a default of empty text, an empty list or false.
 * $childSerializers supplies the rows list serializer lazily, by field index, for the generated
 * serializer to use.
 */
package app.sync;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.fragment.FragmentUtils;

@Serializable
public final class SyncPullResponse {
    public static final SyncPullResponseCompanion Companion = new SyncPullResponseCompanion();
    public static final Lazy[] $childSerializers;
    public final boolean success;
    public final String status;
    public final String message;
    public final List rows;
    public final boolean hasMore;

    static {
        // Builds a List serializer whose elements use SyncRowDtoSerializer; kept as a factory so
        // it is created only when first needed.
        kotlin.jvm.functions.Function0 rowsSerializerFactory = () -> kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(SyncRowDtoSerializer.INSTANCE);
        // Index 3 matches rows, the fourth field, and the other slots stay null. PUBLICATION lets
        // concurrent first calls each run the factory, but every caller sees the first stored
        // result.
        $childSerializers = new Lazy[]{null, null, null, LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, rowsSerializerFactory), null};
    }

    /** Used by the generated serializer; absent optional fields take their defaults. */
    public SyncPullResponse(int seen1, boolean success, String status, String message, List rows, boolean hasMore) {
        // Only bit 0, success, is required; e.g. seen1 = 9 (binary 01001) reads success and rows,
        // leaving status and message empty and hasMore false.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, SyncPullResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.success = success;
        if ((seen1 & 2) == 0) {
            this.status = "";
        } else {
            this.status = status;
        }
        if ((seen1 & 4) == 0) {
            this.message = "";
        } else {
            this.message = message;
        }
        if ((seen1 & 8) == 0) {
            this.rows = CollectionsKt.emptyList();
        } else {
            this.rows = rows;
        }
        if ((seen1 & 0x10) == 0) {
            this.hasMore = false;
            // Returning here skips the final assignment, so hasMore is assigned exactly once on
            // each path.
            return;
        }
        this.hasMore = hasMore;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SyncPullResponse)) {
            return false;
        }
        SyncPullResponse other = (SyncPullResponse) o;
        if (success != other.success) {
            return false;
        }
        if (!Intrinsics.areEqual(status, other.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(rows, other.rows)) {
            return false;
        }
        return hasMore == other.hasMore;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int result = FragmentUtils.hashCombine(FragmentUtils.hashCombine((success ? 1231 : 1237) * 31, 31, status), 31, message);
        return (rows.hashCode() + result) * 31 + (hasMore ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "SyncPullResponse(success=" + success + ", status=" + status + ", message=" + message + ", rows="
                + rows + ", hasMore=" + hasMore + ")";
    }
}
