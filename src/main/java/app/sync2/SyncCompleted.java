package app.sync2;

/**
 * Stateless success outcome. Use the shared INSTANCE.
 */
public final class SyncCompleted extends SyncResult {

    public static final SyncCompleted INSTANCE = new SyncCompleted();
}
