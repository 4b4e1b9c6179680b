/*
 * Keeps the suspended state of LocalMutationApplier.processProducts between resumptions: a saved
 * long, an iterator, the last resumed value and the label.
 */
package app.sync;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import mutation.LocalMutationApplier;

public final class ProductIterationContinuation extends ContinuationImpl {
    public long J$0;
    public Iterator L$0;
    public Object result;
    public int label;
    public final LocalMutationApplier owner;

    public ProductIterationContinuation(LocalMutationApplier localMutationApplier, ContinuationImpl continuation) {
        super(continuation);
        this.owner = localMutationApplier;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, then calls processProducts again with this object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processProducts(0L, this);
    }
}
