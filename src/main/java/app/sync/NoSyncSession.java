package app.sync;

/**
 * Stateless success outcome. Use the shared INSTANCE.
 */
public final class NoSyncSession extends SyncResult {

    public static final NoSyncSession INSTANCE = new NoSyncSession();
}
