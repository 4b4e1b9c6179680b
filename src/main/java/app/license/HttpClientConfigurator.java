package app.license;

import kotlin.jvm.functions.Function1;
import d7.Intrinsics;
import i5.e_2;
import o6.Unit;
import q5.b_2;
import q5.h_2;

/** Mode 0 mengatur HttpClient; mode lain mengatur plugin yang dipasang. */
public final class HttpClientConfigurator implements Function1 {
    public final int mode;
    public final LicenseApi owner;

    public HttpClientConfigurator(LicenseApi licenseApi, int mode) {
        this.mode = mode;
        owner = licenseApi;
    }

    /**
     * Any nonzero mode takes the plugin path and applies the owner's json. Mode 0 configures the
     * client itself.
     */
    public final Object invoke(Object obj) {
        if (mode != 0) {
            b_2 settings = (b_2) obj;
            Intrinsics.e(settings, "$this$install");
            e6.b_2.a(settings, this.owner.json);
        } else {
            e_2 config = (e_2) obj;
            Intrinsics.e(config, "$this$HttpClient");
            // Installs h_2.e, configured by a mode 1 instance of this class bound to the same
            // owner.
            config.a(h_2.e, new HttpClientConfigurator(this.owner, 1));
        }
        return Unit.a;
    }
}
