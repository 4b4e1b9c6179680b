/*
 * Resume frame for SyncRepository.buildSaleItemChanges. Typed slots hold one long, a list, its
 * iterator, the current SaleItem and three strings across suspension.
 */
package app.sync;

import app.model.SaleItem;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BuildSaleItemChangesContinuation extends ContinuationImpl {
    /**
     * The J$ and L$ names mark long and object slots respectively. Their order gives the slot
     * number, not what each value means.
     */
    public long J$0;
    public List L$0;
    public Iterator L$1;
    public SaleItem L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public Object result;
    public int label;
    public final SyncRepository owner;

    public BuildSaleItemChangesContinuation(SyncRepository syncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = syncRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so buildSaleItemChanges restores these slots and
        // continues at the saved step.
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildSaleItemChanges(0L, this);
    }
}
