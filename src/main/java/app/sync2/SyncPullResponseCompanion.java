package app.sync2;

public final class SyncPullResponseCompanion {
    public final z7.a_2 serializer() {
        // Always returns the single shared SyncPullResponseSerializer instance, never a new one.
        return SyncPullResponseSerializer.INSTANCE;
    }
}
