/*
 * Resume frame for StockManager.refreshCost. It keeps the product id, the step index and the
 * awaited value, so refreshCost can continue once its awaited call completes.
 */
package app.stock;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshCostContinuation extends ContinuationImpl {
  public Object pendingResult;
  /**
   * productId is kept so that refreshCost still knows its product after resuming.
   */
  public long productId;
  public int resumeState;
  public final StockManager repository;

  public RefreshCostContinuation(StockManager repository,ContinuationImpl completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.pendingResult = result;
    // sign bit marks the call as a resumption
    this.resumeState |= Integer.MIN_VALUE;
    return this.repository.refreshCost(0L,this);
  }

}
