/*
 * Converts SyncPullResponse to and from kotlinx.serialization formats as a five-element structure
 * in which only success is required. childSerializers, deserialize and serialize all take the list
 * serializer for rows from slot 3 of SyncPullResponse.$childSerializers, a lazy value created on
 * first use. deserialize records each element it reads in a bit mask and lets SyncPullResponse's
 * mask constructor supply defaults for the absent ones. serialize leaves out fields that equal
 * those same defaults unless the format asks for defaults. An encode followed by a decode
 * therefore gives back an equal value.
 */
package app.sync;

import java.util.List;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SyncPullResponseSerializer implements GeneratedSerializer {
    /**
     * The descriptor is constructed with this instance, so it is assigned first.
     */
    public static final SyncPullResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SyncPullResponseSerializer serializer = new SyncPullResponseSerializer();
        INSTANCE = serializer;
        // Five elements. These names are the keys formats use, and indices 0–4 must line up with
        // childSerializers(), the if-chain in deserialize() and the writes in serialize().
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dormetec.kasir.sync.SyncPullResponse", serializer, 5);
        // Only success is registered with false. The other four are registered with true, and
        // SyncPullResponse fills in defaults for them when they are absent.
        pluginGeneratedSerialDescriptor.addElement("success", false);
        pluginGeneratedSerialDescriptor.addElement("status", true);
        pluginGeneratedSerialDescriptor.addElement("message", true);
        pluginGeneratedSerialDescriptor.addElement("rows", true);
        pluginGeneratedSerialDescriptor.addElement("hasMore", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerializers = SyncPullResponse.$childSerializers;
        // rows uses the entry in slot 3 of SyncPullResponse.$childSerializers. The other slots
        // there are null, so only index 3 may look one up.
        return new KSerializer[]{BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) childSerializers[3].getValue(), BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor2);
        Lazy[] childSerializers = SyncPullResponse.$childSerializers;
        // status, message and rows stay null unless they are read. SyncPullResponse replaces them
        // with "" or an empty list when their bit is clear.
        String status = null;
        boolean success = false;
        boolean hasMore = false;
        boolean running = true;
        int seen = 0;
        String message = null;
        List rows = null;
        while (running) {
            // Elements may arrive in any order, and a repeated index overwrites the earlier value.
            // Only -1 stops the loop.
            int index = composite.decodeElementIndex(descriptor2);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                success = composite.decodeBooleanElement(descriptor2, 0);
                seen |= 1;
            } else if (index == 1) {
                status = composite.decodeStringElement(descriptor2, 1);
                seen |= 2;
            } else if (index == 2) {
                message = composite.decodeStringElement(descriptor2, 2);
                seen |= 4;
            } else if (index == 3) {
                // The current rows, null before the first read, is passed as the previous value
                // the decoder may use if the element repeats.
                rows = (List) composite.decodeSerializableElement(descriptor2, 3, (KSerializer) childSerializers[3].getValue(), rows);
                seen |= 8;
            } else {
                if (index != 4) {
                    // An index above 4, or one below -1, ends decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                hasMore = composite.decodeBooleanElement(descriptor2, 4);
                // Example: a body with only success and rows gives seen = 1 | 8 = 9. The
                // constructor then sets status and message to "" and hasMore to false.
                seen |= 16;
            }
        }
        composite.endStructure(descriptor2);
        // The constructor throws a missing-field exception when bit 0 is clear. For example,
        // status and message alone give seen = 2 | 4 = 6.
        return new SyncPullResponse(seen, success, status, message, rows, hasMore);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SyncPullResponse self = (SyncPullResponse) obj;
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor2);
        Lazy[] childSerializers = SyncPullResponse.$childSerializers;
        // success has no default, so it is written unconditionally below.
        boolean success = self.success;
        boolean hasMore = self.hasMore;
        List rows = self.rows;
        String message = self.message;
        String status = self.status;
        composite.encodeBooleanElement(descriptor2, 0, success);
        // Each optional field is written only when it differs from its default ("", CollectionsKt.emptyList(),
        // false), or when composite.shouldEncodeElementDefault(descriptor2, 1) returns true.
        if (composite.shouldEncodeElementDefault(descriptor2, 1) || !Intrinsics.areEqual(status, "")) {
            composite.encodeStringElement(descriptor2, 1, status);
        }
        if (composite.shouldEncodeElementDefault(descriptor2, 2) || !Intrinsics.areEqual(message, "")) {
            composite.encodeStringElement(descriptor2, 2, message);
        }
        // The comparison uses List equality, so any empty list counts as the default and is left
        // out, not only the shared empty instance.
        if (composite.shouldEncodeElementDefault(descriptor2, 3) || !Intrinsics.areEqual(rows, CollectionsKt.emptyList())) {
            composite.encodeSerializableElement(descriptor2, 3, (KSerializer) childSerializers[3].getValue(), rows);
        }
        // A false hasMore is left out, which matches the default the constructor assigns when bit
        // 4 is clear.
        if (composite.shouldEncodeElementDefault(descriptor2, 4) || hasMore) {
            composite.encodeBooleanElement(descriptor2, 4, hasMore);
        }
        // The smallest possible output is success alone. It is produced when status and message
        // are "", rows is empty and hasMore is false.
        composite.endStructure(descriptor2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the one static descriptor, which SyncPullResponse also uses to report a missing
        // success.
        return descriptor;
    }
}
