/*
 * Converts SyncPushResponse to and from kotlinx.serialization's structured encoding. The static
 * descriptor declares six elements: success is required and the other five are optional.
 * deserialize collects whatever elements the decoder yields into locals and a bit mask. serialize
 * writes success, then writes each optional element only when it differs from its default or the
 * encoder asks for defaults. childSerializers, deserialize and serialize all take the results
 * serializer from SyncPushResponse.childSerializers[5], so whichever of them runs first builds
 * that lazy value.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for SyncPushResponse. Bit n of the mask in deserialize() stands for element n: success is 1,
 * status 2, message 4, accepted 8, total 16 and results 32.
 */
public final class SyncPushResponseSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so the instance already exists when the descriptor
     * receives it.
     */
    public static final SyncPushResponseSerializer INSTANCE = new SyncPushResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Six elements; the second addElement argument marks every element except success as
        // optional.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.dormetec.kasir.sync.SyncPushResponse", INSTANCE, 6);
        generated.addElement("success", false);
        generated.addElement("status", true);
        generated.addElement("message", true);
        generated.addElement("accepted", true);
        generated.addElement("total", true);
        generated.addElement("results", true);
        descriptor = generated;
    }

    @Override
    public KSerializer[] childSerializers() {
        Lazy[] lazySerializers = SyncPushResponse.childSerializers;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // Serializers are listed in index order, and the two int slots share one IntSerializer
        // instance.
        return new KSerializer[]{BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, intSerializer, intSerializer, (KSerializer) lazySerializers[5].getValue()};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        Lazy[] lazySerializers = SyncPushResponse.childSerializers;
        // list starts null and is passed as the previous value to decodeSerializableElement, so if
        // results appears a second time the decoder receives the first list.
        List list = null;
        String status = null;
        String message = null;
        // Values left unread here are replaced by the constructor according to the mask; for
        // example, a null status with bit 2 clear becomes "".
        boolean success = false;
        int accepted = 0;
        int total = 0;
        boolean reading = true;
        int mask = 0;
        while (reading) {
            // -1 ends the object. An index outside 0..5 throws UnknownFieldException, so unknown elements are never
            // skipped silently.
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    success = composite.decodeBooleanElement(desc, 0);
                    mask |= 1;
                    break;
                case 1:
                    status = composite.decodeStringElement(desc, 1);
                    mask |= 2;
                    break;
                case 2:
                    message = composite.decodeStringElement(desc, 2);
                    mask |= 4;
                    break;
                case 3:
                    accepted = composite.decodeIntElement(desc, 3);
                    mask |= 8;
                    break;
                case 4:
                    total = composite.decodeIntElement(desc, 4);
                    mask |= 16;
                    break;
                case 5:
                    // getValue builds the lazy ListSerializer on first use and returns the same
                    // value afterwards.
                    list = (List) composite.decodeSerializableElement(desc, 5, (KSerializer) lazySerializers[5].getValue(), list);
                    mask |= 32;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        // For example, input holding only success = true and accepted = 3 gives mask 1 | 8 = 9.
        // The constructor keeps accepted = 3 and fills status and message with "", total with 0
        // and results with an empty list.
        return new SyncPushResponse(mask, success, status, message, accepted, total, list);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        SyncPushResponse value = (SyncPushResponse) obj;
        // A null obj passes the cast, so this check is where a null value is rejected.
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        Lazy[] lazySerializers = SyncPushResponse.childSerializers;
        composite.encodeBooleanElement(desc, 0, value.success);
        // An optional field equal to its default ("", 0 or CollectionsKt.emptyList()) is left out unless
        // composite.shouldEncodeElementDefault is true. Success is always written.
        if (composite.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(value.status, "")) {
            composite.encodeStringElement(desc, 1, value.status);
        }
        if (composite.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(value.message, "")) {
            composite.encodeStringElement(desc, 2, value.message);
        }
        if (composite.shouldEncodeElementDefault(desc, 3) || value.accepted != 0) {
            composite.encodeIntElement(desc, 3, value.accepted);
        }
        if (composite.shouldEncodeElementDefault(desc, 4) || value.total != 0) {
            composite.encodeIntElement(desc, 4, value.total);
        }
        // The comparison uses List equality, so any empty results list is left out, not only the
        // CollectionsKt.emptyList() instance.
        if (composite.shouldEncodeElementDefault(desc, 5) || !Intrinsics.areEqual(value.results, CollectionsKt.emptyList())) {
            composite.encodeSerializableElement(desc, 5, (KSerializer) lazySerializers[5].getValue(), value.results);
        }
        // endStructure closes the structure after the last optional element, whether or not that
        // element was written.
        composite.endStructure(desc);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
