/*
 * Declares a closeable positional parameter binder; bindString and bindLong take the value before
 * the position, while the other binders take the position first.
 */
package app.database;

import java.io.Closeable;

public interface SqlStatementBinder extends Closeable
{
  void bindString(String value,int pos);
  
  void bindNull(int pos);
  
  void bindDouble(int pos,double value);
  
  void bindLong(long value,int pos);
  
  void bindBlob(int pos,byte[] value);
  
  void clearBindings();
}
