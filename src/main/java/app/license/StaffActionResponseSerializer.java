package app.license;

import com.dormetec.kasir.license.StaffActionResponse;

import b8.g_2;
import kotlin.jvm.internal.Intrinsics;
import d8.e0_2;
import d8.f1_2;
import d8.f_2;
import d8.r1_2;
import z7.a_2;
import z7.h_2;

/**
 * Reads and writes StaffActionResponse using a descriptor with success (0), status (1) and message
 * (2).
 */
public final class StaffActionResponseSerializer implements e0_2 {
   public static final StaffActionResponseSerializer INSTANCE = new StaffActionResponseSerializer();
   private static final g_2 descriptor;

   static {
      f1_2 pluginDescriptor = new f1_2("com.dormetec.kasir.license.StaffActionResponse", INSTANCE, 3);
      pluginDescriptor.l("success", false);
      pluginDescriptor.l("status", true);
      pluginDescriptor.l("message", true);
      descriptor = pluginDescriptor;
   }

   @Override
   public final a_2[] a() {
      r1_2 stringSerializer = r1_2.a;
      return new a_2[]{f_2.a, stringSerializer, stringSerializer};
   }

   @Override
   public final Object b(c8.c_2 decoder) {
      g_2 desc = descriptor;
      c8.a_2 composite = decoder.b(desc);
      // Bit per field yang sudah terbaca.
      int mask = 0;
      boolean reading = true;
      boolean success = false;
      String status = null;
      String message = null;

      while(reading) {
         // -1 ends the loop. Indices outside 0 to 2 throw.
         int index = composite.d(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     throw new h_2(index);
                  }

                  message = composite.w(desc, 2);
                  mask |= 4;
               } else {
                  status = composite.w(desc, 1);
                  mask |= 2;
               }
            } else {
               // If success never arrives it stays false. Mask bit 1 stays clear, so absent can be
               // told apart from false.
               success = composite.m(desc, 0);
               mask |= 1;
            }
         } else {
            reading = false;
         }
      }

      composite.a(desc);
      // Mask bits 1, 2 and 4 mark success, status and message as read; success is required and
      // the others default to empty.
      if ((mask & 1) != 1) d8.d1_2.j(mask, 1, desc);
      return new StaffActionResponse(success, (mask & 2) != 0 ? status : "", (mask & 4) != 0 ? message : "");
   }

   @Override
   public final void c(c8.d_2 encoder, Object value) {
      StaffActionResponse response = (StaffActionResponse)value;
      Intrinsics.checkNotNullParameter(response, "value");
      g_2 desc = descriptor;
      StaffActionResponse.Companion.serializer().serialize(encoder.getEncoder(), response);
   }

   @Override
   public final g_2 d() {
      return descriptor;
   }
}
