package db.cursor;

import androidx.sqlite.SQLiteStatement;

/**
 * The DAO code's statement interface (u1.c_2) over an androidx.sqlite statement. Both isBeforeFirst and
 * moveToNext step to the next row, which is how the DAO code drives its loops.
 */
public final class SqliteCursor implements u1.c_2 {
    public final SQLiteStatement statement;

    public SqliteCursor(SQLiteStatement statement) {
        this.statement = statement;
    }

    @Override
    public boolean moveToNext() {
        return statement.step();
    }

    @Override
    public boolean isBeforeFirst() {
        return statement.step();
    }

    @Override
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    @Override
    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    @Override
    public void bindLong(long value, int index) {
        statement.bindLong(index, value);
    }

    @Override
    public int getColumnCount() {
        return statement.getColumnCount();
    }

    @Override
    public String getColumnName(int index) {
        return statement.getColumnName(index);
    }

    @Override
    public double getDouble(int index) {
        return statement.getDouble(index);
    }

    @Override
    public long getLong(int index) {
        return statement.getLong(index);
    }

    @Override
    public void moveToPrevious() {
        statement.clearBindings();
    }

    @Override
    public boolean isNull(int index) {
        return statement.isNull(index);
    }

    @Override
    public void bindString(String value, int index) {
        statement.bindText(index, value);
    }

    @Override
    public String getStringValue(int index) {
        return statement.getText(index);
    }

    @Override
    public void reset() {
        statement.reset();
    }

    @Override
    public void close() {
        statement.close();
    }
}
