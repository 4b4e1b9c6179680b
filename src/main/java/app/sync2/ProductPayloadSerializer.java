package app.sync2;

import kotlin.jvm.internal.Intrinsics;

public final class ProductPayloadSerializer implements d8.e0_2 {
   public static final ProductPayloadSerializer INSTANCE = new ProductPayloadSerializer();
   private static final b8.g_2 descriptor;

   static {
      // The count 7 must equal the seven l calls below and the 127 check in ProductPayload. Field
      // indices 0 to 6 follow this call order.
      d8.f1_2 builder = new d8.f1_2("com.dormetec.kasir.sync.ProductPayload", INSTANCE, 7);
      builder.l("sku", false);
      builder.l("name", false);
      builder.l("unit", false);
      builder.l("sellPrice", false);
      builder.l("category", false);
      builder.l("isActive", false);
      builder.l("isComposite", false);
      descriptor = builder;
   }

   @Override
   public final z7.a_2[] a() {
      // Element serializers in index order: three strings, a double for sellPrice, one string,
      // then two booleans.
      return new z7.a_2[]{d8.r1_2.a, d8.r1_2.a, d8.r1_2.a, d8.u_2.a, d8.r1_2.a, d8.f_2.a, d8.f_2.a};
   }

   @Override
   public final Object b(c8.c_2 decoder) {
      b8.g_2 desc = this.d();
      c8.a_2 input = decoder.b(desc);
      String sku = null;
      String name = null;
      String unit = null;
      double sellPrice = 0.0D;
      String category = null;
      // Bit n is set when field n arrives, so all seven fields give 127.
      int mask = 0;
      boolean isActive = false;
      boolean isComposite = false;
      boolean reading = true;

      while(reading) {
         int index = input.d(desc);
         // Fields may arrive in any order. -1 ends the loop, and any index outside 0 to 6 throws.
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            sku = input.w(desc, 0);
            mask |= 1;
            break;
         case 1:
            name = input.w(desc, 1);
            mask |= 2;
            break;
         case 2:
            unit = input.w(desc, 2);
            mask |= 4;
            break;
         case 3:
            sellPrice = input.A(desc, 3);
            mask |= 8;
            break;
         case 4:
            category = input.w(desc, 4);
            mask |= 16;
            break;
         case 5:
            isActive = input.m(desc, 5);
            mask |= 32;
            break;
         case 6:
            isComposite = input.m(desc, 6);
            mask |= 64;
            break;
         default:
            throw new z7.h_2(index);
         }
      }

      input.a(desc);
      return new ProductPayload(mask, sku, name, unit, sellPrice, category, isActive, isComposite);
   }

   @Override
   public final b8.g_2 d() {
      return descriptor;
   }

   @Override
   public final void c(c8.d_2 encoder, Object value) {
      ProductPayload payload = (ProductPayload)value;
      Intrinsics.checkNotNullParameter(payload, "value");
      b8.g_2 desc = this.d();
      c8.b_2 output = encoder.b(desc);
      output.n(desc, 0, payload.sku);
      output.n(desc, 1, payload.name);
      output.n(desc, 2, payload.unit);
      output.f(desc, 3, payload.sellPrice);
      output.n(desc, 4, payload.category);
      output.g(desc, 5, payload.isActive);
      output.g(desc, 6, payload.isComposite);
      output.a(desc);
   }
}
