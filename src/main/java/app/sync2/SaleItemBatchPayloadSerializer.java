package app.sync2;

import kotlin.jvm.internal.Intrinsics;

public final class SaleItemBatchPayloadSerializer implements d8.e0_2 {
   public static final SaleItemBatchPayloadSerializer INSTANCE = new SaleItemBatchPayloadSerializer();
   private static final b8.g_2 descriptor;

   static {
      // Four elements. Indices 0 to 3 follow the l call order, so reordering the calls shifts
      // every index below.
      d8.f1_2 builder = new d8.f1_2("com.dormetec.kasir.sync.SaleItemBatchPayload", INSTANCE, 4);
      builder.l("saleItemSyncId", false);
      builder.l("stockBatchSyncId", false);
      builder.l("qtyTaken", false);
      builder.l("costPriceAtSale", false);
      descriptor = builder;
   }

   @Override
   public final z7.a_2[] a() {
      d8.r1_2 strings = d8.r1_2.a;
      d8.u_2 doubles = d8.u_2.a;
      // Two strings then two doubles, in index order.
      return new z7.a_2[]{strings, strings, doubles, doubles};
   }

   @Override
   public final Object b(c8.c_2 decoder) {
      b8.g_2 desc = this.d();
      c8.a_2 input = decoder.b(desc);
      String saleItemSyncId = null;
      String stockBatchSyncId = null;
      // Bits 1, 2, 4 and 8 mark the four fields, so a complete record gives 15.
      int mask = 0;
      boolean reading = true;
      double qtyTaken = 0.0D;
      double costPriceAtSale = 0.0D;

      while(reading) {
         int index = input.d(desc);
         // -1 ends reading. Indices 0 to 3 store a field in any arrival order; any other index
         // throws.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        throw new z7.h_2(index);
                     }

                     costPriceAtSale = input.A(desc, 3);
                     mask |= 8;
                  } else {
                     qtyTaken = input.A(desc, 2);
                     mask |= 4;
                  }
               } else {
                  stockBatchSyncId = input.w(desc, 1);
                  mask |= 2;
               }
            } else {
               saleItemSyncId = input.w(desc, 0);
               mask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.a(desc);
      return new SaleItemBatchPayload(mask, saleItemSyncId, stockBatchSyncId, qtyTaken, costPriceAtSale);
   }

   @Override
   public final b8.g_2 d() {
      return descriptor;
   }

   @Override
   public final void c(c8.d_2 encoder, Object value) {
      SaleItemBatchPayload payload = (SaleItemBatchPayload)value;
      Intrinsics.checkNotNullParameter(payload, "value");
      b8.g_2 desc = this.d();
      c8.b_2 output = encoder.b(desc);
      // All four fields are written every time, in index order.
      output.n(desc, 0, payload.saleItemSyncId);
      output.n(desc, 1, payload.stockBatchSyncId);
      output.f(desc, 2, payload.qtyTaken);
      output.f(desc, 3, payload.costPriceAtSale);
      output.a(desc);
   }
}
