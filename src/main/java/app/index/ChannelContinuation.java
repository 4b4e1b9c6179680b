package app.index;

import callbacks.Completion;

import continuations.SuspendFrame;

import locks.Guard;

/**
 * Suspension frame for ChannelReads.consume. It keeps the guard across suspension.
 */
public final class ChannelContinuation extends SuspendFrame {
    public Guard guard;
    public Object result;
    public int label;

    public ChannelContinuation(Completion completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call, so consume reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return ChannelReads.consume(null, null, this);
    }
}
