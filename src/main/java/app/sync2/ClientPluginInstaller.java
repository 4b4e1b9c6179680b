package app.sync2;

import app.license.LicenseApi;

/**
 * kind 0 configures the client and registers a kind 1 instance. kind 1 hands the repository's json
 * to the install step.
 */
public final class ClientPluginInstaller implements c7.l_2 {
    public final int kind;
    public final LicenseApi $repository;

    public ClientPluginInstaller(LicenseApi $repository, int kind) {
        this.kind = kind;
        this.$repository = $repository;
    }

    @Override
    public final Object k(Object p0) {
        if(this.kind != 0) {
            q5.b_2 install = (q5.b_2)p0;
            d7.i.e(install, "$this$install");
            e6.b_2.a(install, this.$repository.json);
        }
        else {
            d7.i.e(((i5.e_2)p0), "$this$HttpClient");
            ((i5.e_2)p0).a(q5.h_2.e, new ClientPluginInstaller(this.$repository, 1));
        }

        return o6.v_2.a;
    }
}
