package app.network.client;

import d7.q_2;

import io.ktor.client.plugins.HttpSend;
import io.ktor.util.AttributeKey;
import io.ktor.util.reflect.TypeInfo;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import java.util.ArrayList;

public final class HttpSendPlugin {

    public static final HttpSend.Plugin phase = HttpSend.Plugin;
    public static final AttributeKey attributeKey;

    static {
        // If the type lookup throws, the key is still built, with a null type.
        KClass kClass = q_2.a(HttpSendPlugin.class);
        KType kType = null;
        try {
            kType = q_2.c(HttpSendPlugin.class);
        } catch (Throwable ignored) {
        }
        TypeInfo typeInfo = new TypeInfo(kClass, kType);
        attributeKey = new AttributeKey("HttpSend", typeInfo);
    }
    public final ArrayList interceptors = new ArrayList();
}
