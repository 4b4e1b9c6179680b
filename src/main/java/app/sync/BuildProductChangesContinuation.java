/*
 * Resume frame for SyncRepository.buildProductChanges. It keeps a source and a target collection,
 * an iterator, the current Product and counters, so the pass over products resumes at the same
 * element.
 */
package app.sync;

import app.model.Product;
import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BuildProductChangesContinuation extends ContinuationImpl {
    /**
     * since stores the long argument, because a resumed call receives 0L and must read the real
     * value from here.
     */
    public long since;
    public Collection source;
    public Iterator iterator;
    public Product product;
    public String text;
    public Collection target;
    public int index;
    public int count;
    public Object result;
    /**
     * state plays the role of the step index; invokeSuspend sets its sign bit.
     */
    public int state;
    public final SyncRepository repository;

    public BuildProductChangesContinuation(SyncRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    /**
     * Dipanggil saat coroutine dilanjutkan; bit tertinggi state menandai lanjutan.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return repository.buildProductChanges(0L, this);
    }
}
