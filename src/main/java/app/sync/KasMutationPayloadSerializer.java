/*
 * Converts KasMutationPayload to and from kotlinx.serialization formats, using one shared instance
 * and a descriptor built once in the static block. deserialize loops over the indices the decoder
 * reports, storing each value and setting its mask bit until -1. It then hands the mask to the
 * payload's marker constructor, which throws unless all six bits are set. serialize writes all six
 * fields in index order, including a null saleSyncId.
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
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializes KasMutationPayload as six fields in a fixed order. Indices 0 to 5 must mean the same
 * field in the descriptor, childSerializers, deserialize and serialize.
 */
public final class KasMutationPayloadSerializer implements GeneratedSerializer {
    /**
     * Assigned before the descriptor is built, since the descriptor constructor receives this
     * instance.
     */
    public static final KasMutationPayloadSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        KasMutationPayloadSerializer kasMutationPayloadSerializer = new KasMutationPayloadSerializer();
        INSTANCE = kasMutationPayloadSerializer;
        // The element count 6 must match the six addElement calls. The serial name given here is
        // what the descriptor reports, not the Java class name.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.dormetec.kasir.sync.KasMutationPayload", kasMutationPayloadSerializer, 6);
        pluginDescriptor.addElement("kasAccountSyncId", false);
        pluginDescriptor.addElement("amount", false);
        pluginDescriptor.addElement("note", false);
        pluginDescriptor.addElement("source", false);
        // saleSyncId may hold null but is still registered as required, so its key must appear
        // even when the value is null.
        pluginDescriptor.addElement("saleSyncId", false);
        pluginDescriptor.addElement("createdAt", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // saleSyncId at index 4 is the one field that may be null, so only its serializer is
        // wrapped.
        return new KSerializer[]{StringSerializer.INSTANCE, DoubleSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), LongSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = this.getDescriptor();
        // Paired with endStructure after the loop, and a decoder may rely on both calls to finish
        // reading the object.
        CompositeDecoder input = decoder.beginStructure(desc);
        String kasAccountSyncId = null;
        String note = null;
        String source = null;
        String saleSyncId = null;
        // One bit per index, and all six set gives 63. For example, a record with no saleSyncId
        // key decodes to 47 and is rejected.
        int mask = 0;
        double amount = 0;
        long createdAt = 0;
        // Keys are accepted in any order, since each case stores its value by index. A repeated
        // key overwrites the earlier value.
        boolean reading = true;
        while(reading) {
            int index = input.decodeElementIndex(desc);
            switch(index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    kasAccountSyncId = input.decodeStringElement(desc, 0);
                    mask |= 1;
                    break;
                }
                case 1: {
                    amount = input.decodeDoubleElement(desc, 1);
                    mask |= 2;
                    break;
                }
                case 2: {
                    note = input.decodeStringElement(desc, 2);
                    mask |= 4;
                    break;
                }
                case 3: {
                    source = input.decodeStringElement(desc, 3);
                    mask |= 8;
                    break;
                }
                case 4: {
                    // The current saleSyncId is passed as the previous value for the decoder to
                    // use on a repeated key. An explicit null decodes to null and still sets bit
                    // 16.
                    saleSyncId = (String) input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, saleSyncId);
                    mask |= 16;
                    break;
                }
                case 5: {
                    createdAt = input.decodeLongElement(desc, 5);
                    // 0x20 is 32, bit 5, so with all six bits set the mask is 1+2+4+8+16+32 = 63.
                    mask |= 0x20;
                    break;
                }
                default: {
                    // Indices outside 0 to 5 stop decoding with an exception.
                    throw new UnknownFieldException(index);
                }
            }
        }

        input.endStructure(desc);
        // Incomplete input is rejected here, because a mask other than 63 makes the constructor
        // throw MissingFieldException instead of returning.
        return new KasMutationPayload(mask, kasAccountSyncId, amount, note, source, saleSyncId, createdAt);
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        KasMutationPayload value = (KasMutationPayload) o;
        SerialDescriptor desc;
        // Fails fast on a null value before any output is started.
        Intrinsics.checkNotNullParameter(value, "value");
        desc = this.getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, value.kasAccountSyncId);
        output.encodeDoubleElement(desc, 1, value.amount);
        output.encodeStringElement(desc, 2, value.note);
        output.encodeStringElement(desc, 3, value.source);
        // This is written even when null. Decoding still needs the key present, because the
        // constructor requires bit 16.
        output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, value.saleSyncId);
        // createdAt goes out last as index 5, and encode and decode must keep this index paired
        // with LongSerializer.
        output.encodeLongElement(desc, 5, value.createdAt);
        output.endStructure(desc);
    }
}
