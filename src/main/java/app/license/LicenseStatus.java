package app.license;

/** Status lisensi. */
public enum LicenseStatus {
    /** Lisensi aktif. */
    ACTIVE,
    /** Masa berlaku habis. */
    EXPIRED,
    /** Dicabut. */
    REVOKED,
    /** Belum pernah diaktifkan. */
    NOT_ACTIVATED,
    /** Offline, namun masih dalam batas toleransi. */
    OFFLINE_GRACE,
    /** Lisensi tidak valid. */
    INVALID
}
