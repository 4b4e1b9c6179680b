package app.index;

import io.ktor.utils.io.e0_2;
import io.ktor.utils.io.m0_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import locks.Guard;

/**
 * Suspension frame for ChannelReads.transfer. limit and count carry the transfer's progress across
 * suspension.
 */
public final class ChannelReadContinuation extends ContinuationImpl {
    public Guard guard;
    public m0_2 target;
    public e0_2 source;
    public long limit;
    public long count;
    public Object result;
    public int label;

    public ChannelReadContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call, so transfer reuses this frame. Its real arguments
        // come from the fields.
        this.label |= Integer.MIN_VALUE;
        return ChannelReads.transfer(null, null, null, null, 0L, this);
    }
}
