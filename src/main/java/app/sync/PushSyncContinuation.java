package app.sync;

import app.license.LicenseApi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PushSyncContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final LicenseApi this$0;

    public PushSyncContinuation(LicenseApi licenseRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = licenseRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // Sets the sign bit of state, then re-enters pushSync with this object holding the
        // progress.
        return this.this$0.pushSync(null, null, this);
    }
}
