package app.sync2;

public final class SyncContinuationE2 extends u6.c_2 {
   public SyncRowDto row;
   public RecipeItemPayload payload;
   public long id;
   public Object result;
   public int label;
   public final SyncRepository repository;

   public SyncContinuationE2(SyncRepository repository, u6.c_2 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object r(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.applyRecipeItem(null, this);
   }
}
