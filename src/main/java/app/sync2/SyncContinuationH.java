package app.sync2;

public final class SyncContinuationH extends u6.c_2 {
   public long since;
   public Object result;
   public int label;
   public final SyncRepository repository;

   public SyncContinuationH(SyncRepository repository, u6.c_2 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object r(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.pushSince(0L, this);
   }
}
