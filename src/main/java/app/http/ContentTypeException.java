/*
 * Checked exception for content-type problems, built with a message, a message and a cause, or
 * nothing, all passed straight to Exception.
 */
package app.http;

import kotlin.jvm.internal.Intrinsics;

public class ContentTypeException extends Exception {
    public ContentTypeException(String str, int x) {
        super(checkText(str, x));
    }
    public ContentTypeException() {}
    public ContentTypeException(String message) { super(message); }
    public ContentTypeException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Kind 4 keeps the text as the message; any other kind adds a prefix, so ("text/", 0) gives
     * "Bad Content-Type format: text/". Both paths fail on a null text.
     */
    private static String checkText(String text, final int kind) {
        switch (kind) {
            case 4: Intrinsics.checkNotNullParameter(text, "message"); return text;
            default: Intrinsics.checkNotNullParameter(text, "value"); return "Bad Content-Type format: ".concat(text);
        }
    }
}
