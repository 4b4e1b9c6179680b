package app.index;

import io.ktor.utils.io.t_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import internals.CharBuilder;
import internals.ParseRange;

/**
 * Suspension frame for LookupParser.parse. It holds the parser's local state across suspension.
 */
public final class LookupContinuation extends ContinuationImpl {
    public t_2 input;
    public CharBuilder builder;
    public ParseRange range;
    public SequenceHashTable table;
    public Object result;
    public int label;

    public LookupContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label tells parse it is being resumed with this frame. The null
        // arguments are restored from the fields.
        this.label |= Integer.MIN_VALUE;
        return LookupParser.parse(null, null, null, this);
    }
}
