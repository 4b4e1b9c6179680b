/*
 * ContentTypeException that requires a non-null message and passes it on unchanged, together with
 * its cause.
 */
package app.http;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidContentTypeException extends ContentTypeException {
    public InvalidContentTypeException(String string, Throwable th) {
        super(checkMessage(string), th);
    }
    private static String checkMessage(String message) {Intrinsics.checkNotNullParameter(message, "message"); return message;}
}
