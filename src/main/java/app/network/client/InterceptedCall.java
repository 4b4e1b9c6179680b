package app.network.client;

import c7.q_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * One link in the call chain. Each call passes the request and the next link to the interceptor.
 */
public final class InterceptedCall implements o5.k1_2 {
    public final o5.k1_2 next;
    public final q_2 interceptor;

    public InterceptedCall(q_2 interceptor, o5.k1_2 next) {
        Intrinsics.checkNotNullParameter(interceptor, "interceptor");
        this.interceptor = interceptor;
        this.next = next;
    }

    @Override
    public final Object a(t5.c_2 request, u6.c_2 continuation) {
        return interceptor.h(next, request, continuation);
    }
}
