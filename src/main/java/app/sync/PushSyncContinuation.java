/*
 * Suspension frame for LicenseApi.pushSync, holding only the pending result and the resume state
 * between suspensions.
 */
package app.sync;

import app.license.LicenseApi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PushSyncContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final LicenseApi owner;

    public PushSyncContinuation(LicenseApi licenseApi, ContinuationImpl continuation) {
        super(continuation);
        this.owner = licenseApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // After storing the result, the high bit of state marks this as a resumption of pushSync.
        this.state |= Integer.MIN_VALUE;
        return this.owner.pushSync(null, null, this);
    }
}
