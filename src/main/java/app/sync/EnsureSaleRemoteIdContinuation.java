/*
 * Coroutine frame for SyncRepository.ensureSaleRemoteId that keeps a string value and the resume
 * state between suspensions.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EnsureSaleRemoteIdContinuation extends ContinuationImpl {
    public String name;
    public Object result;
    public int state;
    public final SyncRepository owner;

    public EnsureSaleRemoteIdContinuation(SyncRepository sync, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sync;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit of state tells ensureSaleRemoteId that this frame is resuming, not starting
        // a new call.
        this.state |= Integer.MIN_VALUE;
        return this.owner.ensureSaleRemoteId(null, this);
    }
}
