package app.sync2;

public final class SyncContinuationC extends u6.c_2 {
   public long since;
   public Object result;
   public int label;
   public final SyncRepository repository;

   public SyncContinuationC(SyncRepository repository, u6.c_2 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object r(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.pullSince(0L, this);
   }
}
