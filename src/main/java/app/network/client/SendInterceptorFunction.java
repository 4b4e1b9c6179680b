package app.network.client;

import c7.q_2;

public final class SendInterceptorFunction extends u6.i implements q_2 {
    public t5.c_2 context;

    public SendInterceptorFunction(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object h(Object request, Object execution, Object continuation) {
        t5.c_2 requestBuilder = (t5.c_2) request;
        b6.d_2 sendExecution = (b6.d_2) execution;
        kotlin.coroutines.Continuation callContinuation = (kotlin.coroutines.Continuation) continuation;
        // Each call works on a new instance that holds the request, so no state is shared between
        // calls. h always returns null.
        SendInterceptorFunction sendInterceptorFunction = new SendInterceptorFunction(3, callContinuation);
        sendInterceptorFunction.context = requestBuilder;
        sendInterceptorFunction.r(o6.v_2.a);
        return null;
    }

    @Override
    public final Object r(Object obj) {
        t5.c_2 request = this.context;
        o6.a_2.e(obj);
        Object listener = request.f.d(ProgressAttributeKeys.UploadProgressListenerKey);
        if (listener != null) {
            throw new ClassCastException();
        } else {
            return null;
        }
    }
}
