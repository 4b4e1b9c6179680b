/*
 * Holds the outcome of an authentication call as an immutable value with field-by-field equality.
 * The message is required, while the license key, expiry and owner may be null. A second
 * constructor takes a bit mask that forces chosen optional fields to null.
 */
package app.license;

import app.fragment.FragmentUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AuthResult {
    public final boolean success;
    public final String message;
    public final String licenseKey;
    public final String licenseExpiresAt;
    public final String ownerUsername;

    public AuthResult(boolean success, String message, String licenseKey, String licenseExpiresAt, String ownerUsername) {
        // A null message is rejected here, so hashCode can call message-dependent code without a
        // null guard.
        Intrinsics.checkNotNullParameter(message, "message");
        this.success = success;
        this.message = message;
        this.licenseKey = licenseKey;
        this.licenseExpiresAt = licenseExpiresAt;
        this.ownerUsername = ownerUsername;
    }

    /** Bit pada {@code mask} menandai parameter yang diganti null (nilai bawaan). */
    public AuthResult(int mask, String message, String licenseKey, String expiresAt, String ownerUsername, boolean success) {
        // Only bits 4, 8 and 16 are read, and other bits have no effect; mask 12 nulls licenseKey
        // and expiresAt but keeps ownerUsername.
        this(success, message, (mask & 4) != 0 ? null : licenseKey, (mask & 8) != 0 ? null : expiresAt, (mask & 16) != 0 ? null : ownerUsername);
    }

    @Override
    public boolean equals(Object o) {
        // The nullable fields are compared with Intrinsics.areEqual, so two null values count as
        // equal.
        return this == o
            || o instanceof AuthResult
            && success == ((AuthResult) o).success
            && Intrinsics.areEqual(message, ((AuthResult) o).message)
            && Intrinsics.areEqual(licenseKey, ((AuthResult) o).licenseKey)
            && Intrinsics.areEqual(licenseExpiresAt, ((AuthResult) o).licenseExpiresAt)
            && Intrinsics.areEqual(ownerUsername, ((AuthResult) o).ownerUsername);
    }

    public int hashCode() {
        // The seed is 1231 or 1237, the values Boolean.hashCode gives, times 31; each later field
        // adds its hash, or 0 for null, and multiplies by 31 except the last.
        int seed = (success ? 1231 : 1237) * 31;
        int hash = FragmentUtils.hashCombine(seed, 31, message);
        hash = (hash + (licenseKey == null ? 0 : licenseKey.hashCode())) * 31;
        hash = (hash + (licenseExpiresAt == null ? 0 : licenseExpiresAt.hashCode())) * 31;
        return hash + (ownerUsername == null ? 0 : ownerUsername.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("AuthResult(success=");
        sb.append(success);
        sb.append(", message=");
        sb.append(message);
        sb.append(", licenseKey=");
        sb.append(licenseKey);
        // Prints licenseExpiresAt under the shorter label expiresAt.
        sb.append(", expiresAt=");
        sb.append(licenseExpiresAt);
        sb.append(", ownerUsername=");
        sb.append(ownerUsername);
        sb.append(')');
        return sb.toString();
    }
}
