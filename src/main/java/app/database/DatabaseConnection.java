/*
 * Declares a closeable SQLite-style connection contract covering transaction control, raw cursor
 * queries built from SupportSQLiteQuery, compiled statements, and upkeep calls such as vacuum and
 * statement-cache clearing.
 */
package app.database;

import android.database.Cursor;

import java.io.Closeable;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public interface DatabaseConnection extends Closeable
{
  void beginTransaction();
  
  Cursor rawQuery(SupportSQLiteQuery query);
  
  boolean inTransaction();
  
  void endTransaction();
  
  void release();
  
  boolean isReadOnly();

  boolean isOpen();
  
  void clearStatementCache();
  
  void enableForeignKeys();
  
  void vacuum();
  
  SupportSQLiteStatement compileStatement(String sql);
}
