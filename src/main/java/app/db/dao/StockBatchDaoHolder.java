package app.db.dao;

import app.model.StockBatch;
import app.pos.cart.SyncQuery;

public final class StockBatchDaoHolder {
    public final androidx.room.RoomDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfStockBatch;
    public final UpdateAdapter __updateAdapterOfStockBatch;

    public StockBatchDaoHolder(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfStockBatch = new EntityInsertAdapter(8);
        // Kind 4 has no case of its own in UpdateAdapter and falls to the stock_batches default.
        this.__updateAdapterOfStockBatch = new UpdateAdapter(4);
    }

    public final Object findStockBatchById(long id, kotlin.coroutines.Continuation<? super Double> continuation) {
        return o1.b_2.z(new SyncQuery(id, 23), this.__db, continuation, true, false);
    }

    // Runs the insert adapter for the given batch
    public final Object insertPurchase(StockBatch stockBatch, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // classId 1 picks PurchaseTransaction's insert branch; the batch gets a new row.
        Object result = o1.b_2.z(new PurchaseTransaction(this, stockBatch, 1), this.__db, continuation, false, true);
        return result == t6.a_2.COROUTINE_SUSPENDED ? result : o6.v_2.a;
    }

    /** Batches of the product that still hold stock, oldest receivedAt first (FIFO order). */
    public final Object findBatchesByProductId(long productId, kotlin.coroutines.Continuation<? super java.util.List<StockBatch>> continuation) {
        return o1.b_2.z(new SyncQuery(productId, 21), this.__db, continuation, true, false);
    }

    public final Object loadAllBatches(kotlin.coroutines.Continuation<? super java.util.List<StockBatch>> continuation) {
        return o1.b_2.z(new app.network.client.StoreQuery(14), this.__db, continuation, true, false);
    }

    // Runs the update adapter for the given batch
    public final Object updateBatch(StockBatch stockBatch, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        Object result = o1.b_2.z(new PurchaseTransaction(this, stockBatch, 0), this.__db, continuation, false, true);
        return result == t6.a_2.COROUTINE_SUSPENDED ? result : o6.v_2.a;
    }
}
