package app.sync2;

import java.util.Iterator;
import java.util.List;

public final class SyncContinuationE extends u6.c_2 {
   public long since;
   public long until;
   public List rows;
   public Object current;
   public Iterator iterator;
   public int count;
   public Object result;
   public int label;
   public final SyncRepository repository;

   public SyncContinuationE(SyncRepository repository, u6.c_2 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object r(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.processRows(this);
   }
}
