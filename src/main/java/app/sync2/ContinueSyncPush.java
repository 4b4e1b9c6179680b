package app.sync2;

/**
 * Suspend state of SyncRepository.syncAll.
 */
public final class ContinueSyncPush extends u6.c_2 {
    public int count;
    public Object result;
    public int label;
    public final SyncRepository repository;

    public ContinueSyncPush(SyncRepository repository, u6.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the lower label bits, then passes this same object back
        // into syncAll.
        this.label |= Integer.MIN_VALUE;
        return repository.syncAll(this);
    }
}
