/*
 * A checked exception that carries only a message string and no cause.
 */
package app.sync;

public final class SyncException extends Exception {
   public SyncException(String message) {
      super(message);
   }
}
