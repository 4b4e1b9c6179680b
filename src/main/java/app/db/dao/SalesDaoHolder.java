package app.db.dao;

public final class SalesDaoHolder {
    public final EntityInsertAdapter __insertAdapterOfSale;
    public final androidx.room.RoomDatabase __db;

    public SalesDaoHolder(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        // Insert adapter kind 4; SalesTablesHolder uses 5 for its sale inserts.
        this.__insertAdapterOfSale = new EntityInsertAdapter(4);
    }
}
