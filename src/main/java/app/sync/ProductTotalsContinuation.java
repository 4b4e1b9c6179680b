/*
 * Keeps the suspended state of LocalMutationApplier.computeProductTotals between resumptions: a
 * saved long, a saved double, the last resumed value and the label.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import mutation.LocalMutationApplier;

public final class ProductTotalsContinuation extends ContinuationImpl {
    public long J$0;
    public double D$0;
    public Object result;
    public int label;
    public final LocalMutationApplier owner;

    public ProductTotalsContinuation(LocalMutationApplier localMutationApplier, ContinuationImpl continuation) {
        super(continuation);
        this.owner = localMutationApplier;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the top bit of label, then re-enters computeProductTotals with this object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.computeProductTotals(0L, 0.0d, this);
    }
}
