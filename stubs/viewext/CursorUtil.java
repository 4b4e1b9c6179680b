// Stand-in: a renamed name for androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow over
// the tree's statement interface, handing on to it.
package viewext;

import androidx.room.util.SQLiteStatementUtil;

import db.cursor.Cursor2;
import db.cursor.SqliteCursor;

public final class CursorUtil {
    private CursorUtil() {
    }

    public static int getColumnIndexOrThrow(Cursor2 statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(((SqliteCursor) statement).statement, name);
    }
}
