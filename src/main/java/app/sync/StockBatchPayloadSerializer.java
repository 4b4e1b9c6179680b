/*
 * Converts StockBatchPayload to and from kotlinx.serialization's structured encoding, using five
 * required elements: productSyncId, qtyIn, costPrice, supplier and receivedAt. A static descriptor
 * lists these elements by index, and childSerializers, deserialize and serialize all follow that
 * same order. deserialize reads elements in whatever order the decoder yields them, records each
 * one as a bit in a mask and passes that mask to StockBatchPayload's constructor. serialize writes
 * all five elements every time, in index order.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class StockBatchPayloadSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so the instance already exists when the descriptor
     * receives it.
     */
    public static final StockBatchPayloadSerializer INSTANCE = new StockBatchPayloadSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The 5 must equal the number of addElement calls below; false marks each element as not
        // optional.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.dormetec.kasir.sync.StockBatchPayload", INSTANCE, 5);
        generated.addElement("productSyncId", false);
        generated.addElement("qtyIn", false);
        generated.addElement("costPrice", false);
        generated.addElement("supplier", false);
        generated.addElement("receivedAt", false);
        descriptor = generated;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Serializer order must match descriptor indexes: String, Double, Double, String, Long.
        return new KSerializer[]{StringSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        // Bit per element: productSyncId 1, qtyIn 2, costPrice 4, supplier 8, receivedAt 16. If
        // all five are read the mask is 31; if supplier is missing it is 23.
        int mask = 0;
        // These locals start at null or zero and keep that value if their element never appears;
        // only the mask records whether the element was absent.
        String productSyncId = null;
        String supplier = null;
        double qtyIn = 0.0;
        double costPrice = 0.0;
        long receivedAt = 0L;
        boolean reading = true;
        while (reading) {
            // -1 ends the object. Any other index outside 0..4 throws UnknownFieldException.
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    productSyncId = composite.decodeStringElement(desc, 0);
                    mask |= 1;
                    break;
                case 1:
                    qtyIn = composite.decodeDoubleElement(desc, 1);
                    mask |= 2;
                    break;
                case 2:
                    costPrice = composite.decodeDoubleElement(desc, 2);
                    mask |= 4;
                    break;
                case 3:
                    supplier = composite.decodeStringElement(desc, 3);
                    mask |= 8;
                    break;
                case 4:
                    receivedAt = composite.decodeLongElement(desc, 4);
                    mask |= 16;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure runs only after the loop has seen -1, which closes the structure that
        // beginStructure opened.
        composite.endStructure(desc);
        return new StockBatchPayload(mask, productSyncId, qtyIn, costPrice, supplier, receivedAt);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        StockBatchPayload value = (StockBatchPayload) obj;
        // A null obj passes the cast, so this check is where a null value is rejected.
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // No element is optional, so each one is written unconditionally.
        composite.encodeStringElement(desc, 0, value.productSyncId);
        composite.encodeDoubleElement(desc, 1, value.qtyIn);
        composite.encodeDoubleElement(desc, 2, value.costPrice);
        composite.encodeStringElement(desc, 3, value.supplier);
        composite.encodeLongElement(desc, 4, value.receivedAt);
        composite.endStructure(desc);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
