package app.sync2;

public final class SyncContinuationF extends u6.c_2 {
   public SyncRowDto row;
   public SalePayload payload;
   /**
    * This is a boxed Long, so unlike the long id in the other continuations it can hold null.
    */
   public Long id;
   public Object result;
   public int label;
   public final SyncRepository repository;

   public SyncContinuationF(SyncRepository repository, u6.c_2 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object r(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.applySale(null, this);
   }
}
