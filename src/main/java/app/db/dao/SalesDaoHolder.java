package app.db.dao;

import androidx.room.util.DBUtil;

public final class SalesDaoHolder {
    public final EntityInsertAdapter __insertAdapterOfSale;
    public final androidx.room.RoomDatabase __db;

    public SalesDaoHolder(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        // Insert adapter kind 4; SalesTablesHolder uses 5 for its sale inserts.
        this.__insertAdapterOfSale = new EntityInsertAdapter(4);
    }

    /** The recipe of a composite product: its ingredients that are not deleted. */
    public final Object findRecipeItemsByProductId(long productId, kotlin.coroutines.Continuation<? super java.util.List<app.model.RecipeItem>> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new app.pos.cart.SyncQuery(productId, 12), continuation);
    }

    /** The database this DAO runs on. */
    public final androidx.room.RoomDatabase getDatabase() {
        return this.__db;
    }
}
