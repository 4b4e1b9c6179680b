package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import mutation.LocalMutationApplier;

/**
 * Keeps a long and a double local of a suspended computeProductTotals call across suspension.
 */
public final class ProductTotalsContinuation extends ContinuationImpl {
    public long J$0;
    public double D$0;
    public Object result;
    public int label;
    public final LocalMutationApplier this$0;

    public ProductTotalsContinuation(LocalMutationApplier localMutationApplier, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = localMutationApplier;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.computeProductTotals(0L, 0.0d, this);
    }
}
