// Stand-in: a renamed name for androidx.sqlite.SQLiteStatement as the tree's DAO code calls it,
// handing on to the tree's readable form of it, db.cursor.Cursor2. Value-first bind orders are the
// tree's own (bindLong(value, index)).
package db.cursor;

public interface c_2 extends Cursor2 {
    /** step: true while a row is available. */
    default boolean U() {
        return isBeforeFirst();
    }

    default void e(long value, int index) {
        bindLong(value, index);
    }

    default void q(String value, int index) {
        bindString(value, index);
    }

    default void d(int index, double value) {
        bindDouble(index, value);
    }

    default void c(int index) {
        bindNull(index);
    }

    default String r(int index) {
        return getStringValue(index);
    }

    /** getBoolean(0). */
    default boolean O() {
        return getLong(0) != 0L;
    }

    @Override
    void close();
}
