// Stand-in: a renamed name for androidx.room.EntityInsertAdapter: U is createQuery, I binds the
// entity to the tree's statement, h0 is insertAndReturnId on the tree's connection.
package s8;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import db.cursor.PreparedQuery;
import db.cursor.SqliteConnectionQuery;
import db.cursor.SqliteCursor;

public abstract class g_2 extends EntityInsertAdapter<Object> {
    protected g_2(int unused) {
        super();
    }

    public abstract void I(db.cursor.c_2 statement, Object entity);

    public abstract String U();

    @Override
    protected final String createQuery() {
        return U();
    }

    @Override
    protected final void bind(SQLiteStatement statement, Object entity) {
        I(new SqliteCursor(statement), entity);
    }

    public final long h0(PreparedQuery connection, Object entity) {
        return insertAndReturnId(SqliteConnectionQuery.unwrap(connection), entity);
    }
}
