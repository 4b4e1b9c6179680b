package app.index;

import io.ktor.http.cio.HttpParserKt;
import io.ktor.utils.io.ByteReadChannel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.ktor.http.cio.internals.CharArrayBuilder;
import io.ktor.http.cio.internals.MutableRange;

/**
 * Suspension frame for Ktor's parseHeaders. It holds the parser's local state across suspension.
 */
public final class ParseHeadersContinuation extends ContinuationImpl {
    public ByteReadChannel input;
    public CharArrayBuilder builder;
    public MutableRange range;
    public SequenceHashTable table;
    public Object result;
    public int label;

    public ParseHeadersContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label tells parseHeaders it is being resumed with this frame. The null
        // arguments are restored from the fields.
        this.label |= Integer.MIN_VALUE;
        return HttpParserKt.parseHeaders(null, null, null, this);
    }
}
