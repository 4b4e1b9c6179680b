/*
 * Kotlin coroutine frame for SyncRepository.ensureCustomerRemoteId, keeping a string value and the
 * resume state while that suspend call is paused.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EnsureCustomerRemoteIdContinuation extends ContinuationImpl {
    public String name;
    public Object result;
    public int state;
    public final SyncRepository owner;

    public EnsureCustomerRemoteIdContinuation(SyncRepository sync, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sync;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit lets the re-entered method tell a resumption apart from a fresh
        // call.
        this.state |= Integer.MIN_VALUE;
        return this.owner.ensureCustomerRemoteId(null, this);
    }
}
