/*
 * Holds the state of a suspended ChannelReads.consume call: its Mutex, the resumed result and the
 * label; on resume it stores the result, sets the label's sign bit and re-enters consume with this
 * object.
 */
package app.index;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class ChannelContinuation extends ContinuationImpl {
    public Mutex guard;
    public Object result;
    public int label;

    public ChannelContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ChannelReads.consume(null, null, this);
    }
}
