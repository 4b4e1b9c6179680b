/*
 * Resume frame for SyncRepository.buildSaleChanges. The slots named by a type letter keep the
 * method's values across suspension, grouped by type, together with the step index and the awaited
 * value.
 */
package app.sync;

import app.model.Sale;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BuildSaleChangesContinuation extends ContinuationImpl {
    /**
     * J$ fields are long slots, L$ fields object slots, Z$0 a boolean slot and D$ fields double
     * slots. Their names give their types, not their meanings.
     */
    public long J$0;
    public long J$1;
    public List L$0;
    public Iterator L$1;
    public Sale L$2;
    public Collection L$3;
    public Object L$4;
    public String L$5;
    public String L$6;
    public String L$7;
    public String L$8;
    public String L$9;
    public boolean Z$0;
    public double D$0;
    public double D$1;
    public double D$2;
    public double D$3;
    public double D$4;
    public double D$5;
    public Object result;
    public int label;
    public final SyncRepository owner;

    public BuildSaleChangesContinuation(SyncRepository syncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = syncRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label tells buildSaleChanges to restore its values from the slots above
        // and continue at the saved step.
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildSaleChanges(0L, this);
    }
}
