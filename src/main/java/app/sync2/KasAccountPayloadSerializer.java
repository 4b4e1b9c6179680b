package app.sync2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads and writes KasAccountPayload as four fields in a fixed order: name, type, isActive,
 * initialBalance. Indices 0 to 3 must mean the same field in a, b and c.
 */
public final class KasAccountPayloadSerializer implements d8.e0_2 {
    public static final KasAccountPayloadSerializer INSTANCE;
    private static final b8.g_2 descriptor;

    @Override
    public final b8.g_2 d() {
        return descriptor;
    }

    static {
        KasAccountPayloadSerializer kasAccountPayloadSerializer = new KasAccountPayloadSerializer();
        INSTANCE = kasAccountPayloadSerializer;
        // The field count of 4 must equal the number of l calls below.
        d8.f1_2 pluginDescriptor = new d8.f1_2("com.dormetec.kasir.sync.KasAccountPayload", kasAccountPayloadSerializer, 4);
        pluginDescriptor.l("name", false);
        pluginDescriptor.l("type", false);
        pluginDescriptor.l("isActive", false);
        pluginDescriptor.l("initialBalance", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final z7.a_2[] a() {
        // One serializer per field index, in the same order as the descriptor.
        return new z7.a_2[]{d8.r1_2.a, d8.r1_2.a, d8.f_2.a, d8.u_2.a};
    }

    @Override
    public final Object b(c8.c_2 decoder) {
        int index;
        int reading;
        b8.g_2 desc = this.d();
        c8.a_2 input = decoder.b(desc);
        String name = null;
        String type = null;
        // Bit i is set once field i has been read. All four set gives 15, which the payload
        // constructor requires.
        int mask = 0;
        double initialBalance = 0;
        boolean isActive = false;
        reading = 1;
        while(true) {
            if(reading == 0) {
                break;
            }
            else {
                index = input.d(desc);
                if(index == -1) {
                    reading = 0;
                }
                else if(index == 0) {
                    String decodedName = input.w(desc, 0);
                    mask |= 1;
                    name = decodedName;
                }
                else if(index == 1) {
                    type = input.w(desc, 1);
                    mask |= 2;
                }
                else if(index == 2) {
                    isActive = input.m(desc, 2);
                    mask |= 4;
                }
                else if(index != 3) {
                    // Any index other than -1 or 0 to 3 stops decoding with an exception.
                    throw new z7.h_2(index);
                }
                else {
                    initialBalance = input.A(desc, 3);
                    mask |= 8;
                }
            }
        }

        input.a(desc);
        return new KasAccountPayload(mask, name, type, isActive, initialBalance);
    }

    @Override
    public final void c(c8.d_2 encoder, Object o) {
        KasAccountPayload value = (KasAccountPayload) o;
        b8.g_2 desc;
        Intrinsics.checkNotNullParameter(value, "value");
        desc = this.d();
        c8.b_2 output = encoder.b(desc);
        output.n(desc, 0, value.name);
        output.n(desc, 1, value.type);
        output.g(desc, 2, value.isActive);
        output.f(desc, 3, value.initialBalance);
        output.a(desc);
    }
}
