/*
 * Suspend lambda that looks up an upload progress listener in the attributes of an outgoing
 * request. invoke casts its three arguments to a request builder, outgoing content and a
 * continuation. It then creates a new instance holding the builder and runs its body once.
 */
package app.network.client;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.content.OutgoingContent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class SendInterceptorFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public HttpRequestBuilder context;

    public SendInterceptorFunction(int arity, kotlin.coroutines.Continuation continuation) {
        // Arity 3 matches the three arguments that invoke accepts.
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object request, Object execution, Object continuation) {
        HttpRequestBuilder requestBuilder = (HttpRequestBuilder) request;
        OutgoingContent sendExecution = (OutgoingContent) execution;
        kotlin.coroutines.Continuation callContinuation = (kotlin.coroutines.Continuation) continuation;
        // Each call works on a new instance that holds the request, so no state is shared between
        // calls. invoke always returns null.
        SendInterceptorFunction sendInterceptorFunction = new SendInterceptorFunction(3, callContinuation);
        sendInterceptorFunction.context = requestBuilder;
        sendInterceptorFunction.invokeSuspend(Unit.INSTANCE);
        return null;
    }

    @Override
    protected final Object invokeSuspend(Object obj) {
        HttpRequestBuilder request = this.context;
        // Rethrows when obj is a failed Result; invoke passes Unit, so this step does not throw on
        // that path.
        ResultKt.throwOnFailure(obj);
        // getOrNull returns null instead of throwing when the attribute is absent, and in that
        // case the body returns null.
        Object listener = request.getAttributes().getOrNull(ProgressAttributeKeys.UploadProgressListenerKey);
        if (listener != null) {
            throw new ClassCastException();
        } else {
            return null;
        }
    }
}
