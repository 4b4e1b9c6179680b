package app.network.client;

import d7.q_2;

import java.util.ArrayList;

public final class HttpSendPlugin {

    public static final o5.a_2 phase = new o5.a_2(7);
    public static final f6.a_2 attributeKey;

    static {
        // If the type lookup throws, the key is still built, with a null type.
        d7.e_2 kClass = q_2.a(HttpSendPlugin.class);
        d7.u_2 kType = null;
        try {
            kType = q_2.c(HttpSendPlugin.class);
        } catch (Throwable ignored) {
        }
        j6.a_2 typeInfo = new j6.a_2(kClass, kType);
        attributeKey = new f6.a_2("HttpSend", typeInfo);
    }
    public final ArrayList interceptors = new ArrayList();
}
