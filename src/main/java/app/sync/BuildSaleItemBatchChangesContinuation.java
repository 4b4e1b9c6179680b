/*
 * Resume frame for SyncRepository.buildSaleItemBatchChanges. It keeps the list, its iterator, the
 * current SaleItemBatch and three strings gathered for it, so work continues at that batch after a
 * suspension.
 */
package app.sync;

import app.model.SaleItemBatch;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BuildSaleItemBatchChangesContinuation extends ContinuationImpl {
    /**
     * since keeps the long argument, because the resumed call passes 0L and reads the real value
     * from here.
     */
    public long since;
    public List items;
    public Iterator iterator;
    public SaleItemBatch batch;
    public String firstText;
    public String secondText;
    public String thirdText;
    public Object result;
    /**
     * state is the step index, and invokeSuspend sets its sign bit to mark a resumption.
     */
    public int state;
    public final SyncRepository repository;

    public BuildSaleItemBatchChangesContinuation(SyncRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    /**
     * Dipanggil saat coroutine dilanjutkan; bit tertinggi state menandai lanjutan.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return repository.buildSaleItemBatchChanges(0L, this);
    }
}
