package app.sync2;

public final class SyncContinuationC2 extends u6.c_2 {
   public SyncRowDto row;
   public app.kas.InsertKasMutationJob task;
   public long id;
   public Object result;
   public int label;
   public final SyncRepository repository;

   public SyncContinuationC2(SyncRepository repository, u6.c_2 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object r(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.applyMutation(null, this);
   }
}
