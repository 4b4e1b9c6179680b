/*
 * Holds the suspended state of SyncRepository.processRows, which loops over pulled pages; the
 * fields keep its running since, row count and current page across each pullSince and confirmSince
 * suspension.
 */
package app.sync;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessRowsContinuation extends ContinuationImpl {
   public long since;
   public long until;
   public List rows;
   public Object current;
   public Iterator iterator;
   public int count;
   public Object result;
   public int label;
   public final SyncRepository repository;

   public ProcessRowsContinuation(SyncRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // processRows takes no arguments, so only this object is passed.
      return this.repository.processRows(this);
   }
}
