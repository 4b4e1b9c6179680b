package app.sync2;

import java.util.List;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SyncPullResponseSerializer implements d8.e0_2 {
    public static final SyncPullResponseSerializer INSTANCE;
    private static final b8.g_2 descriptor;

    static {
        SyncPullResponseSerializer serializer = new SyncPullResponseSerializer();
        INSTANCE = serializer;
        d8.f1_2 pluginGeneratedSerialDescriptor = new d8.f1_2("com.dormetec.kasir.sync.SyncPullResponse", serializer, 5);
        // Only success is registered with false. The other four are registered with true, and
        // SyncPullResponse fills in defaults for them when they are absent.
        pluginGeneratedSerialDescriptor.l("success", false);
        pluginGeneratedSerialDescriptor.l("status", true);
        pluginGeneratedSerialDescriptor.l("message", true);
        pluginGeneratedSerialDescriptor.l("rows", true);
        pluginGeneratedSerialDescriptor.l("hasMore", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final z7.a_2[] a() {
        Lazy[] childSerializers = SyncPullResponse.$childSerializers;
        // rows uses the entry in slot 3 of SyncPullResponse.$childSerializers. The other slots
        // there are null, so only index 3 may look one up.
        return new z7.a_2[]{d8.f_2.a, d8.r1_2.a, d8.r1_2.a, (z7.a_2) childSerializers[3].getValue(), d8.f_2.a};
    }

    @Override
    public final Object b(c8.c_2 decoder) {
        b8.g_2 descriptor2 = descriptor;
        c8.a_2 composite = decoder.b(descriptor2);
        Lazy[] childSerializers = SyncPullResponse.$childSerializers;
        String status = null;
        boolean success = false;
        boolean hasMore = false;
        boolean running = true;
        int seen = 0;
        String message = null;
        List rows = null;
        while (running) {
            int index = composite.d(descriptor2);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                success = composite.m(descriptor2, 0);
                seen |= 1;
            } else if (index == 1) {
                status = composite.w(descriptor2, 1);
                seen |= 2;
            } else if (index == 2) {
                message = composite.w(descriptor2, 2);
                seen |= 4;
            } else if (index == 3) {
                rows = (List) composite.n(descriptor2, 3, (z7.a_2) childSerializers[3].getValue(), rows);
                seen |= 8;
            } else {
                if (index != 4) {
                    throw new z7.h_2(index);
                }
                hasMore = composite.m(descriptor2, 4);
                seen |= 16;
            }
        }
        composite.a(descriptor2);
        return new SyncPullResponse(seen, success, status, message, rows, hasMore);
    }

    @Override
    public final void c(c8.d_2 encoder, Object obj) {
        SyncPullResponse self = (SyncPullResponse) obj;
        Intrinsics.checkNotNullParameter(self, "value");
        b8.g_2 descriptor2 = descriptor;
        c8.b_2 composite = encoder.b(descriptor2);
        Lazy[] childSerializers = SyncPullResponse.$childSerializers;
        boolean success = self.success;
        boolean hasMore = self.hasMore;
        List rows = self.rows;
        String message = self.message;
        String status = self.status;
        composite.g(descriptor2, 0, success);
        // Each optional field is written only when it differs from its default ("", CollectionsKt.emptyList(),
        // false), or when composite.e(descriptor2) returns true.
        if (composite.e(descriptor2) || !Intrinsics.areEqual(status, "")) {
            composite.n(descriptor2, 1, status);
        }
        if (composite.e(descriptor2) || !Intrinsics.areEqual(message, "")) {
            composite.n(descriptor2, 2, message);
        }
        if (composite.e(descriptor2) || !Intrinsics.areEqual(rows, CollectionsKt.emptyList())) {
            composite.w(descriptor2, 3, (z7.a_2) childSerializers[3].getValue(), rows);
        }
        // A false hasMore is left out, which matches the default the constructor assigns when bit
        // 4 is clear.
        if (composite.e(descriptor2) || hasMore) {
            composite.g(descriptor2, 4, hasMore);
        }
        composite.a(descriptor2);
    }

    @Override
    public final b8.g_2 d() {
        return descriptor;
    }
}
