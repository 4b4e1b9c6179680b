// Stand-in: the body Ktor's BodyProgress plugin is built with (kind 23), a lambda Ktor keeps
// private: after a request's body is rendered, app.network.client.SendInterceptorFunction looks
// for the request's upload progress listener.
package app.network.client;

import io.ktor.client.plugins.AfterRenderHook;
import io.ktor.client.plugins.api.ClientPluginBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BodyProgressSetup implements Function1<ClientPluginBuilder<Unit>, Unit> {
    public BodyProgressSetup(int kind) {
    }

    @Override
    public Unit invoke(ClientPluginBuilder<Unit> builder) {
        builder.on(AfterRenderHook.INSTANCE, new SendInterceptorFunction(3, null));
        return Unit.INSTANCE;
    }
}
