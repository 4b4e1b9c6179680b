package app.database;

import android.database.Cursor;

import java.io.Closeable;

import app.query.AuthSession;
import app.statement.SqlStatement;

/**
 * Closeable, so a connection can be used in try-with-resources. rawQuery takes an AuthSession, not
 * SQL text.
 */
public interface DatabaseConnection extends Closeable
{
  void beginTransaction();
  
  Cursor rawQuery(AuthSession query);
  
  boolean inTransaction();
  
  void endTransaction();
  
  void release();
  
  boolean isReadOnly();

  boolean isOpen();
  
  void clearStatementCache();
  
  void enableForeignKeys();
  
  void vacuum();
  
  SqlStatement compileStatement(String sql);
}
