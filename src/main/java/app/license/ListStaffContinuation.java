/*
 * Resume frame for LicenseApi.listStaff. Each resumption stores the awaited value in result and
 * calls listStaff again with this frame.
 */
package app.license;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class ListStaffContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LicenseApi owner;

    public ListStaffContinuation(LicenseApi licenseApi, ContinuationImpl completion) {
        super(completion);
        owner = licenseApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit distinguishes a resumption from a fresh listStaff call.
        label |= Integer.MIN_VALUE;
        return owner.listStaff(null, null, this);
    }
}
