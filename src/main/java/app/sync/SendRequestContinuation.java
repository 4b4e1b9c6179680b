/*
 * Holds the suspended state of SyncRepository.sendRequest; it keeps no locals because after
 * pushSync resumes only the response is checked, so invokeSuspend re-enters with null for token
 * and rows.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendRequestContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SyncRepository repository;

   public SendRequestContinuation(SyncRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.sendRequest(null, null, this);
   }
}
