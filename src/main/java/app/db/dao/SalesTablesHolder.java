package app.db.dao;

import app.pos.cart.SyncQuery;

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

    public final Object getSaleById(long id, kotlin.coroutines.Continuation continuation) {
        return o1.b_2.z(new SyncQuery(id, 18), this.__db, continuation, true, false);
    }
}
