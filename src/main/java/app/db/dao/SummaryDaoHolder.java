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
}
