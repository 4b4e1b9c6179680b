/*
 * Resume frame for StockManager.canProduce. It keeps an iterator, the current RecipeItem and a
 * remaining quantity, so that iteration picks up at the same element after each suspension.
 */
package app.stock;

import app.model.RecipeItem;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CanProduceContinuation extends ContinuationImpl {
  public RecipeItem currentBatch;
  public double remainingQty;
  public Iterator batchIterator;
  public Object pendingResult;
  /**
   * In this frame the sign bit is set on resumeFlags, not on resumeState, so resumeFlags holds the
   * step index and resumeState is a separate int kept for canProduce.
   */
  public int resumeState;
  public int resumeFlags;
  public final StockManager repository;

  public CanProduceContinuation(StockManager repository,ContinuationImpl completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.pendingResult = result;
    // sign bit marks the call as a resumption
    this.resumeFlags |= Integer.MIN_VALUE;
    return repository.canProduce(null,0.0,this);
  }

}
