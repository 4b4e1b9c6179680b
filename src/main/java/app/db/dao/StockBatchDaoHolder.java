package app.db.dao;

import app.model.StockBatch;
import app.pos.cart.SyncQuery;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import kotlin.jvm.functions.Function1;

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
        return DBUtil.performSuspending(this.__db, true, false, new SyncQuery(id, 23), continuation);
    }

    // Runs the insert adapter for the given batch
    public final Object insertPurchase(StockBatch stockBatch, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // classId 1 picks PurchaseTransaction's insert branch; the batch gets a new row.
        Object result = DBUtil.performSuspending(this.__db, false, true, new PurchaseTransaction(this, stockBatch, 1), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /** Batches of the product that still hold stock, oldest receivedAt first (FIFO order). */
    public final Object findBatchesByProductId(long productId, kotlin.coroutines.Continuation<? super java.util.List<StockBatch>> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new SyncQuery(productId, 21), continuation);
    }

    public final Object loadAllBatches(kotlin.coroutines.Continuation<? super java.util.List<StockBatch>> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, (Function1) new app.network.client.StoreQuery(14), continuation);
    }

    // Runs the update adapter for the given batch
    public final Object updateBatch(StockBatch stockBatch, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true, new PurchaseTransaction(this, stockBatch, 0), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /** Every batch; re-emits when batches change. */
    public final kotlinx.coroutines.flow.Flow<java.util.List<StockBatch>> all() {
        return FlowUtil.createFlow(this.__db, false, new String[]{"stock_batches"}, (Function1) new app.network.client.StoreQuery(14));
    }

    /** The product's batches, newest first. */
    public final Object queryStockBatchesByProduct(long productId, kotlin.coroutines.Continuation<? super java.util.List<StockBatch>> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new SyncQuery(productId, 24), continuation);
    }

    /** The receiving history of a product: its batches, newest first. */
    public final Object getHistory(long productId, kotlin.coroutines.Continuation<? super java.util.List<StockBatch>> continuation) {
        return queryStockBatchesByProduct(productId, continuation);
    }

    /** The suppliers named on batches so far, for suggestions. */
    public final Object getAll(kotlin.coroutines.Continuation<? super java.util.List<String>> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, (Function1) new app.network.client.StoreQuery(15), continuation);
    }

    /** The database this DAO runs on. */
    public final androidx.room.RoomDatabase getFirstAdapter() {
        return this.__db;
    }

    /** Spending, quantity and number of batches received over the period. */
    public final Object summary(long start, long end, kotlin.coroutines.Continuation<? super StockPurchaseSummary> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new QueryCallable(start, 6, end), continuation);
    }

    /** Quantity and spending per product received over the period, highest spending first. */
    public final Object rows(long start, long end, kotlin.coroutines.Continuation<? super java.util.List<ProductPurchaseRow>> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new QueryCallable(start, 7, end), continuation);
    }
}
