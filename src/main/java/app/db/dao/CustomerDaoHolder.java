package app.db.dao;

public final class CustomerDaoHolder {
    public final androidx.room.RoomDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfCustomer;
    public final UpdateAdapter __updateAdapterOfCustomer;

    public CustomerDaoHolder(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfCustomer = new EntityInsertAdapter(0);
        // Kind 0 pairs with the customers UPDATE in UpdateAdapter.
        this.__updateAdapterOfCustomer = new UpdateAdapter(0);
    }

    public final androidx.room.RoomDatabase getDb() {
        return this.__db;
    }

    /** Customers that are not deleted, by name; re-emits when customers change. */
    public final kotlinx.coroutines.flow.Flow<java.util.List<app.model.Customer>> customers() {
        return o1.b_2.l(this.__db, new String[]{"customers"}, new app.network.client.StoreQuery(3));
    }

    /** The same list as customers(). */
    public final kotlinx.coroutines.flow.Flow<java.util.List<app.model.Customer>> observeAll() {
        return customers();
    }

    /** Customers with their transaction count and total spending, by name. */
    public final kotlinx.coroutines.flow.Flow<java.util.List<CustomerStatsRow>> getAllFlow() {
        return o1.b_2.l(this.__db, new String[]{"customers", "sales"}, new app.network.client.StoreQuery(4));
    }

    /** The same rows, most transactions first. */
    public final kotlinx.coroutines.flow.Flow<java.util.List<CustomerStatsRow>> getAllByTransactionCountFlow() {
        return o1.b_2.l(this.__db, new String[]{"customers", "sales"}, new app.network.client.StoreQuery(5));
    }

    /** The same rows for customers whose name or phone holds query. */
    public final kotlinx.coroutines.flow.Flow<java.util.List<CustomerStatsRow>> searchFlow(String query) {
        return o1.b_2.l(this.__db, new String[]{"customers", "sales"}, new app.db.DbQueryTask(query, 3));
    }

    public final Object insert(app.model.Customer customer, kotlin.coroutines.Continuation<? super Long> continuation) {
        return o1.b_2.z(new InsertCallable(this, customer, 1), this.__db, continuation, false, true);
    }

    public final Object update(app.model.Customer customer, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return o1.b_2.z(new InsertCallable(this, customer, 0), this.__db, continuation, false, true);
    }

    /** Marks the customer deleted, stamped with updatedAt. */
    public final Object updateTimestamp(long id, long updatedAt, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return o1.b_2.z(new QueryCallable(updatedAt, 0, id), this.__db, continuation, false, true);
    }
}
