package app.license;

import u6.c_2;

/**
 * Holds the resumed value and the label for registerLicense.
 */
public final class StaffListContinuation extends c_2 {
    public Object result;
    public int label;
    public final LicenseApi owner;

    public StaffListContinuation(LicenseApi licenseApi, c_2 completion) {
        super(completion);
        owner = licenseApi;
    }

    @Override
    public final Object r(Object obj) {
        result = obj;
        // Sets the sign bit of label. The lower bits are kept.
        label |= Integer.MIN_VALUE;
        // Calls registerLicense again with null arguments and this object as the last argument.
        return owner.registerLicense(null, null, null, null, null, this);
    }
}
