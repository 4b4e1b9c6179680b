/*
 * Keeps the sync row and cash-account payload that applyKasAccount needs after it suspends, along
 * with the resumed result and the step label.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplyKasAccountContinuation extends ContinuationImpl {
   public SyncRowDto row;
   public KasAccountPayload payload;
   public Object result;
   public int label;
   public final SyncRepository repository;

   public ApplyKasAccountContinuation(SyncRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the call as a resumption while the lower bits are kept; applyKasAccount
      // is re-entered with a null row.
      this.label |= Integer.MIN_VALUE;
      return this.repository.applyKasAccount(null, this);
   }
}
