/*
 * Prepares, binds, steps and closes its own statement on the given connection, so it needs no
 * adapter. It returns Unit whether or not a row matched.
 */
package app.db.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

// Sets isDeleted and updatedAt on the recipe item with the given id
public final class RecipeItemDeleteTransaction implements Function1 {
    public final boolean isDeleted;
    public final long updatedAt;
    public final long id;

    public RecipeItemDeleteTransaction(boolean isDeleted, long updatedAt, long id) {
        this.isDeleted = isDeleted;
        this.updatedAt = updatedAt;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isDeleted = this.isDeleted;
        long updatedAt = this.updatedAt;
        long id = this.id;
        SQLiteConnection _connection = (SQLiteConnection) obj;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        String sql = "UPDATE recipe_items SET isDeleted = ?, updatedAt = ? WHERE id = ?";
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            // SQLite has no boolean type, so the flag is stored as 1 or 0. The three indexes
            // follow the placeholder order in sql.
            statement.bindLong(1, isDeleted ? 1L : 0L);
            statement.bindLong(2, updatedAt);
            statement.bindLong(3, id);
            // One step runs the UPDATE. Passing false clears the flag, so the same object can
            // restore an item as well as mark it deleted.
            statement.step();
            return Unit.INSTANCE;
        } finally {
            // Closing in finally releases the prepared statement even when binding or stepping
            // throws.
            statement.close();
        }
    }
}
