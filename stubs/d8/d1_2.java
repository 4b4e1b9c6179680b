// Stand-in: a renamed name for kotlinx.serialization.internal.PluginExceptionsKt; j throws the
// missing-field exception for the fields whose bits are absent from seen.
package d8;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class d1_2 {
    private d1_2() {
    }

    public static void j(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
