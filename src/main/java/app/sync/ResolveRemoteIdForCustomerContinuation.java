/*
 * Holds the state of SyncRepository.resolveRemoteIdForCustomer across a suspension and re-enters
 * that method on resume, with this object as its continuation.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveRemoteIdForCustomerContinuation extends ContinuationImpl {
    public long J$0;
    public int I$0;
    public Object result;
    public int label;
    public final SyncRepository owner;

    public ResolveRemoteIdForCustomerContinuation(SyncRepository syncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = syncRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A set top bit of label marks a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveRemoteIdForCustomer(null, this);
    }
}
