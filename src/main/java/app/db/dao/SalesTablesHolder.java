package app.db.dao;

import app.pos.cart.SyncQuery;

public final class SalesTablesHolder {
    public final EntityInsertAdapter __insertAdapterOfSale;
    public final EntityInsertAdapter __insertAdapterOfSaleItem;
    public final EntityInsertAdapter __insertAdapterOfSaleItemBatch;
    public final n1.s_2 __db;

    public SalesTablesHolder(n1.s_2 __db) {
        this.__db = __db;
        // Kinds 5, 6 and 7 back the sale, sale item and sale item batch inserts, in that order.
        this.__insertAdapterOfSale = new EntityInsertAdapter(5);
        this.__insertAdapterOfSaleItem = new EntityInsertAdapter(6);
        this.__insertAdapterOfSaleItemBatch = new EntityInsertAdapter(7);
    }

    /**
     * Takes u6.i, not u6.c_2 like the other finders.
     */
    public final Object getSaleById(long id, u6.i continuation) {
        return o1.b_2.z(new SyncQuery(id, 18), this.__db, continuation, true, false);
    }
}
