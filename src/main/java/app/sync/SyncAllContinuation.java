/*
 * Carries the state of SyncRepository.syncAll over a suspension; invokeSuspend hands control back
 * to syncAll with itself.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of SyncRepository.syncAll.
 */
public final class SyncAllContinuation extends ContinuationImpl {
    public int count;
    public Object result;
    public int label;
    public final SyncRepository repository;

    public SyncAllContinuation(SyncRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label tells syncAll that it is resuming from this state.
        this.label |= Integer.MIN_VALUE;
        return repository.syncAll(this);
    }
}
