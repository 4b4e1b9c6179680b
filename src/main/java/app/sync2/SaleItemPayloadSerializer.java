package app.sync2;

import kotlin.jvm.internal.Intrinsics;

public final class SaleItemPayloadSerializer implements d8.e0_2 {
    public static final SaleItemPayloadSerializer INSTANCE;
    private static final b8.g_2 descriptor;

    static {
        SaleItemPayloadSerializer serializer = new SaleItemPayloadSerializer();
        INSTANCE = serializer;
        // Seven elements. Indices 0–6 tie these names to the a() array, the switch in b() and the
        // writes in c(), so all four must change together.
        d8.f1_2 pluginGeneratedSerialDescriptor = new d8.f1_2("com.dormetec.kasir.sync.SaleItemPayload", serializer, 7);
        pluginGeneratedSerialDescriptor.l("saleSyncId", false);
        pluginGeneratedSerialDescriptor.l("productSyncId", false);
        pluginGeneratedSerialDescriptor.l("productName", false);
        pluginGeneratedSerialDescriptor.l("qty", false);
        pluginGeneratedSerialDescriptor.l("sellPrice", false);
        pluginGeneratedSerialDescriptor.l("lineTotal", false);
        pluginGeneratedSerialDescriptor.l("lineCost", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final z7.a_2[] a() {
        // Three strings, then four doubles. Reordering this array or the names above shifts every
        // field index.
        return new z7.a_2[]{d8.r1_2.a, d8.r1_2.a, d8.r1_2.a, d8.u_2.a, d8.u_2.a, d8.u_2.a, d8.u_2.a};
    }

    @Override
    public final Object b(c8.c_2 decoder) {
        b8.g_2 descriptor2 = descriptor;
        c8.a_2 composite = decoder.b(descriptor2);
        String saleSyncId = null;
        double qty = 0.0d;
        String productSyncId = null;
        String productName = null;
        double sellPrice = 0.0d;
        double lineTotal = 0.0d;
        double lineCost = 0.0d;
        // Bit i is set when element i is read. SaleItemPayload requires all seven bits, 0x7f =
        // 127.
        int seen = 0;
        boolean running = true;
        while (running) {
            int index = composite.d(descriptor2);
            switch (index) {
                // -1 ends the object. Any index outside 0–6 throws z7.h_2.
                case -1:
                    running = false;
                    break;
                case 0:
                    saleSyncId = composite.w(descriptor2, 0);
                    seen |= 1;
                    break;
                case 1:
                    productSyncId = composite.w(descriptor2, 1);
                    seen |= 2;
                    break;
                case 2:
                    productName = composite.w(descriptor2, 2);
                    seen |= 4;
                    break;
                case 3:
                    qty = composite.A(descriptor2, 3);
                    seen |= 8;
                    break;
                case 4:
                    sellPrice = composite.A(descriptor2, 4);
                    seen |= 16;
                    break;
                case 5:
                    lineTotal = composite.A(descriptor2, 5);
                    seen |= 32;
                    break;
                case 6:
                    lineCost = composite.A(descriptor2, 6);
                    seen |= 64;
                    break;
                default:
                    throw new z7.h_2(index);
            }
        }
        composite.a(descriptor2);
        return new SaleItemPayload(seen, saleSyncId, productSyncId, productName, qty, sellPrice, lineTotal, lineCost);
    }

    @Override
    public final void c(c8.d_2 encoder, Object obj) {
        SaleItemPayload self = (SaleItemPayload) obj;
        Intrinsics.checkNotNullParameter(self, "value");
        b8.g_2 descriptor2 = descriptor;
        c8.b_2 composite = encoder.b(descriptor2);
        // Every element is written unconditionally and in index order, since the reader requires
        // all seven.
        composite.n(descriptor2, 0, self.saleSyncId);
        composite.n(descriptor2, 1, self.productSyncId);
        composite.n(descriptor2, 2, self.productName);
        composite.f(descriptor2, 3, self.qty);
        composite.f(descriptor2, 4, self.sellPrice);
        composite.f(descriptor2, 5, self.lineTotal);
        composite.f(descriptor2, 6, self.lineCost);
        composite.a(descriptor2);
    }

    @Override
    public final b8.g_2 d() {
        return descriptor;
    }
}
