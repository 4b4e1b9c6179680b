/*
 * Resume frame for SyncRepository.buildMutationChanges. For the current KasMutation it keeps the
 * iterator position, the list of rows, and the strings, amounts and JsonObject collected so far,
 * so work on that mutation continues after a suspension.
 */
package app.sync;

import app.model.KasMutation;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of SyncRepository.buildMutationChanges.
 */
public final class BuildMutationChangesContinuation extends ContinuationImpl {
    public String note;
    public String kasAccountSyncId;
    public List rows;
    public String customerSyncId;
    /**
     * iterator and cursor mark which KasMutation is being processed. The string and amount fields
     * hold what has been gathered for that mutation so far.
     */
    public Iterator iterator;
    public String saleSyncId;
    public double amount;
    public KasMutation cursor;
    public long offset;
    public Object result;
    public int label;
    public String createdAt;
    public String invoiceNo;
    public String paymentMethod;
    public List items;
    public final SyncRepository repository;
    /**
     * payload is a kotlinx.serialization JsonObject kept in the frame, so it is carried across
     * suspension.
     */
    public kotlinx.serialization.json.JsonObject payload;
    public long total;

    public BuildMutationChangesContinuation(SyncRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, and buildMutationChanges continues at the step held in
        // label.
        this.label |= Integer.MIN_VALUE;
        return this.repository.buildMutationChanges(0L, this);
    }
}
