package app.sync2;

import b8.g_2;
import c8.b_2;
import c8.c_2;
import c8.d_2;
import d8.e0_2;
import d8.f1_2;
import d8.f_2;
import d8.m0_2;
import d8.r1_2;
import java.util.List;
import z7.a_2;
import z7.h_2;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer for SyncPushResponse. Bit n of the mask in b() stands for element n: success is 1,
 * status 2, message 4, accepted 8, total 16 and results 32.
 */
public final class SyncPushResponseSerializer implements e0_2 {
    public static final SyncPushResponseSerializer INSTANCE = new SyncPushResponseSerializer();
    private static final g_2 descriptor;

    static {
        // Only "success" is passed false. This matches the SyncPushResponse constructor, which
        // requires bit 1 and gives the other five fields defaults.
        f1_2 generated = new f1_2("com.dormetec.kasir.sync.SyncPushResponse", INSTANCE, 6);
        generated.l("success", false);
        generated.l("status", true);
        generated.l("message", true);
        generated.l("accepted", true);
        generated.l("total", true);
        generated.l("results", true);
        descriptor = generated;
    }

    @Override
    public a_2[] a() {
        // The entries follow the descriptor's element order. Results at index 5 takes its
        // serializer from the shared lazy array instead of building one here.
        Lazy[] lazySerializers = SyncPushResponse.childSerializers;
        m0_2 intSerializer = m0_2.a;
        return new a_2[]{f_2.a, r1_2.a, r1_2.a, intSerializer, intSerializer, (a_2) lazySerializers[5].getValue()};
    }

    @Override
    public Object b(c_2 decoder) {
        g_2 desc = descriptor;
        c8.a_2 composite = decoder.b(desc);
        Lazy[] lazySerializers = SyncPushResponse.childSerializers;
        List list = null;
        String status = null;
        String message = null;
        boolean success = false;
        int accepted = 0;
        int total = 0;
        boolean reading = true;
        int mask = 0;
        while (reading) {
            // -1 ends the object. An index outside 0..5 throws h_2, so unknown elements are never
            // skipped silently.
            int index = composite.d(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    success = composite.m(desc, 0);
                    mask |= 1;
                    break;
                case 1:
                    status = composite.w(desc, 1);
                    mask |= 2;
                    break;
                case 2:
                    message = composite.w(desc, 2);
                    mask |= 4;
                    break;
                case 3:
                    accepted = composite.D(desc, 3);
                    mask |= 8;
                    break;
                case 4:
                    total = composite.D(desc, 4);
                    mask |= 16;
                    break;
                case 5:
                    list = (List) composite.n(desc, 5, (a_2) lazySerializers[5].getValue(), list);
                    mask |= 32;
                    break;
                default:
                    throw new h_2(index);
            }
        }
        composite.a(desc);
        // The mask tells the constructor which fields arrived. For example, reading only success
        // and total gives 1|16 = 17, and the other fields take their defaults.
        return new SyncPushResponse(mask, success, status, message, accepted, total, list);
    }

    @Override
    public void c(d_2 encoder, Object obj) {
        SyncPushResponse value = (SyncPushResponse) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        g_2 desc = descriptor;
        b_2 composite = encoder.b(desc);
        Lazy[] lazySerializers = SyncPushResponse.childSerializers;
        composite.g(desc, 0, value.success);
        // An optional field equal to its default ("", 0 or CollectionsKt.emptyList()) is left out unless
        // composite.e(desc) is true. Success is always written.
        if (composite.e(desc) || !Intrinsics.areEqual(value.status, "")) {
            composite.n(desc, 1, value.status);
        }
        if (composite.e(desc) || !Intrinsics.areEqual(value.message, "")) {
            composite.n(desc, 2, value.message);
        }
        if (composite.e(desc) || value.accepted != 0) {
            composite.h(3, value.accepted, desc);
        }
        if (composite.e(desc) || value.total != 0) {
            composite.h(4, value.total, desc);
        }
        if (composite.e(desc) || !Intrinsics.areEqual(value.results, CollectionsKt.emptyList())) {
            composite.w(desc, 5, (a_2) lazySerializers[5].getValue(), value.results);
        }
        composite.a(desc);
    }

    @Override
    public g_2 d() {
        return descriptor;
    }
}
