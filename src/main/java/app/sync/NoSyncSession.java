package app.sync;

/**
 * Outcome when there is no sync session (no sync token) to run under. Use the shared INSTANCE.
 */
public final class NoSyncSession extends SyncResult {

    public static final NoSyncSession INSTANCE = new NoSyncSession();
}
