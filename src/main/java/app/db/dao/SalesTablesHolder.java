package app.db.dao;

import app.pos.cart.SyncQuery;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SalesTablesHolder {
    public final EntityInsertAdapter __insertAdapterOfSale;
    public final EntityInsertAdapter __insertAdapterOfSaleItem;
    public final EntityInsertAdapter __insertAdapterOfSaleItemBatch;
    public final androidx.room.RoomDatabase __db;

    public SalesTablesHolder(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        // Kinds 5, 6 and 7 back the sale, sale item and sale item batch inserts, in that order.
        this.__insertAdapterOfSale = new EntityInsertAdapter(5);
        this.__insertAdapterOfSaleItem = new EntityInsertAdapter(6);
        this.__insertAdapterOfSaleItemBatch = new EntityInsertAdapter(7);
    }

    /** The items of the sale with this id, for its receipt. */
    public final Object getSaleById(long id, kotlin.coroutines.Continuation<? super java.util.List<app.model.SaleItem>> continuation) {
        return o1.b_2.z(new SyncQuery(id, 18), this.__db, continuation, true, false);
    }

    /** The sale's items. */
    public final Object items(long saleId, kotlin.coroutines.Continuation<? super java.util.List<app.model.SaleItem>> continuation) {
        return o1.b_2.z(new SyncQuery(saleId, 18), this.__db, continuation, true, false);
    }

    /** Sales of the period that are not deleted, newest first, matching query by invoice or customer. */
    public final Object sales(long start, long end, String query, kotlin.coroutines.Continuation<? super java.util.List<app.model.Sale>> continuation) {
        return o1.b_2.z(new SyncUpdateTask(start, end, query), this.__db, continuation, true, false);
    }

    public final Object insertSale(app.model.Sale sale, kotlin.coroutines.Continuation<? super Long> continuation) {
        return o1.b_2.z(connection -> this.__insertAdapterOfSale.h0((db.cursor.PreparedQuery) connection, sale), this.__db, continuation, false, true);
    }

    public final Object insertSaleItem(app.model.SaleItem item, kotlin.coroutines.Continuation<? super Long> continuation) {
        return o1.b_2.z(connection -> this.__insertAdapterOfSaleItem.h0((db.cursor.PreparedQuery) connection, item), this.__db, continuation, false, true);
    }

    public final Object insertSaleItemBatch(app.model.SaleItemBatch batch, kotlin.coroutines.Continuation<? super Long> continuation) {
        return o1.b_2.z(connection -> this.__insertAdapterOfSaleItemBatch.h0((db.cursor.PreparedQuery) connection, batch), this.__db, continuation, false, true);
    }

    public final Object updateTotalCost(long saleId, double totalCost, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        Object result = o1.b_2.z(new StockUpdateTransaction(saleId, 1, totalCost), this.__db, continuation, false, true);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /** The database this DAO runs on. */
    public final androidx.room.RoomDatabase getDatabase() {
        return this.__db;
    }

    /** Count, revenue and cost of the period's sales that are not deleted. */
    public final Object summary(long start, long end, kotlin.coroutines.Continuation<? super SalesSummary> continuation) {
        return o1.b_2.z(new QueryCallable(start, 4, end), this.__db, continuation, true, false);
    }

    /** Quantity, revenue and cost per product over the period, highest revenue first. */
    public final Object productProfit(long start, long end, kotlin.coroutines.Continuation<? super java.util.List<ProductProfitRow>> continuation) {
        return o1.b_2.z(new QueryCallable(start, 5, end), this.__db, continuation, true, false);
    }

    /** Sales count and spending per customer over the period, biggest spender first. */
    public final Object topCustomers(long start, long end, kotlin.coroutines.Continuation<? super java.util.List<CustomerSalesRow>> continuation) {
        return o1.b_2.z(new QueryCallable(start, 3, end), this.__db, continuation, true, false);
    }
}
