// Stand-in: a renamed name for androidx.room.util.SQLiteStatementUtil; u is getColumnIndexOrThrow.
package viewext;

import db.cursor.Cursor2;

public final class j_2 {
    private j_2() {
    }

    public static int u(Cursor2 statement, String name) {
        return CursorUtil.getColumnIndexOrThrow(statement, name);
    }
}
