package app.db.dao;

import app.db.DbQueryTask;
import app.network.client.StoreQuery;
import app.pos.cart.SyncQuery;

public final class ProductDaoHolder {
    public final androidx.room.RoomDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfProduct;
    public final UpdateAdapter __updateAdapterOfProduct;

    public ProductDaoHolder(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfProduct = new EntityInsertAdapter(3);
        // Kind 3 must stay paired with the products UPDATE in UpdateAdapter.
        this.__updateAdapterOfProduct = new UpdateAdapter(3);
    }

    public final Object findProductBySku(String sku, kotlin.coroutines.Continuation continuation) {
        // Reads pass true, false to z, while the write paths in this package pass false, true.
        return o1.b_2.z(new DbQueryTask(sku, 8), this.__db, continuation, true, false);
    }

    public final Object findProductById(long id, kotlin.coroutines.Continuation continuation) {
        return o1.b_2.z(new SyncQuery(id, 9), this.__db, continuation, true, false);
    }

    public final kotlinx.coroutines.flow.Flow observeProducts() {
        // Both observers list only the products table.
        return o1.b_2.l(this.__db, new String[]{"products"}, new StoreQuery(11));
    }

    public final kotlinx.coroutines.flow.Flow observeProductBySku(String sku) {
        return o1.b_2.l(this.__db, new String[]{"products"}, new DbQueryTask(sku, 7));
    }
}
