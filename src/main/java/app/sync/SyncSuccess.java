/*
 * Successful sync outcome holding the pushed and pulled counts, with value equality and hashing
 * over both.
 */
package app.sync;

public final class SyncSuccess extends SyncResult {
    public final int pushed;
    public final int pulled;

    public SyncSuccess(int pushed, int pulled) {
        this.pushed = pushed;
        this.pulled = pulled;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(!(obj instanceof SyncSuccess)) {
            return false;
        }

        if(this.pushed != ((SyncSuccess)obj).pushed) {
            return false;
        }

        if(this.pulled != ((SyncSuccess)obj).pulled) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Both counts take part in the hash: pushed 2 and pulled 5 give 2*31+5 = 67, and swapping
        // them gives 157, so order matters.
        return this.pushed * 0x1F + this.pulled;
    }

    @Override
    public String toString() {
        // The text form starts with "Success", not the class name SyncSuccess.
        return "Success(pushed=" + this.pushed + ", pulled=" + this.pulled + ")";
    }
}
