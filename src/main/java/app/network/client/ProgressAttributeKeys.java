/*
 * Defines the request attribute keys under which upload and download ProgressListener instances
 * are stored, and builds the BodyProgress client plugin with a Unit configuration. Both keys carry
 * identical type info, so only their names tell them apart. SendInterceptorFunction looks up the
 * upload key.
 */
package app.network.client;


import io.ktor.client.content.ProgressListener;
import io.ktor.client.plugins.api.ClientPlugin;
import io.ktor.client.plugins.api.CreatePluginUtilsKt;
import io.ktor.util.AttributeKey;
import io.ktor.util.reflect.TypeInfo;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public abstract class ProgressAttributeKeys {
    public static final AttributeKey UploadProgressListenerKey;

    static {
        KClass kClass = Reflection.getOrCreateKotlinClass(ProgressListener.class);
        KType kType = null;
        try {
            // If full type reflection fails, the TypeInfo is built from the class alone with a
            // null type.
            kType = Reflection.typeOf(ProgressListener.class);
        } catch (Throwable ignored) {
        }
        TypeInfo typeInfo = new TypeInfo(kClass, kType);
        UploadProgressListenerKey = new AttributeKey("UploadProgressListenerAttributeKey", typeInfo);
        KClass downloadClass = Reflection.getOrCreateKotlinClass(ProgressListener.class);
        KType downloadType = null;
        try {
            downloadType = Reflection.typeOf(ProgressListener.class);
        } catch (Throwable ignored) {
        }
        TypeInfo downloadTypeInfo = new TypeInfo(downloadClass, downloadType);
        // Java allows assigning a static final that is declared later in the class; reading it
        // here before that assignment would not compile.
        DownloadProgressListenerKey = new AttributeKey("DownloadProgressListenerAttributeKey", downloadTypeInfo);
        BodyProgressSetup bodyProgressSetup = new BodyProgressSetup(23);
        bodyProgressPlugin = CreatePluginUtilsKt.createClientPlugin("BodyProgress", () -> kotlin.Unit.INSTANCE, bodyProgressSetup);
    }

    public static final AttributeKey DownloadProgressListenerKey;
    public static final ClientPlugin bodyProgressPlugin;
}
