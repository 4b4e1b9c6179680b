/*
 * Converts SaleItemPayload to and from any kotlinx.serialization format as a fixed structure of
 * seven required elements. The static block builds one shared instance and one descriptor.
 * getDescriptor, deserialize and serialize all read that descriptor, and SaleItemPayload's
 * mask-taking constructor also reads it when it reports missing fields. deserialize collects
 * elements in whatever order the decoder yields them and records each one in a bit mask. It then
 * passes that mask to SaleItemPayload, which rejects the object unless all seven bits are set.
 * serialize writes the fields in index order between beginStructure and endStructure.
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
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SaleItemPayloadSerializer implements GeneratedSerializer {
    /**
     * The descriptor is constructed with this same instance, so it is assigned first in the static
     * block. The companion's serializer() hands it out.
     */
    public static final SaleItemPayloadSerializer INSTANCE;
    /**
     * Built once and shared by every call. Its element names are the keys under which formats
     * write each value, so renaming one changes the encoded form while the Java field keeps its
     * name.
     */
    private static final SerialDescriptor descriptor;

    static {
        SaleItemPayloadSerializer serializer = new SaleItemPayloadSerializer();
        INSTANCE = serializer;
        // Seven elements. Indices 0–6 tie these names to the childSerializers() array, the switch in deserialize() and the
        // writes in serialize(), so all four must change together.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dormetec.kasir.sync.SaleItemPayload", serializer, 7);
        pluginGeneratedSerialDescriptor.addElement("saleSyncId", false);
        pluginGeneratedSerialDescriptor.addElement("productSyncId", false);
        pluginGeneratedSerialDescriptor.addElement("productName", false);
        pluginGeneratedSerialDescriptor.addElement("qty", false);
        pluginGeneratedSerialDescriptor.addElement("sellPrice", false);
        pluginGeneratedSerialDescriptor.addElement("lineTotal", false);
        pluginGeneratedSerialDescriptor.addElement("lineCost", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Three strings, then four doubles. Reordering this array or the names above shifts every
        // field index.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor2);
        // These nulls and zeros are only placeholders. One reaches the constructor only when its
        // element never arrived, and then that element's bit is clear, so construction fails.
        String saleSyncId = null;
        double qty = 0.0d;
        String productSyncId = null;
        String productName = null;
        double sellPrice = 0.0d;
        double lineTotal = 0.0d;
        double lineCost = 0.0d;
        // Bit i is set when element i is read. SaleItemPayload requires all seven bits, 0x7f =
        // 127.
        int seen = 0;
        boolean running = true;
        while (running) {
            // If an index repeats, the later value overwrites the earlier one, and setting the
            // same bit again changes nothing.
            int index = composite.decodeElementIndex(descriptor2);
            switch (index) {
                // -1 ends the object. Any index outside 0–6 throws UnknownFieldException.
                case -1:
                    running = false;
                    break;
                case 0:
                    saleSyncId = composite.decodeStringElement(descriptor2, 0);
                    // Example: reading only saleSyncId and qty gives seen = 1 | 8 = 9. Since 9 &
                    // 0x7f is not 127, the SaleItemPayload constructor throws a missing-field
                    // exception.
                    seen |= 1;
                    break;
                case 1:
                    productSyncId = composite.decodeStringElement(descriptor2, 1);
                    seen |= 2;
                    break;
                case 2:
                    productName = composite.decodeStringElement(descriptor2, 2);
                    seen |= 4;
                    break;
                case 3:
                    qty = composite.decodeDoubleElement(descriptor2, 3);
                    seen |= 8;
                    break;
                case 4:
                    sellPrice = composite.decodeDoubleElement(descriptor2, 4);
                    seen |= 16;
                    break;
                case 5:
                    lineTotal = composite.decodeDoubleElement(descriptor2, 5);
                    seen |= 32;
                    break;
                case 6:
                    lineCost = composite.decodeDoubleElement(descriptor2, 6);
                    seen |= 64;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // Runs before construction, so an error the format raises while closing the object
        // surfaces before the missing-field check.
        composite.endStructure(descriptor2);
        // The mask goes first. The constructor, not this method, enforces that all seven fields
        // were present.
        return new SaleItemPayload(seen, saleSyncId, productSyncId, productName, qty, sellPrice, lineTotal, lineCost);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any other type fails the cast with ClassCastException. A null value passes the cast and
        // is then rejected by the null check before anything is written.
        SaleItemPayload self = (SaleItemPayload) obj;
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor2);
        // Every element is written unconditionally and in index order, since the reader requires
        // all seven.
        composite.encodeStringElement(descriptor2, 0, self.saleSyncId);
        composite.encodeStringElement(descriptor2, 1, self.productSyncId);
        composite.encodeStringElement(descriptor2, 2, self.productName);
        // The doubles are handed to the format exactly as stored, NaN and infinities included.
        // Whether they are accepted is the format's own rule.
        composite.encodeDoubleElement(descriptor2, 3, self.qty);
        composite.encodeDoubleElement(descriptor2, 4, self.sellPrice);
        composite.encodeDoubleElement(descriptor2, 5, self.lineTotal);
        composite.encodeDoubleElement(descriptor2, 6, self.lineCost);
        // Pairs with beginStructure above and closes the object the format opened for this
        // payload.
        composite.endStructure(descriptor2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the same static descriptor on every call.
        return descriptor;
    }
}
