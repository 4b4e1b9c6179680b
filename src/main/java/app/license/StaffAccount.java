/*
 * Holds a staff account as an immutable value. The username and status are required, and createdAt
 * may be null. Equality and hashing cover all three fields.
 */
package app.license;

import app.fragment.FragmentUtils;
import kotlin.jvm.internal.Intrinsics;

public final class StaffAccount {
    public final String username;
    public final String status;
    public final String createdAt;

    public StaffAccount(String username, String status, String createdAt) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(status, "status");
        this.username = username;
        this.status = status;
        this.createdAt = createdAt;
    }

    @Override
    public boolean equals(Object o) {
        return this == o
            || o instanceof StaffAccount
            && Intrinsics.areEqual(username, ((StaffAccount) o).username)
            && Intrinsics.areEqual(status, ((StaffAccount) o).status)
            && Intrinsics.areEqual(createdAt, ((StaffAccount) o).createdAt);
    }

    public int hashCode() {
        // Starts from username's hash times 31, folds in status through FragmentUtils.hashCombine,
        // then adds createdAt's hash, or 0 when it is null.
        int r0 = FragmentUtils.hashCombine(username.hashCode() * 31, 31, status) + (createdAt == null ? 0 : createdAt.hashCode());
        return r0;
    }

    public String toString() {
        StringBuilder sb = FragmentUtils.newBuilderWithFive("StaffAccount(username=", username, ", status=", status, ", createdAt=");
        sb.append(createdAt);
        sb.append(')');
        return sb.toString();
    }
}
