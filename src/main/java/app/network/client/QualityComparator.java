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
            // Kind 0 orders charsets in ascending order of their names.
            case 0:
                return kotlin.comparisons.ComparisonsKt.compareValues(((Charset) obj).name(), ((Charset) obj2).name());
            // Any other kind orders pairs by their Float second value, largest first, because the
            // arguments are swapped.
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues((Float) ((kotlin.Pair) obj2).getSecond(), (Float) ((kotlin.Pair) obj).getSecond());
        }
    }
}
