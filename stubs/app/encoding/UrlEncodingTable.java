// Stand-in: the URL-encoding tables and the percent-encoding of one byte that Ktor's
// io.ktor.http.CodecsKt keeps private, for app.encoding.UrlEncodeByteHandler.
package app.encoding;

import java.util.HashSet;
import java.util.Set;

public final class UrlEncodingTable {
    /** Letters and digits. */
    public static final Set<Byte> safeBytes = new HashSet<>();
    /** The other unreserved characters of RFC 3986. */
    public static final Set<Byte> extraSafeBytes = new HashSet<>();

    static {
        for (char c = 'a'; c <= 'z'; c++) {
            safeBytes.add((byte) c);
            safeBytes.add((byte) Character.toUpperCase(c));
        }
        for (char c = '0'; c <= '9'; c++) {
            safeBytes.add((byte) c);
        }
        for (char c : "-._~".toCharArray()) {
            extraSafeBytes.add((byte) c);
        }
    }

    private UrlEncodingTable() {
    }

    /** The byte as % and two upper-case hex digits. */
    public static String encode(byte b) {
        return String.format("%%%02X", b & 0xFF);
    }
}
