/*
 * Converts SyncRowDto to and from kotlinx.serialization formats, passing the payload through
 * JsonElementSerializer so any JSON value is kept as is. JsonElementSerializer works only with the
 * Json format, so the same holds for this serializer. A single instance owns a descriptor built
 * once in the static block. deserialize collects the fields into locals and a bit mask, and the
 * row's marker constructor then rejects incomplete input. serialize writes the five fields in
 * index order.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

/**
 * Serializes SyncRowDto as entityType, syncId, updatedAt, isDeleted and payload. Index order must
 * match in the descriptor, childSerializers, deserialize and serialize.
 */
public final class SyncRowDtoSerializer implements GeneratedSerializer {
    public static final SyncRowDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        SyncRowDtoSerializer syncRowDtoSerializer = new SyncRowDtoSerializer();
        // INSTANCE is set before the descriptor, which is handed this serializer.
        INSTANCE = syncRowDtoSerializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.dormetec.kasir.sync.SyncRowDto", syncRowDtoSerializer, 5);
        pluginDescriptor.addElement("entityType", false);
        pluginDescriptor.addElement("syncId", false);
        pluginDescriptor.addElement("updatedAt", false);
        pluginDescriptor.addElement("isDeleted", false);
        // payload is registered last as index 4 and, like the other fields, as required. A JSON
        // null still counts as present, while an absent key does not.
        pluginDescriptor.addElement("payload", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The payload entry must be the same serializer that deserialize and serialize pass for index 4.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, BooleanSerializer.INSTANCE, JsonElementSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int index;
        int reading;
        SerialDescriptor desc = this.getDescriptor();
        // beginStructure here and endStructure after the loop must stay paired.
        CompositeDecoder input = decoder.beginStructure(desc);
        String entityType = null;
        String syncId = null;
        // One bit per index, and all five set gives 31, which SyncRowDto's serializer constructor
        // demands. For example, a missing payload leaves 15.
        int mask = 0;
        kotlinx.serialization.json.JsonElement payload = null;
        boolean isDeleted = false;
        long updatedAt = 0;
        reading = 1;
        while(true) {
            if(reading == 0) {
                break;
            }
            else {
                // Keys may come in any order, and the decoder returns -1 once the object is
                // exhausted. A repeated key overwrites the earlier value.
                index = input.decodeElementIndex(desc);
                if(index == -1) {
                    reading = 0;
                }
                else if(index == 0) {
                    entityType = input.decodeStringElement(desc, 0);
                    mask |= 1;
                }
                else if(index == 1) {
                    syncId = input.decodeStringElement(desc, 1);
                    mask |= 2;
                }
                else if(index == 2) {
                    updatedAt = input.decodeLongElement(desc, 2);
                    mask |= 4;
                }
                else if(index == 3) {
                    isDeleted = input.decodeBooleanElement(desc, 3);
                    mask |= 8;
                }
                else if(index != 4) {
                    // Only -1 and 0 to 4 are accepted. Any other index throws.
                    throw new UnknownFieldException(index);
                }
                else {
                    // The earlier payload is passed as the previous value. JsonElementSerializer
                    // reads the whole nested value, whether object, array or primitive, as one
                    // element.
                    payload = (kotlinx.serialization.json.JsonElement) input.decodeSerializableElement(desc, 4, JsonElementSerializer.INSTANCE, payload);
                    mask |= 16;
                }
            }
        }

        input.endStructure(desc);
        // For example, an object with entityType, syncId, updatedAt and payload but no isDeleted
        // ends with mask 23, so the constructor throws instead of defaulting isDeleted to false.
        return new SyncRowDto(mask, entityType, syncId, updatedAt, isDeleted, payload);
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        SyncRowDto value = (SyncRowDto) o;
        SerialDescriptor desc;
        // Rejects a null row before beginStructure, so no partial output is started.
        Intrinsics.checkNotNullParameter(value, "value");
        desc = this.getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, value.entityType);
        output.encodeStringElement(desc, 1, value.syncId);
        output.encodeLongElement(desc, 2, value.updatedAt);
        output.encodeBooleanElement(desc, 3, value.isDeleted);
        // A JSON null payload is a JsonNull element rather than a Java null, and it is written
        // like any other element.
        output.encodeSerializableElement(desc, 4, JsonElementSerializer.INSTANCE, value.payload);
        output.endStructure(desc);
    }
}
