package app.sync2;

public final class EnsureKasAccountRemoteIdContinuation extends u6.c_2 {
    public String name;
    public Object result;
    public int state;
    public final SyncRepository this$0;

    public EnsureKasAccountRemoteIdContinuation(SyncRepository sync, u6.c_2 continuation) {
        super(continuation);
        this.this$0 = sync;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // Sets the sign bit of state, then re-enters ensureKasAccountRemoteId with this object
        // holding the progress.
        return this.this$0.ensureKasAccountRemoteId(null, this);
    }
}
