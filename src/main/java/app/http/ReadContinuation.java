/*
 * Keeps the suspended state of TextReadingCollector.emit, namely its collector session, result,
 * state and label, so that emit can be resumed on the owner collector it belongs to.
 */
package app.http;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class ReadContinuation extends ContinuationImpl {
    public FlowCollector session;
    public Object result;
    public int state;
    public int label;
    public final TextReadingCollector owner;

    public ReadContinuation(TextReadingCollector textReadingCollector, Continuation continuation) {
        super(continuation);
        this.owner = textReadingCollector;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set on label, emit is called again on the owner with a null value and
        // this continuation, not with a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
