/*
 * Turns one StockBatch write into a function of a SQLiteConnection, which StockBatchDaoHolder
 * hands to DBUtil.performSuspending. insertPurchase builds it with kind 1 and updateBatch with
 * kind 0. The adapters are read from the holder when it is invoked.
 */
package app.db.dao;

import app.model.StockBatch;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteConnection;

// Runs one StockBatch write on a connection: 0 update, otherwise insert
public final class PurchaseTransaction implements Function1 {
    /**
     * Kind 0 updates and every other value inserts, the reverse of ProductDaoTransaction's
     * mapping.
     */
    public final int kind;
    public final StockBatchDaoHolder owner;
    public final StockBatch purchase;

    public PurchaseTransaction(StockBatchDaoHolder stockBatchDaoHolder, StockBatch stockBatch, int classId) {
        this.kind = classId;
        this.owner = stockBatchDaoHolder;
        this.purchase = stockBatch;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only the insert branch returns the adapter's result; the update branch returns Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                SQLiteConnection _connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                // UpdateAdapter(4) reaches that class's default case, the full stock_batches
                // update matched on purchase.id. qtyRemaining and every other column are
                // overwritten from this object.
                this.owner.__updateAdapterOfStockBatch.handle(_connection, this.purchase);
                return Unit.INSTANCE;
            default:
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection2, "_connection");
                return this.owner.__insertAdapterOfStockBatch.insertAndReturnId(_connection2, this.purchase);
        }
    }
}
