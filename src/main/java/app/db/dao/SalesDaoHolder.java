package app.db.dao;

public final class SalesDaoHolder {
    public final EntityInsertAdapter __insertAdapterOfSale;
    public final n1.s_2 __db;

    public SalesDaoHolder(n1.s_2 __db) {
        this.__db = __db;
        // Insert adapter kind 4; SalesTablesHolder uses 5 for its sale inserts.
        this.__insertAdapterOfSale = new EntityInsertAdapter(4);
    }
}
