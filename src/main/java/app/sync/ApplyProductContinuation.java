/*
 * Keeps the sync row and product payload that applyProduct needs after it suspends, along with the
 * resumed result and the step label.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplyProductContinuation extends ContinuationImpl {
   public SyncRowDto row;
   public ProductPayload payload;
   public Object result;
   public int label;
   public final SyncRepository repository;

   public ApplyProductContinuation(SyncRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the call as a resumption while the lower bits are kept; applyProduct is
      // re-entered with a null row.
      this.label |= Integer.MIN_VALUE;
      return this.repository.applyProduct(null, this);
   }
}
