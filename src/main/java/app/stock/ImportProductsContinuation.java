/*
 * Resume frame for StockManager.importProducts. It keeps the list of ProductImportRow entries, an
 * iterator over them and the current row, so the import continues at the same row after a
 * suspension.
 */
package app.stock;

import app.data.schema.ProductImportRow;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImportProductsContinuation extends ContinuationImpl {
  public ProductImportRow currentBatch;
  public List batches;
  public Iterator batchIterator;
  public Object pendingResult;
  public int resumeState;
  /**
   * resumeFlags is the field that receives the sign bit in invokeSuspend, so it holds the step
   * index here; resumeState is a separate int that importProducts keeps.
   */
  public int resumeFlags;
  public final StockManager repository;

  public ImportProductsContinuation(StockManager repository,ContinuationImpl completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.pendingResult = result;
    // sign bit marks the call as a resumption
    this.resumeFlags |= Integer.MIN_VALUE;
    return repository.importProducts(null,this);
  }

}
