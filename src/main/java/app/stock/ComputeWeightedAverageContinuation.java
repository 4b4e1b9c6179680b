/*
 * Resume frame for StockOpnameService.computeWeightedAverage. Apart from the step index and the
 * awaited value, it saves nothing across suspension.
 */
package app.stock;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ComputeWeightedAverageContinuation extends ContinuationImpl {
  public Object pendingResult;
  public int resumeState;
  public final StockOpnameService repository;

  /**
   * completion is the caller's continuation and receives computeWeightedAverage's final result
   * once the method finishes.
   */
  public ComputeWeightedAverageContinuation(StockOpnameService repository,ContinuationImpl completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.pendingResult = result;
    // sign bit marks the call as a resumption
    this.resumeState |= Integer.MIN_VALUE;
    return this.repository.computeWeightedAverage(0L,this);
  }

}
