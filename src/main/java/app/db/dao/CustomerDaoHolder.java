/*
 * Gives the customer screens their Room queries and writes. Lists are Flows that re-run their
 * query whenever a listed table changes. Writes run through DBUtil.performSuspending as read-write
 * transactions. The query bodies are function objects built with a number. The statistics flows
 * also watch sales, so their counts and totals move when sales change.
 */
package app.db.dao;

import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import kotlin.jvm.functions.Function1;

public final class CustomerDaoHolder {
    public final androidx.room.RoomDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfCustomer;
    public final UpdateAdapter __updateAdapterOfCustomer;

    public CustomerDaoHolder(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        // UpdateAdapter(0) is the full customer update: it sets every column and matches on the
        // customer's id.
        this.__insertAdapterOfCustomer = new EntityInsertAdapter(0);
        this.__updateAdapterOfCustomer = new UpdateAdapter(0);
    }

    public final androidx.room.RoomDatabase getDb() {
        return this.__db;
    }

    /** Customers that are not deleted, by name; re-emits when customers change. */
    public final kotlinx.coroutines.flow.Flow<java.util.List<app.model.Customer>> customers() {
        // The false argument keeps the query out of a transaction. The table array alone decides
        // when the flow re-emits, so a query that starts reading another table needs that table
        // added here.
        return FlowUtil.createFlow(this.__db, false, new String[]{"customers"}, (Function1) new app.network.client.StoreQuery(3));
    }

    /** The same list as customers(). */
    public final kotlinx.coroutines.flow.Flow<java.util.List<app.model.Customer>> observeAll() {
        return customers();
    }

    /** Customers with their transaction count and total spending, by name. */
    public final kotlinx.coroutines.flow.Flow<java.util.List<CustomerStatsRow>> getAllFlow() {
        // Listing sales makes counts and totals refresh after a recorded sale, not only after
        // customer edits.
        return FlowUtil.createFlow(this.__db, false, new String[]{"customers", "sales"}, (Function1) new app.network.client.StoreQuery(4));
    }

    /** The same rows, most transactions first. */
    public final kotlinx.coroutines.flow.Flow<java.util.List<CustomerStatsRow>> getAllByTransactionCountFlow() {
        return FlowUtil.createFlow(this.__db, false, new String[]{"customers", "sales"}, (Function1) new app.network.client.StoreQuery(5));
    }

    /** The same rows for customers whose name or phone holds query. */
    public final kotlinx.coroutines.flow.Flow<java.util.List<CustomerStatsRow>> searchFlow(String query) {
        // query is handed to the query object unchanged; this method adds no trimming or
        // wildcards.
        return FlowUtil.createFlow(this.__db, false, new String[]{"customers", "sales"}, new app.db.DbQueryTask(query, 3));
    }

    public final Object insert(app.model.Customer customer, kotlin.coroutines.Continuation<? super Long> continuation) {
        // The arguments (false, true) ask for a read-write connection inside a transaction. Called
        // from Java, the method returns either the result or the coroutine suspension marker; in
        // the second case the id arrives through the continuation.
        return DBUtil.performSuspending(this.__db, false, true, new InsertCallable(this, customer, 1), continuation);
    }

    public final Object update(app.model.Customer customer, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new InsertCallable(this, customer, 0), continuation);
    }

    /** Marks the customer deleted, stamped with updatedAt. */
    public final Object updateTimestamp(long id, long updatedAt, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // The arguments run updatedAt, then 0, then id, which is not the (id, updatedAt) order of
        // this method's own parameters.
        return DBUtil.performSuspending(this.__db, false, true, new QueryCallable(updatedAt, 0, id), continuation);
    }
}
