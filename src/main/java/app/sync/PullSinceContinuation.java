/*
 * Holds the suspended state of SyncRepository.pullSince across its fetch and write-transaction
 * suspensions; invokeSuspend sets the sign bit of label and re-enters pullSince with this object.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PullSinceContinuation extends ContinuationImpl {
   public long since;
   public Object result;
   public int label;
   public final SyncRepository repository;

   public PullSinceContinuation(SyncRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.pullSince(0L, this);
   }
}
