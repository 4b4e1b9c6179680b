package db.cursor;

/**
 * The bind methods do not agree on argument order: bindDouble and bindNull take the index first,
 * while bindLong and bindString take the value first.
 */
public interface Cursor2 extends AutoCloseable {
    boolean moveToNext();

    boolean isBeforeFirst();

    void bindNull(int index);

    void bindDouble(int index, double value);

    void bindLong(long value, int index);

    int getColumnCount();

    String getColumnName(int index);

    double getDouble(int index);

    long getLong(int index);

    void moveToPrevious();

    boolean isNull(int index);

    void bindString(String value, int index);

    String getStringValue(int index);

    void reset();
}
