package app.sync2;

import java.util.Set;

public final class SyncContinuationD extends u6.c_2 {
   public String key;
   public Set keys;
   public Object current;
   public int count;
   public long timestamp;
   public Object result;
   public int label;
   public final SyncRepository repository;

   public SyncContinuationD(SyncRepository repository, u6.c_2 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object r(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.runSync(this);
   }
}
