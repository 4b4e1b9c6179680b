/*
 * One link in a chain of senders. execute hands the next sender, the request and the coroutine
 * continuation to the interceptor, which can call next to continue the chain, and it returns
 * whatever the interceptor returns.
 */
package app.network.client;


import io.ktor.client.plugins.Sender;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class InterceptedCall implements Sender {
    public final Sender next;
    public final Function3 interceptor;

    public InterceptedCall(Function3 interceptor, Sender next) {
        Intrinsics.checkNotNullParameter(interceptor, "interceptor");
        this.interceptor = interceptor;
        this.next = next;
    }

    @Override
    public final Object execute(HttpRequestBuilder request, Continuation continuation) {
        return interceptor.invoke(next, request, continuation);
    }
}
