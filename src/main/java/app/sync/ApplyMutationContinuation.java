/*
 * Keeps the sync row, the InsertKasMutationJob task and a primitive id, which starts at 0, for
 * applyMutation across suspensions.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplyMutationContinuation extends ContinuationImpl {
   public SyncRowDto row;
   public app.kas.InsertKasMutationJob task;
   public long id;
   public Object result;
   public int label;
   public final SyncRepository repository;

   public ApplyMutationContinuation(SyncRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the call as a resumption while the lower bits are kept; applyMutation
      // is re-entered with a null row.
      this.label |= Integer.MIN_VALUE;
      return this.repository.applyMutation(null, this);
   }
}
