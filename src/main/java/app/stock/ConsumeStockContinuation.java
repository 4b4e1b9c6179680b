/*
 * Resume frame for StockManager.consumeStock. It holds the product id, the unit price, the
 * StockBatch list with its iterator and current element, and running cost and revenue totals, so
 * the pass over the batches can continue after each suspension.
 */
package app.stock;

import app.model.StockBatch;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsumeStockContinuation extends ContinuationImpl {
  public long productId;
  public double unitPrice;
  public List lines;
  public Iterator lineIterator;
  public StockBatch currentLine;
  /**
   * totalCost and totalRevenue are running sums kept in the frame, so their values are carried
   * across suspension.
   */
  public double totalCost;
  public double totalRevenue;

  public double unitCost;
  public double rate;
  public Object pendingResult;
  public int resumeState;
  public final StockManager repository;

  public ConsumeStockContinuation(StockManager repository,ContinuationImpl completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.pendingResult = result;
    // sign bit marks the call as a resumption
    this.resumeState |= Integer.MIN_VALUE;
    // The method is re-entered with this frame, so the product id and price it uses come from the
    // fields above.
    return repository.consumeStock(0L,0.0,this);
  }

}
