/*
 * Holds the suspended state of SyncRepository.runSync, which pushes and then pulls.
 */
package app.sync;

import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunSyncContinuation extends ContinuationImpl {
   public String key;
   public Set keys;
   public Object current;
   public int count;
   /**
    * Keeps the time taken before pushSince, so that after resuming, last_pushed_at gets the run's
    * start rather than the moment the push finished.
    */
   public long timestamp;
   public Object result;
   public int label;
   public final SyncRepository repository;

   public RunSyncContinuation(SyncRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.runSync(this);
   }
}
