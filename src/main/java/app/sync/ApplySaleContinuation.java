/*
 * Resume frame for SyncRepository.applySale. It keeps the incoming SyncRowDto, its SalePayload and
 * a nullable Long id across suspension, along with the step index and the awaited value.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplySaleContinuation extends ContinuationImpl {
   public SyncRowDto row;
   public SalePayload payload;
   public Long id;
   public Object result;
   public int label;
   public final SyncRepository repository;

   public ApplySaleContinuation(SyncRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells applySale to continue at the saved step with this frame instead of
      // starting again.
      this.label |= Integer.MIN_VALUE;
      return this.repository.applySale(null, this);
   }
}
