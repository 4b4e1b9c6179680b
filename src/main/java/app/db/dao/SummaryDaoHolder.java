/*
 * Holds Room access for stock opname sessions. createOpname inserts a session and returns its id,
 * and getItems later looks items up by that opnameId. saveItems writes a session's counted items
 * in one transaction. Reads fetch one session, its items, or a Flow of all sessions.
 */
package app.db.dao;

import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class SummaryDaoHolder {
    public final EntityInsertAdapter __insertAdapterOfPlannedPurchaseItem;
    public final EntityInsertAdapter __insertAdapterOfPlannedSaleItem;
    public final androidx.room.RoomDatabase __db;

    public SummaryDaoHolder(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        // Two insert adapters: the first serves createOpname for the session row, the second
        // serves saveItems for each counted item.
        this.__insertAdapterOfPlannedPurchaseItem = new EntityInsertAdapter(9);
        this.__insertAdapterOfPlannedSaleItem = new EntityInsertAdapter(10);
    }

    /** Inserts the opname session and gives its id. */
    public final Object createOpname(app.model.StockOpname opname, kotlin.coroutines.Continuation<? super Long> continuation) {
        // The id returned by the adapter is the session's new row id, which getSession and
        // getItems take later.
        return DBUtil.performSuspending(this.__db, false, true, connection -> this.__insertAdapterOfPlannedPurchaseItem.insertAndReturnId((SQLiteConnection) connection, opname), continuation);
    }

    /** Inserts the counted items, all in one transaction. */
    public final Object saveItems(java.util.List<app.model.StockOpnameItem> items, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // The loop runs inside the single transaction that performSuspending opens, so a throw
        // midway leaves none of the items written. An empty list writes nothing and still returns
        // Unit.
        return DBUtil.performSuspending(this.__db, false, true, connection -> {
            for (app.model.StockOpnameItem item : items) {
                // Each item's returned id is discarded; only completion of the whole batch is
                // reported.
                this.__insertAdapterOfPlannedSaleItem.insertAndReturnId((SQLiteConnection) connection, item);
            }
            return kotlin.Unit.INSTANCE;
        }, continuation);
    }

    public final Object getSession(long id, kotlin.coroutines.Continuation<? super app.model.StockOpname> continuation) {
        // Read-only and outside a transaction; the query object built with id yields a single
        // StockOpname.
        return DBUtil.performSuspending(this.__db, true, false, new app.pos.cart.SyncQuery(id, 26), continuation);
    }

    /** The session's items by product name. */
    public final Object getItems(long opnameId, kotlin.coroutines.Continuation<? super java.util.List<app.model.StockOpnameItem>> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new app.pos.cart.SyncQuery(opnameId, 27), continuation);
    }

    /** Every session, newest first. */
    public final kotlinx.coroutines.flow.Flow<java.util.List<app.model.StockOpname>> observeOpnames() {
        // Only stock_opnames is watched, so saving items alone does not re-emit this flow.
        return FlowUtil.createFlow(this.__db, false, new String[]{"stock_opnames"}, (Function1) new app.network.client.StoreQuery(16));
    }
}
