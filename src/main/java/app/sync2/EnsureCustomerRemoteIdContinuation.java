package app.sync2;

public final class EnsureCustomerRemoteIdContinuation extends u6.c_2 {
    public String name;
    public Object result;
    public int state;
    public final SyncRepository this$0;

    public EnsureCustomerRemoteIdContinuation(SyncRepository sync, u6.c_2 continuation) {
        super(continuation);
        this.this$0 = sync;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // Sets the sign bit of state, then re-enters ensureCustomerRemoteId with this object
        // holding the progress.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.ensureCustomerRemoteId(null, this);
    }
}
