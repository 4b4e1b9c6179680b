// Stand-in: a second renamed name for androidx.sqlite.SQLiteStatement; the same as db.cursor.c_2.
package u1;

public interface c_2 extends db.cursor.c_2 {
}
