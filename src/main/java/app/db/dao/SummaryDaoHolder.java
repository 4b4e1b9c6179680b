package app.db.dao;

public final class SummaryDaoHolder {
    public final EntityInsertAdapter __insertAdapterOfPlannedPurchaseItem;
    public final EntityInsertAdapter __insertAdapterOfPlannedSaleItem;
    public final androidx.room.RoomDatabase __db;

    public SummaryDaoHolder(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfPlannedPurchaseItem = new EntityInsertAdapter(9);
        // Insert adapter kinds 9 and 10 serve planned purchase items and planned sale items
        // respectively.
        this.__insertAdapterOfPlannedSaleItem = new EntityInsertAdapter(10);
    }

    /** Inserts the opname session and gives its id. */
    public final Object createOpname(app.model.StockOpname opname, kotlin.coroutines.Continuation<? super Long> continuation) {
        return o1.b_2.z(connection -> this.__insertAdapterOfPlannedPurchaseItem.h0((db.cursor.PreparedQuery) connection, opname), this.__db, continuation, false, true);
    }

    /** Inserts the counted items, all in one transaction. */
    public final Object saveItems(java.util.List<app.model.StockOpnameItem> items, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return o1.b_2.z(connection -> {
            for (app.model.StockOpnameItem item : items) {
                this.__insertAdapterOfPlannedSaleItem.h0((db.cursor.PreparedQuery) connection, item);
            }
            return kotlin.Unit.INSTANCE;
        }, this.__db, continuation, false, true);
    }

    public final Object getSession(long id, kotlin.coroutines.Continuation<? super app.model.StockOpname> continuation) {
        return o1.b_2.z(new app.pos.cart.SyncQuery(id, 26), this.__db, continuation, true, false);
    }

    /** The session's items by product name. */
    public final Object getItems(long opnameId, kotlin.coroutines.Continuation<? super java.util.List<app.model.StockOpnameItem>> continuation) {
        return o1.b_2.z(new app.pos.cart.SyncQuery(opnameId, 27), this.__db, continuation, true, false);
    }

    /** Every session, newest first. */
    public final kotlinx.coroutines.flow.Flow<java.util.List<app.model.StockOpname>> observeOpnames() {
        return o1.b_2.l(this.__db, new String[]{"stock_opnames"}, new app.network.client.StoreQuery(16));
    }
}
