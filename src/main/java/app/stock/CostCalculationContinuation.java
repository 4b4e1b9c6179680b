/*
 * Holds the suspended state of StockManager.calculateCost between suspension points: the item
 * list, its iterator and the running subtotal and total are kept here, and invokeSuspend records
 * the awaited result and re-enters calculateCost with this object.
 */
package app.stock;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CostCalculationContinuation extends ContinuationImpl {
  public List items;
  public Iterator itemIterator;
  public double subtotal;
  public double total;
  public Object pendingResult;
  public int resumeState;
  public final StockManager repository;

  public CostCalculationContinuation(StockManager repository,ContinuationImpl completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // The resumed calculateCost reads the awaited value from this field.
    this.pendingResult = result;
    // sign bit marks the call as a resumption
    this.resumeState |= Integer.MIN_VALUE;
    return repository.calculateCost(null,0.0,this);
  }

}
