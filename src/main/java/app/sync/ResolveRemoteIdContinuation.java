/*
 * Coroutine frame for SyncRepository.resolveRemoteIdForLocalId that keeps an updatedAt long and
 * the resume state across suspensions.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveRemoteIdContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SyncRepository owner;
    public long updatedAt;

    public ResolveRemoteIdContinuation(SyncRepository sync, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sync;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit lets resolveRemoteIdForLocalId recognize this frame as resuming
        // when re-entered.
        this.state |= Integer.MIN_VALUE;
        return this.owner.resolveRemoteIdForLocalId(0L, this);
    }
}
