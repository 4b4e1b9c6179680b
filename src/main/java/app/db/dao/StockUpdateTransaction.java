package app.db.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Writes qty into one double column of the row whose id is remaining; the kind picks the table
public final class StockUpdateTransaction implements Function1 {
    public final int kind;
    public final double qty;
    public final long remaining;

    public StockUpdateTransaction(long remaining, int classId, double qty) {
        this.kind = classId;
        this.qty = qty;
        this.remaining = remaining;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 writes products.stockQtyCache, 1 writes sales.totalCost, any other value writes
        // stock_batches.qtyRemaining; each targets one row by id.
        switch (this.kind) {
            case 0: {
                double qty = this.qty;
                long remaining = this.remaining;
                u1.a_2 _connection = (u1.a_2) obj;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                // The value binds to placeholder 1 and the id to 2, matching the SET-before-WHERE
                // order.
                String sql = "UPDATE products SET stockQtyCache = ? WHERE id = ?";
                u1.c_2 statement = _connection.a0(sql);
                try {
                    statement.d(1, qty);
                    statement.e(remaining, 2);
                    // An id that matches no row updates nothing, and the method returns Unit.INSTANCE
                    // either way.
                    statement.U();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 1: {
                double qty = this.qty;
                long remaining = this.remaining;
                u1.a_2 _connection = (u1.a_2) obj;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                String sql = "UPDATE sales SET totalCost = ? WHERE id = ?";
                u1.c_2 statement = _connection.a0(sql);
                try {
                    statement.d(1, qty);
                    statement.e(remaining, 2);
                    statement.U();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            default: {
                double qty = this.qty;
                long remaining = this.remaining;
                u1.a_2 _connection = (u1.a_2) obj;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                String sql = "UPDATE stock_batches SET qtyRemaining = ? WHERE id = ?";
                u1.c_2 statement = _connection.a0(sql);
                try {
                    statement.d(1, qty);
                    statement.e(remaining, 2);
                    statement.U();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
