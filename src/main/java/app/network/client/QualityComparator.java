package app.network.client;

import java.nio.charset.Charset;
import java.util.Comparator;

public final class QualityComparator implements Comparator {
    public final int kind;

    public QualityComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            // Kind 0 orders charsets in ascending order of a key derived from each charset.
            case 0:
                return o0.d_2.p(s8.g_2.e0((Charset) obj), s8.g_2.e0((Charset) obj2));
            // Any other kind orders pairs by their Float field c, largest first, because the
            // arguments are swapped.
            default:
                return o0.d_2.p((Float) ((o6.g_2) obj2).c, (Float) ((o6.g_2) obj).c);
        }
    }
}
