package app.index;

import java.io.EOFException;

import callbacks.Completion;

import continuations.SuspendFrame;

import internals.CharBuilder;

/**
 * Suspension frame for ChannelReads.readAll. The builder keeps the text read so far.
 */
public final class EofReadContinuation extends SuspendFrame {
    public CharBuilder builder;
    public Object result;
    public int label;

    public EofReadContinuation(Completion completion) {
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
