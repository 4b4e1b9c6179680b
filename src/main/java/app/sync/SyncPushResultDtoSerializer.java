/*
 * Converts SyncPushResultDto to and from a kotlinx.serialization structure of three elements: a
 * syncId string, an accepted boolean and an optional nullable reason. deserialize reads elements
 * in whatever order the decoder yields them and sets one mask bit per element read. It then passes
 * that mask with the values to the SyncPushResultDto constructor. serialize writes the elements in
 * index order. Both directions share the single INSTANCE and its static descriptor.
 */
package app.sync;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SyncPushResultDtoSerializer implements GeneratedSerializer {
    /**
     * INSTANCE must be declared above the static block, because the descriptor is built with
     * INSTANCE and would otherwise receive null.
     */
    public static final SyncPushResultDtoSerializer INSTANCE = new SyncPushResultDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // syncId and accepted are required. reason is optional and may be null.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.dormetec.kasir.sync.SyncPushResultDto", INSTANCE, 3);
        generated.addElement("syncId", false);
        generated.addElement("accepted", false);
        generated.addElement("reason", true);
        descriptor = generated;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // reason uses the nullable form of the string serializer, so an explicit null decodes to
        // null.
        KSerializer nullableString = BuiltinSerializersKt.getNullable(stringSerializer);
        // The array follows the descriptor's element order: string, boolean, nullable string.
        return new KSerializer[]{stringSerializer, BooleanSerializer.INSTANCE, nullableString};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        String syncId = null;
        boolean reading = true;
        // Bit n of the mask stands for element n. For example, reading only syncId and accepted
        // gives 1|2 = 3, and all three give 7. The mask is not checked in this method.
        int mask = 0;
        boolean accepted = false;
        // A field whose element never arrives keeps its starting value: null for syncId and
        // reason, false for accepted.
        String reason = null;
        while (reading) {
            // -1 ends the object. Any other index outside 0..2 throws UnknownFieldException.
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    syncId = composite.decodeStringElement(desc, 0);
                    mask |= 1;
                    break;
                case 1:
                    accepted = composite.decodeBooleanElement(desc, 1);
                    mask |= 2;
                    break;
                case 2:
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    // The previous reason is passed along, and bit 4 records that the element was
                    // read.
                    reason = (String) composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, reason);
                    mask |= 4;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        // The constructor takes reason before accepted, which differs from the element order.
        return new SyncPushResultDto(mask, syncId, reason, accepted);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        SyncPushResultDto value = (SyncPushResultDto) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        String syncId = value.syncId;
        String reason = value.reason;
        // Both required elements are written unconditionally, so a round trip always carries
        // syncId and accepted.
        composite.encodeStringElement(desc, 0, syncId);
        composite.encodeBooleanElement(desc, 1, value.accepted);
        // A null reason is omitted unless composite.shouldEncodeElementDefault(desc, 2) is true. On read-back an absent reason
        // stays null in deserialize(), so absent and null come out the same.
        if (composite.shouldEncodeElementDefault(desc, 2) || reason != null) {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            composite.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, reason);
        }
        composite.endStructure(desc);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
