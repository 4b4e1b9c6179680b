package app.sync2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializes SyncRowDto as entityType, syncId, updatedAt, isDeleted and payload. Index order must
 * match in the descriptor, a, b and c.
 */
public final class SyncRowDtoSerializer implements d8.e0_2 {
    public static final SyncRowDtoSerializer INSTANCE;
    private static final b8.g_2 descriptor;

    @Override
    public final b8.g_2 d() {
        return descriptor;
    }

    static {
        SyncRowDtoSerializer syncRowDtoSerializer = new SyncRowDtoSerializer();
        INSTANCE = syncRowDtoSerializer;
        d8.f1_2 pluginDescriptor = new d8.f1_2("com.dormetec.kasir.sync.SyncRowDto", syncRowDtoSerializer, 5);
        pluginDescriptor.l("entityType", false);
        pluginDescriptor.l("syncId", false);
        pluginDescriptor.l("updatedAt", false);
        pluginDescriptor.l("isDeleted", false);
        pluginDescriptor.l("payload", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final z7.a_2[] a() {
        // The payload entry must be the same serializer that b and c pass for index 4.
        return new z7.a_2[]{d8.r1_2.a, d8.r1_2.a, d8.r0_2.a, d8.f_2.a, e8.q_2.a};
    }

    @Override
    public final Object b(c8.c_2 decoder) {
        int index;
        int reading;
        b8.g_2 desc = this.d();
        c8.a_2 input = decoder.b(desc);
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
                index = input.d(desc);
                if(index == -1) {
                    reading = 0;
                }
                else if(index == 0) {
                    entityType = input.w(desc, 0);
                    mask |= 1;
                }
                else if(index == 1) {
                    syncId = input.w(desc, 1);
                    mask |= 2;
                }
                else if(index == 2) {
                    updatedAt = input.f(desc, 2);
                    mask |= 4;
                }
                else if(index == 3) {
                    isDeleted = input.m(desc, 3);
                    mask |= 8;
                }
                else if(index != 4) {
                    // Only -1 and 0 to 4 are accepted. Any other index throws.
                    throw new z7.h_2(index);
                }
                else {
                    payload = (kotlinx.serialization.json.JsonElement) input.n(desc, 4, e8.q_2.a, payload);
                    mask |= 16;
                }
            }
        }

        input.a(desc);
        return new SyncRowDto(mask, entityType, syncId, updatedAt, isDeleted, payload);
    }

    @Override
    public final void c(c8.d_2 encoder, Object o) {
        SyncRowDto value = (SyncRowDto) o;
        b8.g_2 desc;
        Intrinsics.checkNotNullParameter(value, "value");
        desc = this.d();
        c8.b_2 output = encoder.b(desc);
        output.n(desc, 0, value.entityType);
        output.n(desc, 1, value.syncId);
        output.r(desc, 2, value.updatedAt);
        output.g(desc, 3, value.isDeleted);
        output.w(desc, 4, e8.q_2.a, value.payload);
        output.a(desc);
    }
}
