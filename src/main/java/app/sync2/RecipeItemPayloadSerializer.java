package app.sync2;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeItemPayloadSerializer implements d8.e0_2 {
   public static final RecipeItemPayloadSerializer INSTANCE = new RecipeItemPayloadSerializer();
   private static final b8.g_2 descriptor;

   static {
      // Three elements. Indices 0 to 2 follow the order of the l calls and the 7 mask check in
      // RecipeItemPayload.
      d8.f1_2 builder = new d8.f1_2("com.dormetec.kasir.sync.RecipeItemPayload", INSTANCE, 3);
      builder.l("productSyncId", false);
      builder.l("ingredientProductSyncId", false);
      builder.l("qtyPerUnit", false);
      descriptor = builder;
   }

   @Override
   public final z7.a_2[] a() {
      d8.r1_2 strings = d8.r1_2.a;
      return new z7.a_2[]{strings, strings, d8.u_2.a};
   }

   @Override
   public final Object b(c8.c_2 decoder) {
      b8.g_2 desc = this.d();
      c8.a_2 input = decoder.b(desc);
      String productSyncId = null;
      String ingredientProductSyncId = null;
      // Bits 1, 2 and 4 mark the three fields, so all present gives 7.
      int mask = 0;
      double qtyPerUnit = 0.0D;
      boolean reading = true;

      while(reading) {
         int index = input.d(desc);
         // Nested checks dispatch on index: -1 ends reading, 0 to 2 store a field, and anything
         // else throws.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     throw new z7.h_2(index);
                  }

                  qtyPerUnit = input.A(desc, 2);
                  mask |= 4;
               } else {
                  ingredientProductSyncId = input.w(desc, 1);
                  mask |= 2;
               }
            } else {
               productSyncId = input.w(desc, 0);
               mask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.a(desc);
      return new RecipeItemPayload(mask, productSyncId, ingredientProductSyncId, qtyPerUnit);
   }

   @Override
   public final b8.g_2 d() {
      return descriptor;
   }

   @Override
   public final void c(c8.d_2 encoder, Object value) {
      RecipeItemPayload payload = (RecipeItemPayload)value;
      Intrinsics.checkNotNullParameter(payload, "value");
      b8.g_2 desc = this.d();
      c8.b_2 output = encoder.b(desc);
      // All three fields are always written, in index order.
      output.n(desc, 0, payload.productSyncId);
      output.n(desc, 1, payload.ingredientProductSyncId);
      output.f(desc, 2, payload.qtyPerUnit);
      output.a(desc);
   }
}
