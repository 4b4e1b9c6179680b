// Stand-in: a renamed name for androidx.sqlite's execSQL (o) over the tree's connection, handing
// on to it.
package p0;

import androidx.sqlite.SQLite;

import db.cursor.PreparedQuery;
import db.cursor.SqliteConnectionQuery;

public final class j_2 {
    private j_2() {
    }

    public static void o(PreparedQuery connection, String sql) {
        SQLite.execSQL(SqliteConnectionQuery.unwrap(connection), sql);
    }
}
