/*
 * The failure case of SyncResult, carrying an error message; two failures are equal when their
 * messages are equal.
 */
package app.sync;

import app.fragment.FragmentUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SyncFailure extends SyncResult {

    public final String message;

    public SyncFailure(String message) {
        super();
        // A null message throws before assignment, so message is never null and hashCode can call
        // it directly.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncFailure)) {
            return false;
        }
        SyncFailure syncFailure = (SyncFailure) obj;
        return Intrinsics.areEqual(this.message, syncFailure.message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return FragmentUtils.concatThree("Failure(message=", this.message, ")");
    }
}
