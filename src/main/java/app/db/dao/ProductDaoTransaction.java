/*
 * Turns one Product write into a function of a SQLiteConnection for DBUtil.performSuspending. When
 * invoked, it reads the insert or update adapter from its ProductDaoHolder.
 * ProductDaoHolder.insertProduct builds it with kind 0.
 */
package app.db.dao;

import app.model.Product;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteConnection;

// Runs one Product write on a connection: 0 insert, otherwise update
public final class ProductDaoTransaction implements Function1 {
    /**
     * 0 inserts; any other value updates.
     */
    public final int kind;
    public final ProductDaoHolder owner;
    /**
     * The Product to insert or update.
     */
    public final Product sale;

    public ProductDaoTransaction(ProductDaoHolder productDaoHolder, Product product, int classId) {
        this.kind = classId;
        this.owner = productDaoHolder;
        this.sale = product;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only the insert branch returns the adapter's result; the update branch returns Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                SQLiteConnection _connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                return this.owner.__insertAdapterOfProduct.insertAndReturnId(_connection, this.sale);
            default:
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection2, "_connection");
                // This is UpdateAdapter kind 3, which writes every products column and matches on
                // product.id, so the object must carry the existing row's id.
                this.owner.__updateAdapterOfProduct.handle(_connection2, this.sale);
                return Unit.INSTANCE;
        }
    }
}
