/*
 * Resume frame for SyncRepository.buildKasAccountChanges. It mirrors the customer frame: two
 * collections, an iterator, the current KasAccount and counters survive each suspension.
 */
package app.sync;

import app.model.KasAccount;
import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of SyncRepository.buildKasAccountChanges.
 */
public final class BuildKasAccountChangesContinuation extends ContinuationImpl {
    public int count;
    /**
     * iterator and cursor hold the position among the KasAccount rows, so a resumed call continues
     * with the same account instead of restarting the sequence.
     */
    public Iterator iterator;
    public long offset;
    public int index;
    public Object result;
    public int label;
    public String id;
    public KasAccount cursor;
    public final SyncRepository repository;
    public Collection rows;
    public Collection items;

    public BuildKasAccountChangesContinuation(SyncRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells buildKasAccountChanges that this call resumes its own frame.
        this.label |= Integer.MIN_VALUE;
        return this.repository.buildKasAccountChanges(0L, this);
    }
}
