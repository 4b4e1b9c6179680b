// Stand-in: a renamed name for kotlinx.serialization.internal.GeneratedSerializer: a is
// childSerializers, b deserialize, c serialize and d the descriptor. The decoder and encoder are
// handed to b and c wrapped in the c8 stand-ins; as a z7.a_2 it is also a KSerializer.
package d8;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public interface e0_2 extends GeneratedSerializer<Object>, z7.a_2 {
    z7.a_2[] a();

    Object b(c8.c_2 decoder);

    void c(c8.d_2 encoder, Object value);

    b8.g_2 d();

    @Override
    default KSerializer[] childSerializers() {
        return a();
    }

    @Override
    default Object deserialize(Decoder decoder) {
        return b(new c8.c_2(decoder));
    }

    @Override
    default void serialize(Encoder encoder, Object value) {
        c(new c8.d_2(encoder), value);
    }

    @Override
    default SerialDescriptor getDescriptor() {
        return d();
    }
}
