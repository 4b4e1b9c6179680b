/*
 * Holds the state of a suspended ChannelReads.transfer call: the mutex, target and source
 * channels, limit, running count, resumed result and label. On resume it stores the result, sets
 * the label's sign bit and calls transfer with null and zero arguments plus this object, so the
 * saved fields carry the state.
 */
package app.index;

import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.ByteWriteChannel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class ChannelReadContinuation extends ContinuationImpl {
    public Mutex guard;
    public ByteWriteChannel target;
    public ByteReadChannel source;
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
        this.label |= Integer.MIN_VALUE;
        return ChannelReads.transfer(null, null, null, null, 0L, this);
    }
}
