package app.sync;

/**
 * Stateless success outcome. Use the shared INSTANCE.
 */
public final class SyncCompleted extends SyncResult {

    public static final SyncCompleted INSTANCE = new SyncCompleted();
}
