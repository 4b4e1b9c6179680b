/*
 * Sets up the Ktor HTTP client with a pair of Function1 callbacks that share one repository. The
 * outer callback runs on the HttpClientConfig and installs ContentNegotiation. The inner one,
 * created there, runs later on that plugin's own config.
 */
package app.sync;

import app.license.LicenseApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 configures the client and registers a kind 1 instance. kind 1 hands the repository's json
 * to the install step.
 */
public final class ClientPluginInstaller implements Function1 {
    public final int kind;
    public final LicenseApi repository;

    public ClientPluginInstaller(LicenseApi repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object p0) {
        // Any kind other than 0 takes this branch, so p0 must then be a ContentNegotiationConfig
        // or the cast throws ClassCastException.
        if(this.kind != 0) {
            io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig install = (io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig)p0;
            Intrinsics.checkNotNullParameter(install, "$this$install");
            io.ktor.serialization.kotlinx.json.JsonSupportKt.json(install, this.repository.json, io.ktor.http.ContentType.Application.INSTANCE.getJson());
        }
        else {
            Intrinsics.checkNotNullParameter(((io.ktor.client.HttpClientConfig)p0), "$this$HttpClient");
            ((io.ktor.client.HttpClientConfig)p0).install(io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt.getContentNegotiation(), new ClientPluginInstaller(this.repository, 1));
        }

        return Unit.INSTANCE;
    }
}
