/*
 * Pairs Ktor's HttpSend plugin with an attribute key named HttpSend that is typed by this class.
 * Each instance also gets its own ordered list of interceptors.
 */
package app.network.client;


import io.ktor.client.plugins.HttpSend;
import io.ktor.util.AttributeKey;
import io.ktor.util.reflect.TypeInfo;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import java.util.ArrayList;

public final class HttpSendPlugin {

    public static final HttpSend.Plugin phase = HttpSend.Plugin;
    public static final AttributeKey attributeKey;

    static {
        KClass kClass = Reflection.getOrCreateKotlinClass(HttpSendPlugin.class);
        KType kType = null;
        // Full type reflection can fail at runtime; in that case the key is built from the class
        // alone with a null type.
        try {
            kType = Reflection.typeOf(HttpSendPlugin.class);
        } catch (Throwable ignored) {
        }
        TypeInfo typeInfo = new TypeInfo(kClass, kType);
        attributeKey = new AttributeKey("HttpSend", typeInfo);
    }
    public final ArrayList interceptors = new ArrayList();
}
