/*
 * Keeps the sync row, the recipe-item payload and a primitive id, which starts at 0, for
 * applyRecipeItem across suspensions.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplyRecipeItemContinuation extends ContinuationImpl {
   public SyncRowDto row;
   public RecipeItemPayload payload;
   public long id;
   public Object result;
   public int label;
   public final SyncRepository repository;

   public ApplyRecipeItemContinuation(SyncRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the call as a resumption while the lower bits are kept; applyRecipeItem
      // is re-entered with a null row.
      this.label |= Integer.MIN_VALUE;
      return this.repository.applyRecipeItem(null, this);
   }
}
