/*
 * Serialises StoreProfilePayload as a structure of four required string elements, storeName,
 * address, phone and footerNote, at indexes 0 to 3. One shared instance is created in the static
 * block along with the descriptor. deserialize takes elements in whatever order the decoder yields
 * them, records each one read as a bit in a mask, and passes the values and the mask to the
 * payload's constructor. serialize writes all four in index order.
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

public final class StoreProfilePayloadSerializer implements GeneratedSerializer {
    public static final StoreProfilePayloadSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        StoreProfilePayloadSerializer storeProfilePayloadSerializer = new StoreProfilePayloadSerializer();
        INSTANCE = storeProfilePayloadSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dormetec.kasir.sync.StoreProfilePayload", storeProfilePayloadSerializer, 4);
        // The false argument marks each element as not optional.
        pluginGeneratedSerialDescriptor.addElement("storeName", false);
        pluginGeneratedSerialDescriptor.addElement("address", false);
        pluginGeneratedSerialDescriptor.addElement("phone", false);
        pluginGeneratedSerialDescriptor.addElement("footerNote", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One non-nullable string serializer per element, in index order.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override // KSerializer
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        String str = null;
        String str2 = null;
        String str3 = null;
        String strDecodeStringElement = null;
        // i collects one bit per element read: storeName 1, address 2, phone 4 and footerNote 8,
        // so a full payload gives 15.
        int i = 0;
        boolean z = true;
        while (z) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            // decodeElementIndex returns -1 when no elements remain, which ends the loop.
            if (iDecodeElementIndex == -1) {
                z = false;
            } else if (iDecodeElementIndex == 0) {
                // A repeated element overwrites the earlier value, and its bit is already set.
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
                    // An index outside 0 to 3 aborts with UnknownFieldException instead of being
                    // skipped.
                    throw new UnknownFieldException(iDecodeElementIndex);
                }
                str = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 3);
                i |= 8;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Elements never read arrive as null with their bit clear; values are passed in element
        // order 0 to 3.
        return new StoreProfilePayload(i, strDecodeStringElement, str2, str3, str);
    }

    @Override // KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        StoreProfilePayload storeProfilePayload = (StoreProfilePayload) obj;
        // A null value is rejected before anything is written.
        Intrinsics.checkNotNullParameter(storeProfilePayload, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, storeProfilePayload.storeName);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, storeProfilePayload.address);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 2, storeProfilePayload.phone);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 3, storeProfilePayload.footerNote);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }
}
