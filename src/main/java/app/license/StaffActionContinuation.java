package app.license;

import u6.c_2;

/**
 * Holds the resumed value and the label for login.
 */
public final class StaffActionContinuation extends c_2 {
    public Object result;
    public int label;
    public final LicenseApi owner;

    public StaffActionContinuation(LicenseApi licenseApi, c_2 completion) {
        super(completion);
        owner = licenseApi;
    }

    @Override
    public final Object r(Object obj) {
        result = obj;
        // Sets the sign bit of label. The lower bits are kept.
        label |= Integer.MIN_VALUE;
        // Calls login again with null arguments and this object as the last argument.
        return owner.login(null, null, null, null, this);
    }
}
