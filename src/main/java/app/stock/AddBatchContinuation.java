/*
 * Resume frame for StockManager.addBatch. It keeps the product id, quantity and price across
 * suspension so that addBatch can continue from resumeState after its awaited call returns.
 */
package app.stock;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddBatchContinuation extends ContinuationImpl {
  public double quantity;
  public long productId;
  public double price;
  public Object pendingResult;
  public int resumeState;
  /**
   * The call is re-entered on this same StockManager, so each resumption continues on the same
   * instance that started it.
   */
  public final StockManager repository;

  public AddBatchContinuation(StockManager repository,ContinuationImpl completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.pendingResult = result;
    // sign bit marks the call as a resumption
    this.resumeState |= Integer.MIN_VALUE;
    return repository.addBatch(0L,0.0,0.0,null,this);
  }

}
