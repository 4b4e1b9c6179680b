/*
 * Serves as a Ktor configuration block in two roles chosen by mode. Mode 0 receives the
 * HttpClientConfig and installs ContentNegotiation, handing it a mode 1 instance of this class.
 * Any nonzero mode receives the ContentNegotiationConfig and registers JSON with the owner's json
 * instance for application/json. Passing the wrong receiver type for the mode fails at the cast.
 */
package app.license;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.ktor.client.HttpClientConfig;
import kotlin.Unit;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt;

/** Mode 0 mengatur HttpClient; mode lain mengatur plugin yang dipasang. */
public final class HttpClientConfigurator implements Function1 {
    public final int mode;
    public final LicenseApi owner;

    public HttpClientConfigurator(LicenseApi licenseApi, int mode) {
        this.mode = mode;
        owner = licenseApi;
    }

    public final Object invoke(Object obj) {
        if (mode != 0) {
            ContentNegotiationConfig settings = (ContentNegotiationConfig) obj;
            Intrinsics.checkNotNullParameter(settings, "$this$install");
            // Registers the owner's json converter for the application/json content type.
            io.ktor.serialization.kotlinx.json.JsonSupportKt.json(settings, this.owner.json, io.ktor.http.ContentType.Application.INSTANCE.getJson());
        } else {
            HttpClientConfig config = (HttpClientConfig) obj;
            Intrinsics.checkNotNullParameter(config, "$this$HttpClient");
            // Installs ContentNegotiation, configured by a mode 1 instance of this class bound to the same
            // owner.
            config.install(ContentNegotiationKt.getContentNegotiation(), new HttpClientConfigurator(this.owner, 1));
        }
        return Unit.INSTANCE;
    }
}
