/*
 * Holds the suspended state of StockOpnameService.adjustStock: the remaining quantity and the
 * pending item are kept across each suspension, and invokeSuspend stores the result and re-enters
 * the static adjustStock with the saved service and this continuation.
 */
package app.stock;

import app.model.StockOpnameItem;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StockRepoAdjustContinuation extends ContinuationImpl {
  public double remainingQty;
  public Object pendingResult;
  public StockOpnameItem pendingItem;
  public int resumeState;
  public final StockOpnameService repository;

  public StockRepoAdjustContinuation(StockOpnameService repository,ContinuationImpl completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.pendingResult = result;
    // sign bit marks the call as a resumption
    this.resumeState |= Integer.MIN_VALUE;
    return StockOpnameService.adjustStock(repository,null,this);
  }

}
