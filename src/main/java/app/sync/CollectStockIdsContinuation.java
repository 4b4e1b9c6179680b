/*
 * Holds the locals of SyncRepository.collectStockIds while it is suspended, among them the
 * changed-product id set, and calls back into it on resume.
 */
package app.sync;

import app.model.StockBatch;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of SyncRepository.collectStockIds.
 */
public final class CollectStockIdsContinuation extends ContinuationImpl {
    public SaleItemBatchPayload batch;
    public StockBatch cursor;
    public final SyncRepository repository;
    public Set items;
    public long offset;
    public SyncRowDto pending;
    public Object result;
    public int label;

    public CollectStockIdsContinuation(SyncRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks the call as a resume of this state rather than a
        // fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.repository.collectStockIds(null, null, this);
    }
}
