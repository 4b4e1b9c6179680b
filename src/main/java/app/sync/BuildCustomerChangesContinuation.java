/*
 * Resume frame for SyncRepository.buildCustomerChanges. It keeps two collections, an iterator, the
 * current Customer and several counters, so iteration over the customers continues at the same
 * element after each suspension.
 */
package app.sync;

import app.model.Customer;
import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of SyncRepository.buildCustomerChanges.
 */
public final class BuildCustomerChangesContinuation extends ContinuationImpl {
    public int count;
    /**
     * iterator and cursor together hold the position in the customer sequence, and both must be
     * saved so the next resumption does not restart or skip an element.
     */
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

    public BuildCustomerChangesContinuation(SyncRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so buildCustomerChanges continues from the step held in
        // label.
        this.label |= Integer.MIN_VALUE;
        return this.repository.buildCustomerChanges(0L, this);
    }
}
