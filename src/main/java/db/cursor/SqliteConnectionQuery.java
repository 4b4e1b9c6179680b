package db.cursor;

import androidx.sqlite.SQLiteConnection;

/**
 * The DAO code's connection interface (u1.a_2) over an androidx.sqlite connection: each prepare gives a
 * SqliteCursor that the caller closes.
 */
public final class SqliteConnectionQuery implements u1.a_2 {
    public final SQLiteConnection connection;

    public SqliteConnectionQuery(SQLiteConnection connection) {
        this.connection = connection;
    }

    @Override
    public SqliteCursor prepare(String label) {
        return new SqliteCursor(connection.prepare(label));
    }

    @Override
    public SqliteCursor a0(String sql) {
        return prepare(sql);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void close() {
        connection.close();
    }

    /** The androidx.sqlite connection behind a connection the DAO code holds. */
    public static SQLiteConnection unwrap(PreparedQuery query) {
        return ((SqliteConnectionQuery) query).connection;
    }
}
