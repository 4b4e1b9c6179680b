/*
 * Keeps the locals of SyncRepository.collectTransactionIds, such as its stock batch payload and id
 * set, between suspensions, and re-enters the method once resumed.
 */
package app.sync;

import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of SyncRepository.collectTransactionIds.
 */
public final class CollectTransactionIdsContinuation extends ContinuationImpl {
    public StockBatchPayload payload;
    public final SyncRepository repository;
    public Set items;
    public long offset;
    public SyncRowDto pending;
    public Object result;
    public int label;

    public CollectTransactionIdsContinuation(SyncRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value the awaited step resumed with, which collectTransactionIds reads when it
        // continues.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.collectTransactionIds(null, null, this);
    }
}
