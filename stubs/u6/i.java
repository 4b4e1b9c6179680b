// Stand-in: a renamed name for kotlin.coroutines.jvm.internal.SuspendLambda; n is create and r is
// invokeSuspend.
package u6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i extends SuspendLambda {
    public i(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return n(value, completion);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return r(result);
    }

    public abstract Continuation n(Object value, Continuation completion);

    public abstract Object r(Object result);
}
