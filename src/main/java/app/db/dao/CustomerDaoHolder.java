package app.db.dao;

public final class CustomerDaoHolder {
    public final n1.s_2 __db;
    public final EntityInsertAdapter __insertAdapterOfCustomer;
    public final UpdateAdapter __updateAdapterOfCustomer;

    public CustomerDaoHolder(n1.s_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfCustomer = new EntityInsertAdapter(0);
        // Kind 0 pairs with the customers UPDATE in UpdateAdapter.
        this.__updateAdapterOfCustomer = new UpdateAdapter(0);
    }
}
