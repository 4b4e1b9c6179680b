/*
 * Sync outcome for an invalid session carrying a message; equality and hashing depend on that
 * message alone, and toString wraps it in a labelled form.
 */
package app.sync;

import app.fragment.FragmentUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SessionInvalid extends SyncResult {
    public final String message;

    public SessionInvalid(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(!(obj instanceof SessionInvalid)) {
            return false;
        }

        // Intrinsics.areEqual compares with equals and counts two null messages as equal.
        if(!Intrinsics.areEqual(this.message, ((SessionInvalid)obj).message)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        return FragmentUtils.concatThree("SessionInvalid(message=", this.message, ")");
    }
}
