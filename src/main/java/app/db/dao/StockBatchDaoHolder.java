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

    public final Object findStockBatchById(long id, kotlin.coroutines.Continuation continuation) {
        return o1.b_2.z(new SyncQuery(id, 23), this.__db, continuation, true, false);
    }

    // Runs the update adapter for the given batch
    public final Object insertPurchase(StockBatch stockBatch, kotlin.coroutines.Continuation continuation) {
        // classId 0 picks PurchaseTransaction's update branch; a batch whose id has no row is not
        // inserted.
        Object result = o1.b_2.z(new PurchaseTransaction(this, stockBatch, 0), this.__db, continuation, false, true);
        return result == t6.a_2.COROUTINE_SUSPENDED ? result : o6.v_2.a;
    }
}
