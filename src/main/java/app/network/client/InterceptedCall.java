package app.network.client;

import c7.q_2;

import io.ktor.client.plugins.Sender;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * One link in the call chain. Each call passes the request and the next link to the interceptor.
 */
public final class InterceptedCall implements Sender {
    public final Sender next;
    public final q_2 interceptor;

    public InterceptedCall(q_2 interceptor, Sender next) {
        Intrinsics.checkNotNullParameter(interceptor, "interceptor");
        this.interceptor = interceptor;
        this.next = next;
    }

    @Override
    public final Object execute(HttpRequestBuilder request, Continuation continuation) {
        return interceptor.h(next, request, continuation);
    }
}
