package app.sync2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializes KasMutationPayload as six fields in a fixed order. Indices 0 to 5 must mean the same
 * field in the descriptor, a, b and c.
 */
public final class KasMutationPayloadSerializer implements d8.e0_2 {
    public static final KasMutationPayloadSerializer INSTANCE;
    private static final b8.g_2 descriptor;

    @Override
    public final b8.g_2 d() {
        return descriptor;
    }

    static {
        KasMutationPayloadSerializer kasMutationPayloadSerializer = new KasMutationPayloadSerializer();
        INSTANCE = kasMutationPayloadSerializer;
        d8.f1_2 pluginDescriptor = new d8.f1_2("com.dormetec.kasir.sync.KasMutationPayload", kasMutationPayloadSerializer, 6);
        pluginDescriptor.l("kasAccountSyncId", false);
        pluginDescriptor.l("amount", false);
        pluginDescriptor.l("note", false);
        pluginDescriptor.l("source", false);
        pluginDescriptor.l("saleSyncId", false);
        pluginDescriptor.l("createdAt", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final z7.a_2[] a() {
        // saleSyncId at index 4 is the one field that may be null, so only its serializer is
        // wrapped.
        return new z7.a_2[]{d8.r1_2.a, d8.u_2.a, d8.r1_2.a, d8.r1_2.a, n1.u_2.e0(d8.r1_2.a), d8.r0_2.a};
    }

    @Override
    public final Object b(c8.c_2 decoder) {
        b8.g_2 desc = this.d();
        c8.a_2 input = decoder.b(desc);
        String kasAccountSyncId = null;
        String note = null;
        String source = null;
        String saleSyncId = null;
        // One bit per index, and all six set gives 63. For example, a record with no saleSyncId
        // key decodes to 47 and is rejected.
        int mask = 0;
        double amount = 0;
        long createdAt = 0;
        boolean reading = true;
        while(reading) {
            int index = input.d(desc);
            switch(index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    kasAccountSyncId = input.w(desc, 0);
                    mask |= 1;
                    break;
                }
                case 1: {
                    amount = input.A(desc, 1);
                    mask |= 2;
                    break;
                }
                case 2: {
                    note = input.w(desc, 2);
                    mask |= 4;
                    break;
                }
                case 3: {
                    source = input.w(desc, 3);
                    mask |= 8;
                    break;
                }
                case 4: {
                    saleSyncId = (String) input.h(desc, 4, saleSyncId);
                    mask |= 16;
                    break;
                }
                case 5: {
                    createdAt = input.f(desc, 5);
                    mask |= 0x20;
                    break;
                }
                default: {
                    // Indices outside 0 to 5 stop decoding with an exception.
                    throw new z7.h_2(index);
                }
            }
        }

        input.a(desc);
        return new KasMutationPayload(mask, kasAccountSyncId, amount, note, source, saleSyncId, createdAt);
    }

    @Override
    public final void c(c8.d_2 encoder, Object o) {
        KasMutationPayload value = (KasMutationPayload) o;
        b8.g_2 desc;
        Intrinsics.checkNotNullParameter(value, "value");
        desc = this.d();
        c8.b_2 output = encoder.b(desc);
        output.n(desc, 0, value.kasAccountSyncId);
        output.f(desc, 1, value.amount);
        output.n(desc, 2, value.note);
        output.n(desc, 3, value.source);
        // This is written even when null. Decoding still needs the key present, because the
        // constructor requires bit 16.
        output.s(desc, 4, value.saleSyncId);
        output.r(desc, 5, value.createdAt);
        output.a(desc);
    }
}
