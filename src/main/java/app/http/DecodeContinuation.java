package app.http;

import io.ktor.utils.io.t_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecodeContinuation extends ContinuationImpl {
    public j6.a_2 typeInfo;
    public t_2 channel;
    public Object result;
    public int label;

    public DecodeContinuation(Continuation continuation) {
        super(continuation);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks a resumption; the nulls are placeholders, and the saved
        // fields carry the state.
        this.label |= Integer.MIN_VALUE;
        return a.a_2.v(null, null, null, null, this);
    }
}
