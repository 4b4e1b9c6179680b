/*
 * Performs a single-column overwrite as a function of a SQLiteConnection for
 * DBUtil.performSuspending. Kind 0 sets the product stock cache
 * (ProductDaoHolder.updateStockCache), kind 1 a sale's total cost
 * (SalesTablesHolder.updateTotalCost), and any other kind a batch's remaining quantity. Each
 * branch prepares its statement, binds qty and then the id, steps once and closes the statement in
 * finally. The value replaces what is stored and is not range-checked, so a negative qty is
 * written as given.
 */
package app.db.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

// Writes qty into one double column of the row whose id is remaining; the kind picks the table
public final class StockUpdateTransaction implements Function1 {
    /**
     * 0 selects products, 1 sales, and anything else stock_batches; no value is rejected.
     */
    public final int kind;
    public final double qty;
    public final long remaining;

    /**
     * The id comes first, then kind, then the value, so new StockUpdateTransaction(saleId, 1,
     * totalCost) writes totalCost to that sale.
     */
    public StockUpdateTransaction(long remaining, int classId, double qty) {
        this.kind = classId;
        this.qty = qty;
        this.remaining = remaining;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                double qty = this.qty;
                long remaining = this.remaining;
                SQLiteConnection _connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                String sql = "UPDATE products SET stockQtyCache = ? WHERE id = ?";
                SQLiteStatement statement = _connection.prepare(sql);
                try {
                    statement.bindDouble(1, qty);
                    statement.bindLong(2, remaining);
                    // An id that matches no row updates nothing, and the method returns Unit.INSTANCE
                    // either way.
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 1: {
                double qty = this.qty;
                long remaining = this.remaining;
                SQLiteConnection _connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                String sql = "UPDATE sales SET totalCost = ? WHERE id = ?";
                SQLiteStatement statement = _connection.prepare(sql);
                try {
                    // Index 1 is the SET value and index 2 the WHERE id, the same order in all
                    // three branches.
                    statement.bindDouble(1, qty);
                    statement.bindLong(2, remaining);
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            default: {
                double qty = this.qty;
                long remaining = this.remaining;
                SQLiteConnection _connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                // qtyRemaining is replaced outright, so a caller consuming stock must compute the
                // new remainder before passing it.
                String sql = "UPDATE stock_batches SET qtyRemaining = ? WHERE id = ?";
                SQLiteStatement statement = _connection.prepare(sql);
                try {
                    statement.bindDouble(1, qty);
                    statement.bindLong(2, remaining);
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    // finally closes the statement on every path, including a throw from a bind or
                    // from step.
                    statement.close();
                }
            }
        }
    }
}
