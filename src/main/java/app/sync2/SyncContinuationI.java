package app.sync2;

public final class SyncContinuationI extends u6.c_2 {
   public long since;
   public Object result;
   public int label;
   public final SyncRepository repository;

   public SyncContinuationI(SyncRepository repository, u6.c_2 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object r(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.confirmSince(0L, this);
   }
}
