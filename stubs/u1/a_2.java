// Stand-in: a second renamed name for androidx.sqlite.SQLiteConnection; the same as
// db.cursor.a_2, its statements typed u1.c_2.
package u1;

public interface a_2 extends db.cursor.a_2 {
    @Override
    c_2 a0(String sql);
}
