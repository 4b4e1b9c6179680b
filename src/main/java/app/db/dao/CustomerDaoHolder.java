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
}
