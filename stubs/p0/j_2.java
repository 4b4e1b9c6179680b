// Stand-in: renamed names for androidx.sqlite's execSQL (o), Room's getColumnIndexOrThrow (u),
// kotlin.collections' listOf (E) and list build (d), and kotlin.io's copyTo (j), handing on to
// them.
package p0;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import androidx.sqlite.SQLite;

import db.cursor.Cursor2;
import db.cursor.PreparedQuery;
import db.cursor.SqliteConnectionQuery;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;

public final class j_2 {
    private j_2() {
    }

    public static void o(PreparedQuery connection, String sql) {
        SQLite.execSQL(SqliteConnectionQuery.unwrap(connection), sql);
    }

    public static int u(Cursor2 statement, String name) {
        return viewext.CursorUtil.getColumnIndexOrThrow(statement, name);
    }

    public static List E(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List d(List builder) {
        return builder;
    }

    public static long j(InputStream in, OutputStream out) throws IOException {
        return ByteStreamsKt.copyTo(in, out, 8192);
    }
}
