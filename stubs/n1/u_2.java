// Stand-in: a renamed name for androidx.room.EntityDeleteOrUpdateAdapter (U createQuery, I binds
// the entity to the tree's statement, l0 handle on the tree's connection).
package n1;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import db.cursor.PreparedQuery;
import db.cursor.SqliteConnectionQuery;
import db.cursor.SqliteCursor;

public abstract class u_2 extends EntityDeleteOrUpdateAdapter<Object> {
    public abstract void I(u1.c_2 statement, Object entity);

    public abstract String U();

    @Override
    protected final String createQuery() {
        return U();
    }

    @Override
    protected final void bind(SQLiteStatement statement, Object entity) {
        I(new SqliteCursor(statement), entity);
    }

    public final int l0(PreparedQuery connection, Object entity) {
        return handle(SqliteConnectionQuery.unwrap(connection), entity);
    }
}
