package app.network.client;

import d7.q_2;

public abstract class ProgressAttributeKeys {
    public static final f6.a_2 UploadProgressListenerKey;

    static {
        d7.e_2 kClass = q_2.a(k5.a_2.class);
        d7.u_2 kType = null;
        try {
            kType = q_2.c(k5.a_2.class);
        } catch (Throwable ignored) {
        }
        j6.a_2 typeInfo = new j6.a_2(kClass, kType);
        UploadProgressListenerKey = new f6.a_2("UploadProgressListenerAttributeKey", typeInfo);
        d7.e_2 downloadClass = q_2.a(k5.a_2.class);
        d7.u_2 downloadType = null;
        try {
            downloadType = q_2.c(k5.a_2.class);
        } catch (Throwable ignored) {
        }
        j6.a_2 downloadTypeInfo = new j6.a_2(downloadClass, downloadType);
        DownloadProgressListenerKey = new f6.a_2("DownloadProgressListenerAttributeKey", downloadTypeInfo);
        a6.a_2 bodyProgressSetup = new a6.a_2(23);
        bodyProgressPlugin = p0.j_2.k("BodyProgress", new d8.a1_2(14), bodyProgressSetup);
    }

    /**
     * Declared after the static block but assigned inside it. Java permits these simple-name
     * assignments before the declaration.
     */
    public static final f6.a_2 DownloadProgressListenerKey;
    public static final p5.c_2 bodyProgressPlugin;
}
