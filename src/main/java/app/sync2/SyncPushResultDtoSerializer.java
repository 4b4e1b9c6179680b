package app.sync2;

import b8.g_2;
import c8.b_2;
import c8.c_2;
import c8.d_2;
import d8.e0_2;
import d8.f1_2;
import d8.f_2;
import d8.r1_2;
import z7.a_2;
import z7.h_2;
import kotlin.jvm.internal.Intrinsics;

public final class SyncPushResultDtoSerializer implements e0_2 {
    public static final SyncPushResultDtoSerializer INSTANCE = new SyncPushResultDtoSerializer();
    private static final g_2 descriptor;

    static {
        // syncId and accepted are required. reason is optional and may be null.
        f1_2 generated = new f1_2("com.dormetec.kasir.sync.SyncPushResultDto", INSTANCE, 3);
        generated.l("syncId", false);
        generated.l("accepted", false);
        generated.l("reason", true);
        descriptor = generated;
    }

    @Override
    public a_2[] a() {
        r1_2 stringSerializer = r1_2.a;
        // reason uses the nullable form of the string serializer, so an explicit null decodes to
        // null.
        a_2 nullableString = n1.u_2.e0(stringSerializer);
        return new a_2[]{stringSerializer, f_2.a, nullableString};
    }

    @Override
    public Object b(c_2 decoder) {
        g_2 desc = descriptor;
        c8.a_2 composite = decoder.b(desc);
        String syncId = null;
        boolean reading = true;
        int mask = 0;
        boolean accepted = false;
        String reason = null;
        while (reading) {
            int index = composite.d(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    syncId = composite.w(desc, 0);
                    mask |= 1;
                    break;
                case 1:
                    accepted = composite.m(desc, 1);
                    mask |= 2;
                    break;
                case 2:
                    r1_2 stringSerializer = r1_2.a;
                    // The previous reason is passed along, and bit 4 records that the element was
                    // read.
                    reason = (String) composite.h(desc, 2, reason);
                    mask |= 4;
                    break;
                default:
                    throw new h_2(index);
            }
        }
        composite.a(desc);
        // The constructor takes reason before accepted, which differs from the element order.
        return new SyncPushResultDto(mask, syncId, reason, accepted);
    }

    @Override
    public void c(d_2 encoder, Object obj) {
        SyncPushResultDto value = (SyncPushResultDto) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        g_2 desc = descriptor;
        b_2 composite = encoder.b(desc);
        String syncId = value.syncId;
        String reason = value.reason;
        composite.n(desc, 0, syncId);
        composite.g(desc, 1, value.accepted);
        // A null reason is omitted unless composite.e(desc) is true. On read-back an absent reason
        // stays null in b(), so absent and null come out the same.
        if (composite.e(desc) || reason != null) {
            r1_2 stringSerializer = r1_2.a;
            composite.s(desc, 2, reason);
        }
        composite.a(desc);
    }

    @Override
    public g_2 d() {
        return descriptor;
    }
}
