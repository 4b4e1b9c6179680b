/*
 * Holds the suspended state of StockManager.adjustStock: the current batch, product id and
 * quantity are kept across each suspension, and invokeSuspend stores the result and re-enters
 * adjustStock on the saved repository with this continuation.
 */
package app.stock;

import app.model.StockBatch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StockUpdateContinuation extends ContinuationImpl {
  public StockBatch currentItem;
  public Object pendingResult;
  public long productId;
  public double quantity;
  public int resumeState;
  public final StockManager repository;

  public StockUpdateContinuation(StockManager repository,ContinuationImpl completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.pendingResult = result;
    // sign bit marks the call as a resumption
    this.resumeState |= Integer.MIN_VALUE;
    return repository.adjustStock(0L,0.0,this);
  }

}
