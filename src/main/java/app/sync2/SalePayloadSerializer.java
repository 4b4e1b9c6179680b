package app.sync2;

import kotlin.jvm.internal.Intrinsics;

public final class SalePayloadSerializer implements d8.e0_2 {
    public static final SalePayloadSerializer INSTANCE;
    private static final b8.g_2 descriptor;

    static {
        SalePayloadSerializer serializer = new SalePayloadSerializer();
        INSTANCE = serializer;
        // Eleven elements, each registered with false, as success is in SyncPullResponse. Indices
        // 0–10 tie these names to the a() array, the switch in b() and the writes in c().
        d8.f1_2 pluginGeneratedSerialDescriptor = new d8.f1_2("com.dormetec.kasir.sync.SalePayload", serializer, 11);
        pluginGeneratedSerialDescriptor.l("invoiceNo", false);
        pluginGeneratedSerialDescriptor.l("customerSyncId", false);
        pluginGeneratedSerialDescriptor.l("subtotal", false);
        pluginGeneratedSerialDescriptor.l("discount", false);
        pluginGeneratedSerialDescriptor.l("total", false);
        pluginGeneratedSerialDescriptor.l("totalCost", false);
        pluginGeneratedSerialDescriptor.l("paidAmount", false);
        pluginGeneratedSerialDescriptor.l("changeAmount", false);
        pluginGeneratedSerialDescriptor.l("paymentMethod", false);
        pluginGeneratedSerialDescriptor.l("kasAccountSyncId", false);
        pluginGeneratedSerialDescriptor.l("createdAt", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final z7.a_2[] a() {
        d8.r1_2 stringSerializer = d8.r1_2.a;
        // customerSyncId and kasAccountSyncId go through n1.u_2.e0. invoiceNo and paymentMethod
        // use the plain string serializer.
        z7.a_2 customerSyncIdSerializer = n1.u_2.e0(stringSerializer);
        z7.a_2 kasAccountSyncIdSerializer = n1.u_2.e0(stringSerializer);
        z7.a_2[] serializers = new z7.a_2[11];
        serializers[0] = stringSerializer;
        serializers[1] = customerSyncIdSerializer;
        d8.u_2 doubleSerializer = d8.u_2.a;
        serializers[2] = doubleSerializer;
        serializers[3] = doubleSerializer;
        serializers[4] = doubleSerializer;
        serializers[5] = doubleSerializer;
        serializers[6] = doubleSerializer;
        serializers[7] = doubleSerializer;
        serializers[8] = stringSerializer;
        serializers[9] = kasAccountSyncIdSerializer;
        // createdAt is the only long. It uses d8.r0_2.a here, while indices 2–7 are doubles.
        serializers[10] = d8.r0_2.a;
        return serializers;
    }

    @Override
    public final Object b(c8.c_2 decoder) {
        b8.g_2 descriptor2 = descriptor;
        c8.a_2 composite = decoder.b(descriptor2);
        String kasAccountSyncId = null;
        // Bit i marks element i as read, from 1 for invoiceNo up to 1024 for createdAt. All eleven
        // together give 0x7ff.
        int seen = 0;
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
            int index = composite.d(descriptor2);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    invoiceNo = composite.w(descriptor2, 0);
                    seen |= 1;
                    break;
                case 1: {
                    d8.r1_2 stringSerializer = d8.r1_2.a;
                    // The two n1.u_2.e0 fields are read with composite.h, which receives the
                    // current local value. The plain strings use w.
                    customerSyncId = (String) composite.h(descriptor2, 1, customerSyncId);
                    seen |= 2;
                    break;
                }
                case 2:
                    subtotal = composite.A(descriptor2, 2);
                    seen |= 4;
                    break;
                case 3:
                    discount = composite.A(descriptor2, 3);
                    seen |= 8;
                    break;
                case 4:
                    total = composite.A(descriptor2, 4);
                    seen |= 16;
                    break;
                case 5:
                    totalCost = composite.A(descriptor2, 5);
                    seen |= 32;
                    break;
                case 6:
                    paidAmount = composite.A(descriptor2, 6);
                    seen |= 64;
                    break;
                case 7:
                    changeAmount = composite.A(descriptor2, 7);
                    seen |= 128;
                    break;
                case 8:
                    paymentMethod = composite.w(descriptor2, 8);
                    seen |= 256;
                    break;
                case 9: {
                    d8.r1_2 stringSerializer = d8.r1_2.a;
                    kasAccountSyncId = (String) composite.h(descriptor2, 9, kasAccountSyncId);
                    seen |= 512;
                    break;
                }
                case 10:
                    // On the decoder, f reads the long createdAt. On the encoder, f writes doubles
                    // and r writes this long, so the names do not pair up.
                    createdAt = composite.f(descriptor2, 10);
                    seen |= 1024;
                    break;
                default:
                    throw new z7.h_2(index);
            }
        }
        composite.a(descriptor2);
        return new SalePayload(seen, invoiceNo, customerSyncId, subtotal, discount, total, totalCost, paidAmount,
                changeAmount, paymentMethod, kasAccountSyncId, createdAt);
    }

    @Override
    public final void c(c8.d_2 encoder, Object obj) {
        SalePayload self = (SalePayload) obj;
        Intrinsics.checkNotNullParameter(self, "value");
        b8.g_2 descriptor2 = descriptor;
        c8.b_2 composite = encoder.b(descriptor2);
        composite.n(descriptor2, 0, self.invoiceNo);
        d8.r1_2 stringSerializer = d8.r1_2.a;
        // The n1.u_2.e0 fields at indices 1 and 9 are written with s rather than n. This must stay
        // in step with the a() array.
        composite.s(descriptor2, 1, self.customerSyncId);
        composite.f(descriptor2, 2, self.subtotal);
        composite.f(descriptor2, 3, self.discount);
        composite.f(descriptor2, 4, self.total);
        composite.f(descriptor2, 5, self.totalCost);
        composite.f(descriptor2, 6, self.paidAmount);
        composite.f(descriptor2, 7, self.changeAmount);
        composite.n(descriptor2, 8, self.paymentMethod);
        composite.s(descriptor2, 9, self.kasAccountSyncId);
        composite.r(descriptor2, 10, self.createdAt);
        composite.a(descriptor2);
    }

    @Override
    public final b8.g_2 d() {
        return descriptor;
    }
}
