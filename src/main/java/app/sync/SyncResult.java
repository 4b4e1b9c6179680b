package app.sync;

/**
 * The outcome of a sync run: SyncSuccess with its counts, SyncFailure with its message,
 * SessionInvalid when the server no longer accepts the session, or NoSyncSession when there is no
 * sync session to run under.
 */
public abstract class SyncResult {
}
