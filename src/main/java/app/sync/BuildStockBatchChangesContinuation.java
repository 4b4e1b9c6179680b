/*
 * Holds the locals of buildStockBatchChanges across its suspensions, such as the since value, the
 * batch iterator and the current batch, and re-enters that method on resume.
 */
package app.sync;

import app.model.StockBatch;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BuildStockBatchChangesContinuation extends ContinuationImpl {
    public long J$0;
    public List L$0;
    public Iterator L$1;
    public StockBatch L$2;
    public String L$3;
    public List L$4;
    public String L$5;
    public Object result;
    public int label;
    public final SyncRepository owner;

    public BuildStockBatchChangesContinuation(SyncRepository syncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = syncRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label tells the re-entered method that this call is a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildStockBatchChanges(0L, this);
    }
}
