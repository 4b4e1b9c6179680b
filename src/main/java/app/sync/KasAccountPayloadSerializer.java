/*
 * Converts KasAccountPayload to and from kotlinx.serialization formats. One shared instance owns a
 * descriptor built once in the static block. deserialize walks whatever field indices the decoder
 * reports, records each in a bit mask, and passes that mask to the payload's marker constructor,
 * which rejects incomplete input. serialize writes every field unconditionally.
 */
package app.sync;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Reads and writes KasAccountPayload as four fields in a fixed order: name, type, isActive,
 * initialBalance. Indices 0 to 3 must mean the same field in childSerializers, deserialize and serialize.
 */
public final class KasAccountPayloadSerializer implements GeneratedSerializer {
    /**
     * The only instance is created before the descriptor, because the descriptor constructor is
     * given this serializer.
     */
    public static final KasAccountPayloadSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        KasAccountPayloadSerializer kasAccountPayloadSerializer = new KasAccountPayloadSerializer();
        INSTANCE = kasAccountPayloadSerializer;
        // The field count of 4 must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.dormetec.kasir.sync.KasAccountPayload", kasAccountPayloadSerializer, 4);
        // The false flag marks each element as required rather than optional, so a missing key is
        // an error instead of a default.
        pluginDescriptor.addElement("name", false);
        pluginDescriptor.addElement("type", false);
        pluginDescriptor.addElement("isActive", false);
        pluginDescriptor.addElement("initialBalance", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One serializer per field index, in the same order as the descriptor.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, DoubleSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int index;
        int reading;
        SerialDescriptor desc = this.getDescriptor();
        // beginStructure is paired with the endStructure call after the loop, and the decoder may
        // need both to finish consuming the object.
        CompositeDecoder input = decoder.beginStructure(desc);
        String name = null;
        String type = null;
        // Bit i is set once field i has been read. All four set gives 15, which the payload
        // constructor requires.
        int mask = 0;
        // These defaults never reach a built payload, because a field left unread keeps its bit
        // clear and the constructor throws.
        double initialBalance = 0;
        boolean isActive = false;
        reading = 1;
        while(true) {
            if(reading == 0) {
                break;
            }
            else {
                // The decoder chooses the order, so fields may arrive in any order and -1 means
                // there are no more. A repeated index overwrites the earlier value and sets the
                // same bit again.
                index = input.decodeElementIndex(desc);
                if(index == -1) {
                    reading = 0;
                }
                else if(index == 0) {
                    String decodedName = input.decodeStringElement(desc, 0);
                    mask |= 1;
                    name = decodedName;
                }
                else if(index == 1) {
                    type = input.decodeStringElement(desc, 1);
                    mask |= 2;
                }
                else if(index == 2) {
                    isActive = input.decodeBooleanElement(desc, 2);
                    mask |= 4;
                }
                else if(index != 3) {
                    // Any index other than -1 or 0 to 3 stops decoding with an exception.
                    throw new UnknownFieldException(index);
                }
                else {
                    initialBalance = input.decodeDoubleElement(desc, 3);
                    mask |= 8;
                }
            }
        }

        input.endStructure(desc);
        // For example, input with name, type and isActive but no initialBalance ends with mask 7,
        // so this call throws a MissingFieldException naming initialBalance.
        return new KasAccountPayload(mask, name, type, isActive, initialBalance);
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        KasAccountPayload value = (KasAccountPayload) o;
        SerialDescriptor desc;
        Intrinsics.checkNotNullParameter(value, "value");
        desc = this.getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        // Fields go out in index order 0 to 3, each tagged with its index so the encoder can write
        // the matching name.
        output.encodeStringElement(desc, 0, value.name);
        output.encodeStringElement(desc, 1, value.type);
        output.encodeBooleanElement(desc, 2, value.isActive);
        output.encodeDoubleElement(desc, 3, value.initialBalance);
        output.endStructure(desc);
    }
}
