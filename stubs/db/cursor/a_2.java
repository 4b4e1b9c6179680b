// Stand-in: a renamed name for androidx.sqlite.SQLiteConnection as the tree's DAO code calls it,
// handing on to the tree's readable form of it, db.cursor.PreparedQuery; a0 is prepare.
package db.cursor;

public interface a_2 extends PreparedQuery {
    c_2 a0(String sql);
}
