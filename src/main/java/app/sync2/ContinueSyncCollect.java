package app.sync2;

import app.model.Customer;
import java.util.Collection;
import java.util.Iterator;

/**
 * Suspend state of SyncRepository.buildCustomerChanges.
 */
public final class ContinueSyncCollect extends u6.c_2 {
    public int count;
    public Iterator iterator;
    public long offset;
    public int index;
    public Object result;
    public int label;
    public String id;
    public Customer cursor;
    public final SyncRepository repository;
    public Collection rows;
    public Collection items;

    public ContinueSyncCollect(SyncRepository repository, u6.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Sets the sign bit while keeping the lower label bits, then re-enters
        // buildCustomerChanges with 0L and this object.
        return this.repository.buildCustomerChanges(0L, this);
    }
}
