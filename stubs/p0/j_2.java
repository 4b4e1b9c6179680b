// Stand-in: renamed names for androidx.sqlite's execSQL (o) and Room's getColumnIndexOrThrow (u),
// handing on to them.
package p0;

import androidx.sqlite.SQLite;

import db.cursor.Cursor2;
import db.cursor.PreparedQuery;
import db.cursor.SqliteConnectionQuery;

public final class j_2 {
    private j_2() {
    }

    public static void o(PreparedQuery connection, String sql) {
        SQLite.execSQL(SqliteConnectionQuery.unwrap(connection), sql);
    }

    public static int u(Cursor2 statement, String name) {
        return viewext.CursorUtil.getColumnIndexOrThrow(statement, name);
    }
}
