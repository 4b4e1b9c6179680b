package app.sync2;

import app.model.StockBatch;
import java.util.Set;

/**
 * Suspend state of SyncRepository.collectStockIds.
 */
public final class ContinueSyncSaleItems extends u6.c_2 {
    public SaleItemBatchPayload batch;
    public StockBatch cursor;
    public final SyncRepository repository;
    public Set items;
    public long offset;
    public SyncRowDto pending;
    public Object result;
    public int label;

    public ContinueSyncSaleItems(SyncRepository repository, u6.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the lower label bits, then re-enters collectStockIds
        // with null for both leading arguments.
        this.label |= Integer.MIN_VALUE;
        return this.repository.collectStockIds(null, null, this);
    }
}
