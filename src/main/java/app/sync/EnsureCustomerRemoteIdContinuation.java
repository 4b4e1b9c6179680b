package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EnsureCustomerRemoteIdContinuation extends ContinuationImpl {
    public String name;
    public Object result;
    public int state;
    public final SyncRepository this$0;

    public EnsureCustomerRemoteIdContinuation(SyncRepository sync, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = sync;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of state, then re-enters ensureCustomerRemoteId with this object
        // holding the progress.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.ensureCustomerRemoteId(null, this);
    }
}
