/*
 * Holds the result of a staff operation as an immutable value. Note the constructor takes the
 * message before the success flag. The message must not be null.
 */
package app.license;

import kotlin.jvm.internal.Intrinsics;

/** Hasil operasi staff. */
public final class StaffActionResult {
    public final boolean success;
    public final String message;

    public StaffActionResult(String message, boolean success) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.success = success;
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj
            || obj instanceof StaffActionResult
            && success == ((StaffActionResult) obj).success
            && Intrinsics.areEqual(message, ((StaffActionResult) obj).message);
    }

    @Override
    public int hashCode() {
        // For success true and an empty message, this gives 1231 * 31 + 0 = 38161.
        return (success ? 1231 : 1237) * 31 + message.hashCode();
    }

    @Override
    public String toString() {
        return "StaffActionResult(success=" + success + ", message=" + message + ")";
    }
}
