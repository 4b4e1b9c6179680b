/*
 * Gives the product screens their Room access. Lookups by SKU or id, the insert, the stock cache
 * write and the delete run once through DBUtil.performSuspending. The full list and the search are
 * Flows over the products table. The insert goes through ProductDaoTransaction and the cache write
 * through StockUpdateTransaction; each receives a connection from the suspending call.
 */
package app.db.dao;

import app.db.DbQueryTask;
import app.network.client.StoreQuery;
import app.pos.cart.SyncQuery;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import kotlin.jvm.functions.Function1;

public final class ProductDaoHolder {
    public final androidx.room.RoomDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfProduct;
    public final UpdateAdapter __updateAdapterOfProduct;

    public ProductDaoHolder(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfProduct = new EntityInsertAdapter(3);
        // UpdateAdapter(3) is the full-row products update, reached through
        // ProductDaoTransaction's non-zero branch.
        this.__updateAdapterOfProduct = new UpdateAdapter(3);
    }

    public final Object findProductBySku(String sku, kotlin.coroutines.Continuation<? super app.model.Product> continuation) {
        // Read-only and outside a transaction; sku goes to the query object unchanged.
        return DBUtil.performSuspending(this.__db, true, false, new DbQueryTask(sku, 9), continuation);
    }

    public final Object findProductById(long id, kotlin.coroutines.Continuation<? super app.model.Product> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new SyncQuery(id, 9), continuation);
    }

    public final kotlinx.coroutines.flow.Flow<java.util.List<app.model.Product>> observeAll() {
        return FlowUtil.createFlow(this.__db, false, new String[]{"products"}, (Function1) new StoreQuery(11));
    }

    public final kotlinx.coroutines.flow.Flow<java.util.List<app.model.Product>> search(String sku) {
        // sku is passed to the search query as is, and the flow re-runs it whenever products
        // changes.
        return FlowUtil.createFlow(this.__db, false, new String[]{"products"}, new DbQueryTask(sku, 7));
    }

    /** Inserts the product and gives its new id. */
    public final Object insertProduct(app.model.Product product, kotlin.coroutines.Continuation<? super Long> continuation) {
        // Kind 0 is ProductDaoTransaction's insert branch, whose adapter result, the new id, is
        // returned.
        return DBUtil.performSuspending(this.__db, false, true, new ProductDaoTransaction(this, product, 0), continuation);
    }

    public final Object updateStockCache(long productId, double qty, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // StockUpdateTransaction kind 0 sets products.stockQtyCache = qty for the row with id
        // productId, replacing the cache rather than adding to it. A finished result becomes Unit,
        // while a suspension marker passes through.
        Object result = DBUtil.performSuspending(this.__db, false, true, new StockUpdateTransaction(productId, 0, qty), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /** The database this DAO runs on. */
    public final androidx.room.RoomDatabase getDatabase() {
        return this.__db;
    }

    public final androidx.room.RoomDatabase getDb() {
        return this.__db;
    }

    /** Deletes a product by deactivating it; its rows stay for past sales. */
    public final Object deleteById(long id, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // A write, so (false, true) opens a read-write transaction around the query object built
        // from id.
        return DBUtil.performSuspending(this.__db, false, true, new SyncQuery(id, 8), continuation);
    }
}
