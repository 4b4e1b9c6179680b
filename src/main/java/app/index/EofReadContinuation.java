/*
 * Holds the state of a suspended ChannelReads.readAll call, keeping its CharArrayBuilder, the
 * resumed result and the label; on resume it stores the result, sets the label's sign bit and
 * re-enters readAll with this object.
 */
package app.index;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.ktor.http.cio.internals.CharArrayBuilder;

public final class EofReadContinuation extends ContinuationImpl {
    public CharArrayBuilder builder;
    public Object result;
    public int label;

    public EofReadContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ChannelReads.readAll(null, this);
    }
}
