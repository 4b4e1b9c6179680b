/*
 * Exposes the HttpClientState constructor as a shared Kotlin function reference. The arity, owner,
 * name and signature passed to the superclass describe that no-argument constructor, and invoke
 * does not read them.
 */
package app.network.client;

import kotlin.jvm.functions.Function0;

/**
 * Shared no-argument factory. Every invoke() call returns a new, separate HttpClientState.
 */
public final class HttpClientStateFactory extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    public static final HttpClientStateFactory instance = new HttpClientStateFactory(0, HttpClientState.class, "<init>", "<init>()V", 0);

    public HttpClientStateFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return new HttpClientState();
    }
}
