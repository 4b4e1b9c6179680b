/*
 * Declares a closeable provider that hands out DatabaseConnection objects for a named database and
 * switches write-ahead logging.
 */
package app.database;

import java.io.Closeable;

public interface DatabaseHelper extends Closeable
{
  DatabaseConnection getConnection();
  
  void setWriteAheadLoggingEnabled(boolean enabled);
  
  String getDatabaseName();
}
