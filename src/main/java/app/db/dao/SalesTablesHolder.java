/*
 * Holds Room access for recorded sales. A sale, its items and each item's batch links are inserted
 * by separate calls, and each call is its own read-write transaction through
 * DBUtil.performSuspending. updateTotalCost then overwrites the sale's total cost. The report
 * methods run read-only outside a transaction over a start–end range, through query objects built
 * with a number.
 */
package app.db.dao;

import app.pos.cart.SyncQuery;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

public final class SalesTablesHolder {
    public final EntityInsertAdapter __insertAdapterOfSale;
    public final EntityInsertAdapter __insertAdapterOfSaleItem;
    public final EntityInsertAdapter __insertAdapterOfSaleItemBatch;
    public final androidx.room.RoomDatabase __db;

    public SalesTablesHolder(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        // Three insert adapters, one each for the sale, sale item and sale-item-batch rows, used
        // by the three insert methods below.
        this.__insertAdapterOfSale = new EntityInsertAdapter(5);
        this.__insertAdapterOfSaleItem = new EntityInsertAdapter(6);
        this.__insertAdapterOfSaleItemBatch = new EntityInsertAdapter(7);
    }

    /** The items of the sale with this id, for its receipt. */
    public final Object getSaleById(long id, kotlin.coroutines.Continuation<? super java.util.List<app.model.SaleItem>> continuation) {
        // getSaleById and items build the same query object with the same number, so both return
        // the sale's items, not a Sale.
        return DBUtil.performSuspending(this.__db, true, false, new SyncQuery(id, 18), continuation);
    }

    /** The sale's items. */
    public final Object items(long saleId, kotlin.coroutines.Continuation<? super java.util.List<app.model.SaleItem>> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new SyncQuery(saleId, 18), continuation);
    }

    /** Sales of the period that are not deleted, newest first, matching query by invoice or customer. */
    public final Object sales(long start, long end, String query, kotlin.coroutines.Continuation<? super java.util.List<app.model.Sale>> continuation) {
        // start, end and query go unchanged to the query object.
        return DBUtil.performSuspending(this.__db, true, false, new SyncUpdateTask(start, end, query), continuation);
    }

    public final Object insertSale(app.model.Sale sale, kotlin.coroutines.Continuation<? super Long> continuation) {
        // Each insert commits on its own, so rows written by earlier calls stay in place if a
        // later insert fails.
        return DBUtil.performSuspending(this.__db, false, true, connection -> this.__insertAdapterOfSale.insertAndReturnId((SQLiteConnection) connection, sale), continuation);
    }

    public final Object insertSaleItem(app.model.SaleItem item, kotlin.coroutines.Continuation<? super Long> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, connection -> this.__insertAdapterOfSaleItem.insertAndReturnId((SQLiteConnection) connection, item), continuation);
    }

    public final Object insertSaleItemBatch(app.model.SaleItemBatch batch, kotlin.coroutines.Continuation<? super Long> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, connection -> this.__insertAdapterOfSaleItemBatch.insertAndReturnId((SQLiteConnection) connection, batch), continuation);
    }

    public final Object updateTotalCost(long saleId, double totalCost, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // StockUpdateTransaction kind 1 runs UPDATE sales SET totalCost = ? WHERE id = ?,
        // replacing any total already stored. The Unit swap leaves a suspension marker untouched.
        Object result = DBUtil.performSuspending(this.__db, false, true, new StockUpdateTransaction(saleId, 1, totalCost), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /** The database this DAO runs on. */
    public final androidx.room.RoomDatabase getDatabase() {
        return this.__db;
    }

    /** Count, revenue and cost of the period's sales that are not deleted. */
    public final Object summary(long start, long end, kotlin.coroutines.Continuation<? super SalesSummary> continuation) {
        // start goes first and end last in QueryCallable's arguments, with the report number
        // between them; productProfit and topCustomers use the same layout.
        return DBUtil.performSuspending(this.__db, true, false, new QueryCallable(start, 4, end), continuation);
    }

    /** Quantity, revenue and cost per product over the period, highest revenue first. */
    public final Object productProfit(long start, long end, kotlin.coroutines.Continuation<? super java.util.List<ProductProfitRow>> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new QueryCallable(start, 5, end), continuation);
    }

    /** Sales count and spending per customer over the period, biggest spender first. */
    public final Object topCustomers(long start, long end, kotlin.coroutines.Continuation<? super java.util.List<CustomerSalesRow>> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new QueryCallable(start, 3, end), continuation);
    }
}
