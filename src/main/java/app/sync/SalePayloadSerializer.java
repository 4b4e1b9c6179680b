/*
 * Converts SalePayload to and from kotlinx.serialization formats as an eleven-element structure: a
 * string, a nullable string, six doubles, a string, a nullable string and a long. A single static
 * instance and descriptor are built once and read by every method. deserialize loops over decoder
 * indices, stores each value in a local and sets bit i for element i. It then hands the mask and
 * all the values to SalePayload's mask-taking constructor. serialize writes every element in index
 * order and sends the two nullable ids through the nullable-serializer path, so null can be
 * represented.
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

public final class SalePayloadSerializer implements GeneratedSerializer {
    /**
     * The descriptor is constructed with this instance, so it is assigned before the descriptor in
     * the static block.
     */
    public static final SalePayloadSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SalePayloadSerializer serializer = new SalePayloadSerializer();
        INSTANCE = serializer;
        // Eleven elements, each registered with false, as success is in SyncPullResponse. Indices
        // 0–10 tie these names to the childSerializers() array, the switch in deserialize() and the writes in serialize().
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dormetec.kasir.sync.SalePayload", serializer, 11);
        // These names are the keys under which formats write each value, so renaming one here
        // changes the encoded form while SalePayload's field stays the same.
        pluginGeneratedSerialDescriptor.addElement("invoiceNo", false);
        pluginGeneratedSerialDescriptor.addElement("customerSyncId", false);
        pluginGeneratedSerialDescriptor.addElement("subtotal", false);
        pluginGeneratedSerialDescriptor.addElement("discount", false);
        pluginGeneratedSerialDescriptor.addElement("total", false);
        pluginGeneratedSerialDescriptor.addElement("totalCost", false);
        pluginGeneratedSerialDescriptor.addElement("paidAmount", false);
        pluginGeneratedSerialDescriptor.addElement("changeAmount", false);
        pluginGeneratedSerialDescriptor.addElement("paymentMethod", false);
        pluginGeneratedSerialDescriptor.addElement("kasAccountSyncId", false);
        pluginGeneratedSerialDescriptor.addElement("createdAt", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One StringSerializer instance backs indices 0 and 8 directly, and indices 1 and 9 once
        // wrapped by getNullable.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // customerSyncId and kasAccountSyncId go through getNullable. invoiceNo and paymentMethod
        // use the plain string serializer.
        KSerializer customerSyncIdSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer kasAccountSyncIdSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        // The slot order must match the descriptor's element order exactly. Otherwise a format
        // that inspects child serializers would see the wrong type for a field.
        KSerializer[] serializers = new KSerializer[11];
        serializers[0] = stringSerializer;
        serializers[1] = customerSyncIdSerializer;
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        serializers[2] = doubleSerializer;
        serializers[3] = doubleSerializer;
        serializers[4] = doubleSerializer;
        serializers[5] = doubleSerializer;
        serializers[6] = doubleSerializer;
        serializers[7] = doubleSerializer;
        serializers[8] = stringSerializer;
        serializers[9] = kasAccountSyncIdSerializer;
        // createdAt is the only long. It uses LongSerializer.INSTANCE here, while indices 2–7 are doubles.
        serializers[10] = LongSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor2);
        String kasAccountSyncId = null;
        // Bit i marks element i as read, from 1 for invoiceNo up to 1024 for createdAt. All eleven
        // together give 0x7ff.
        int seen = 0;
        // These nulls and zeros reach the constructor only when the matching element was never
        // read, and the mask records that.
        String invoiceNo = null;
        String customerSyncId = null;
        String paymentMethod = null;
        double subtotal = 0.0d;
        double discount = 0.0d;
        double total = 0.0d;
        double totalCost = 0.0d;
        double paidAmount = 0.0d;
        double changeAmount = 0.0d;
        long createdAt = 0L;
        boolean running = true;
        while (running) {
            // Indices arrive in whatever order the decoder reports them. A repeated index
            // overwrites the earlier value and sets the same bit again.
            int index = composite.decodeElementIndex(descriptor2);
            switch (index) {
                // Only -1 ends the loop. Any index outside 0–10 falls to the default branch.
                case -1:
                    running = false;
                    break;
                case 0:
                    invoiceNo = composite.decodeStringElement(descriptor2, 0);
                    seen |= 1;
                    break;
                case 1: {
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    // The two getNullable fields are read with decodeNullableSerializableElement, which receives the
                    // current local value. The plain strings use w.
                    customerSyncId = (String) composite.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, customerSyncId);
                    // Bit 2 is set even when the decoded value is null, so an explicit null and an
                    // absent customerSyncId can be told apart only by this mask.
                    seen |= 2;
                    break;
                }
                case 2:
                    subtotal = composite.decodeDoubleElement(descriptor2, 2);
                    seen |= 4;
                    break;
                case 3:
                    discount = composite.decodeDoubleElement(descriptor2, 3);
                    seen |= 8;
                    break;
                case 4:
                    total = composite.decodeDoubleElement(descriptor2, 4);
                    seen |= 16;
                    break;
                case 5:
                    totalCost = composite.decodeDoubleElement(descriptor2, 5);
                    seen |= 32;
                    break;
                case 6:
                    paidAmount = composite.decodeDoubleElement(descriptor2, 6);
                    seen |= 64;
                    break;
                case 7:
                    changeAmount = composite.decodeDoubleElement(descriptor2, 7);
                    seen |= 128;
                    break;
                case 8:
                    paymentMethod = composite.decodeStringElement(descriptor2, 8);
                    seen |= 256;
                    break;
                case 9: {
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    // Uses the same nullable read as index 1, and an explicit null still sets bit
                    // 512 (0x200).
                    kasAccountSyncId = (String) composite.decodeNullableSerializableElement(descriptor2, 9, StringSerializer.INSTANCE, kasAccountSyncId);
                    seen |= 512;
                    break;
                }
                case 10:
                    // On the decoder, f reads the long createdAt. On the encoder, f writes doubles
                    // and r writes this long, so the names do not pair up.
                    createdAt = composite.decodeLongElement(descriptor2, 10);
                    // Example: a payload that carries only invoiceNo, total and createdAt gives
                    // seen = 1 | 16 | 1024 = 1041.
                    seen |= 1024;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // Closes the structure before construction, so an error the decoder raises at the end
        // comes before anything SalePayload does with the mask.
        composite.endStructure(descriptor2);
        // The mask comes first, then the eleven values in descriptor order. Swapping two arguments
        // of the same type, such as total and totalCost, would still compile but would exchange
        // the fields.
        return new SalePayload(seen, invoiceNo, customerSyncId, subtotal, discount, total, totalCost, paidAmount,
                changeAmount, paymentMethod, kasAccountSyncId, createdAt);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any other type fails the cast with ClassCastException. A null value passes the cast and
        // is then rejected by checkNotNullParameter.
        SalePayload self = (SalePayload) obj;
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor2);
        // invoiceNo and paymentMethod go through encodeStringElement, whose parameter is a
        // non-null String. Only indices 1 and 9 may carry null.
        composite.encodeStringElement(descriptor2, 0, self.invoiceNo);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The getNullable fields at indices 1 and 9 are written with encodeNullableSerializableElement rather than encodeStringElement. This must stay
        // in step with the childSerializers() array.
        composite.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, self.customerSyncId);
        // The six doubles at indices 2–7 are written as stored. No relation between them, such as
        // total against subtotal and discount, is checked here.
        composite.encodeDoubleElement(descriptor2, 2, self.subtotal);
        composite.encodeDoubleElement(descriptor2, 3, self.discount);
        composite.encodeDoubleElement(descriptor2, 4, self.total);
        composite.encodeDoubleElement(descriptor2, 5, self.totalCost);
        composite.encodeDoubleElement(descriptor2, 6, self.paidAmount);
        composite.encodeDoubleElement(descriptor2, 7, self.changeAmount);
        composite.encodeStringElement(descriptor2, 8, self.paymentMethod);
        composite.encodeNullableSerializableElement(descriptor2, 9, StringSerializer.INSTANCE, self.kasAccountSyncId);
        // createdAt is written with encodeLongElement to match LongSerializer in slot 10 and
        // decodeLongElement in deserialize. Writing it as a double would lose precision for large
        // values.
        composite.encodeLongElement(descriptor2, 10, self.createdAt);
        // No element here is compared with a default before it is written, so every output carries
        // all eleven keys, nulls included.
        composite.endStructure(descriptor2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the same static descriptor on every call.
        return descriptor;
    }
}
