package app.sync2;

import kotlin.jvm.internal.Intrinsics;

public final class SyncSessionResponseSerializer implements d8.e0_2 {
   public static final SyncSessionResponseSerializer INSTANCE = new SyncSessionResponseSerializer();
   private static final b8.g_2 descriptor;

   static {
      // Five elements. Only success is registered with false; the other four use true, matching
      // the four defaults in SyncSessionResponse.
      d8.f1_2 builder = new d8.f1_2("com.dormetec.kasir.sync.SyncSessionResponse", INSTANCE, 5);
      builder.l("success", false);
      builder.l("status", true);
      builder.l("message", true);
      builder.l("token", true);
      builder.l("expiresAt", true);
      descriptor = builder;
   }

   @Override
   public final z7.a_2[] a() {
      d8.r1_2 strings = d8.r1_2.a;
      // token and expiresAt get nullable wrappers. status and message stay plain strings and
      // default to empty rather than null.
      z7.a_2 nullableToken = n1.u_2.e0(strings);
      z7.a_2 nullableExpiresAt = n1.u_2.e0(strings);
      return new z7.a_2[]{d8.f_2.a, strings, strings, nullableToken, nullableExpiresAt};
   }

   @Override
   public final Object b(c8.c_2 decoder) {
      b8.g_2 desc = this.d();
      c8.a_2 input = decoder.b(desc);
      String status = null;
      String message = null;
      String token = null;
      String expiresAt = null;
      // Bit n marks field n as present. Only bit 1 (success) is required, so a mask of 1 alone is
      // accepted.
      int mask = 0;
      boolean success = false;
      boolean reading = true;

      while(reading) {
         int index = input.d(desc);
         // Fields arrive in any order. -1 ends reading, and an unknown index throws.
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            success = input.m(desc, 0);
            mask |= 1;
            break;
         case 1:
            status = input.w(desc, 1);
            mask |= 2;
            break;
         case 2:
            message = input.w(desc, 2);
            mask |= 4;
            break;
         case 3: {
            d8.r1_2 strings = d8.r1_2.a;
            token = (String)input.h(desc, 3, token);
            mask |= 8;
            break;
         }
         case 4: {
            d8.r1_2 strings = d8.r1_2.a;
            expiresAt = (String)input.h(desc, 4, expiresAt);
            mask |= 16;
            break;
         }
         default:
            throw new z7.h_2(index);
         }
      }

      input.a(desc);
      return new SyncSessionResponse(mask, status, message, token, expiresAt, success);
   }

   @Override
   public final b8.g_2 d() {
      return descriptor;
   }

   @Override
   public final void c(c8.d_2 encoder, Object value) {
      SyncSessionResponse response = (SyncSessionResponse)value;
      Intrinsics.checkNotNullParameter(response, "value");
      b8.g_2 desc = this.d();
      c8.b_2 output = encoder.b(desc);
      boolean success = response.success;
      String expiresAt = response.expiresAt;
      String token = response.token;
      String message = response.message;
      String status = response.status;
      // success has no default and is always written.
      output.g(desc, 0, success);
      // defaults are skipped unless the format asks to encode them
      if (output.e(desc) || !Intrinsics.areEqual(status, "")) {
         output.n(desc, 1, status);
      }

      if (output.e(desc) || !Intrinsics.areEqual(message, "")) {
         output.n(desc, 2, message);
      }

      if (output.e(desc) || token != null) {
         d8.r1_2 strings = d8.r1_2.a;
         output.s(desc, 3, token);
      }

      if (output.e(desc) || expiresAt != null) {
         d8.r1_2 strings = d8.r1_2.a;
         output.s(desc, 4, expiresAt);
      }

      output.a(desc);
   }
}
