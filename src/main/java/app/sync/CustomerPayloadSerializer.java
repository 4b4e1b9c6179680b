/*
 * Converts CustomerPayload to and from any kotlinx.serialization format as a structure of four
 * string elements. A static block creates the shared INSTANCE and one descriptor. serialize,
 * deserialize and childSerializers all address the elements by the same indices. deserialize
 * accepts elements in whatever order the decoder yields them and records the arrivals in a
 * bitmask. The CustomerPayload constructor then does the completeness check, so this class never
 * judges whether input is whole.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for CustomerPayload. It has four required string elements, indexed 0 to 3 as name,
 * phone, address, note.
 */
public final class CustomerPayloadSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is assigned before the descriptor is built, because the descriptor is created with
     * a reference to this serializer.
     */
    public static final CustomerPayloadSerializer INSTANCE;
    /**
     * Shared by every call. getDescriptor returns it, and CustomerPayload uses it to name missing
     * fields in its exception.
     */
    private static final SerialDescriptor descriptor;

    static {
        CustomerPayloadSerializer customerPayloadSerializer = new CustomerPayloadSerializer();
        INSTANCE = customerPayloadSerializer;
        // The last argument is the element count, and it must equal the number of addElement calls
        // that follow.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dormetec.kasir.sync.CustomerPayload", customerPayloadSerializer, 4);
        // false marks each element as required. The names and order must stay in step with
        // serialize and deserialize.
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("phone", false);
        pluginGeneratedSerialDescriptor.addElement("address", false);
        pluginGeneratedSerialDescriptor.addElement("note", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // One serializer fits all four elements because each is a plain string.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order must match the element indices.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override // KSerializer
    public final Object deserialize(Decoder decoder) {
        // The same descriptor goes to beginStructure, to each decode call and to endStructure, so
        // its indices govern the whole read.
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // strDecodeStringElement receives index 0 (name) and str receives index 3 (note).
        String str = null;
        String str2 = null;
        String str3 = null;
        String strDecodeStringElement = null;
        // Collects one bit per decoded index. CustomerPayload throws unless all four bits (15) are
        // set.
        int i = 0;
        // Stays true until the decoder signals the end of the structure.
        boolean z = true;
        while (z) {
            // Trace: input ordered note, name, phone, address gives indices 3, 0, 1, 2, which set
            // bits 8, 1, 2 and 4. The total is i = 15 and construction succeeds. Without address,
            // i = 11 and the constructor throws.
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            // -1 ends the structure. A repeated index overwrites its earlier value.
            if (iDecodeElementIndex == -1) {
                z = false;
            } else if (iDecodeElementIndex == 0) {
                strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                i |= 1;
            } else if (iDecodeElementIndex == 1) {
                str2 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                i |= 2;
            } else if (iDecodeElementIndex == 2) {
                str3 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 2);
                i |= 4;
            } else {
                if (iDecodeElementIndex != 3) {
                    // Any index above 3 is rejected.
                    throw new UnknownFieldException(iDecodeElementIndex);
                }
                str = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 3);
                i |= 8;
            }
        }
        // Reached only when the loop ends normally. An exception inside the loop skips this call.
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // The constructor throws when any of the four bits is missing, so partial input never
        // yields a payload.
        return new CustomerPayload(i, strDecodeStringElement, str2, str3, str);
    }

    @Override // KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        // Another type fails at the cast, with ClassCastException. A null passes the cast and is
        // then rejected by checkNotNullParameter.
        CustomerPayload customerPayload = (CustomerPayload) obj;
        Intrinsics.checkNotNullParameter(customerPayload, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // Elements are written in index order 0 to 3.
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, customerPayload.name);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, customerPayload.phone);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 2, customerPayload.address);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 3, customerPayload.note);
        // Closes the structure opened by beginStructure, after all four elements are written.
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }
}
