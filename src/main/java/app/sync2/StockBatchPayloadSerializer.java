package app.sync2;

import b8.g_2;
import c8.b_2;
import c8.c_2;
import c8.d_2;
import d8.e0_2;
import d8.f1_2;
import d8.r0_2;
import d8.r1_2;
import d8.u_2;
import z7.a_2;
import z7.h_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer for StockBatchPayload. Bit n of the mask stands for element n, so a complete read
 * gives 31.
 */
public final class StockBatchPayloadSerializer implements e0_2 {
    public static final StockBatchPayloadSerializer INSTANCE = new StockBatchPayloadSerializer();
    private static final g_2 descriptor;

    static {
        // Every element is passed false, which is the flag SyncPushResponse uses only for its
        // required field.
        f1_2 generated = new f1_2("com.dormetec.kasir.sync.StockBatchPayload", INSTANCE, 5);
        generated.l("productSyncId", false);
        generated.l("qtyIn", false);
        generated.l("costPrice", false);
        generated.l("supplier", false);
        generated.l("receivedAt", false);
        descriptor = generated;
    }

    @Override
    public a_2[] a() {
        // The order must match the descriptor: string, double, double, string, long.
        return new a_2[]{r1_2.a, u_2.a, u_2.a, r1_2.a, r0_2.a};
    }

    @Override
    public Object b(c_2 decoder) {
        g_2 desc = descriptor;
        c8.a_2 composite = decoder.b(desc);
        int mask = 0;
        String productSyncId = null;
        String supplier = null;
        double qtyIn = 0.0;
        double costPrice = 0.0;
        long receivedAt = 0L;
        boolean reading = true;
        while (reading) {
            // -1 ends the object. Any other index outside 0..4 throws h_2.
            int index = composite.d(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    productSyncId = composite.w(desc, 0);
                    mask |= 1;
                    break;
                case 1:
                    qtyIn = composite.A(desc, 1);
                    mask |= 2;
                    break;
                case 2:
                    costPrice = composite.A(desc, 2);
                    mask |= 4;
                    break;
                case 3:
                    supplier = composite.w(desc, 3);
                    mask |= 8;
                    break;
                case 4:
                    receivedAt = composite.f(desc, 4);
                    mask |= 16;
                    break;
                default:
                    throw new h_2(index);
            }
        }
        composite.a(desc);
        // The mask is not checked here. Elements that were not read reach StockBatchPayload as
        // null, 0.0 or 0L.
        return new StockBatchPayload(mask, productSyncId, qtyIn, costPrice, supplier, receivedAt);
    }

    @Override
    public void c(d_2 encoder, Object obj) {
        StockBatchPayload value = (StockBatchPayload) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        g_2 desc = descriptor;
        b_2 composite = encoder.b(desc);
        // Every field is written unconditionally in index order, because none of them has a
        // default to skip.
        composite.n(desc, 0, value.productSyncId);
        composite.f(desc, 1, value.qtyIn);
        composite.f(desc, 2, value.costPrice);
        composite.n(desc, 3, value.supplier);
        composite.r(desc, 4, value.receivedAt);
        composite.a(desc);
    }

    @Override
    public g_2 d() {
        return descriptor;
    }
}
