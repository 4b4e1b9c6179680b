/*
 * A checked exception that carries only a message string and no cause.
 */
package app.sync;

public final class SyncFailureException extends Exception {
   public SyncFailureException(String message) {
      super(message);
   }
}
