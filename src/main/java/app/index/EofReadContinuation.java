package app.index;

import java.io.EOFException;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import internals.CharBuilder;

/**
 * Suspension frame for ChannelReads.readAll. The builder keeps the text read so far.
 */
public final class EofReadContinuation extends ContinuationImpl {
    public CharBuilder builder;
    public Object result;
    public int label;

    public EofReadContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) throws EOFException {
        this.result = result;
        // The sign bit marks a resumed call, so readAll reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return ChannelReads.readAll(null, this);
    }
}
