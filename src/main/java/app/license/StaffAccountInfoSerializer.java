package app.license;

import com.dormetec.kasir.license.StaffAccountInfo;

import b8.g_2;
import kotlin.jvm.internal.Intrinsics;
import d8.e0_2;
import d8.f1_2;
import d8.r1_2;
import z7.a_2;
import z7.h_2;

/**
 * Reads and writes StaffAccountInfo using a three-element descriptor: username (0), status (1),
 * createdAt (2).
 */
public final class StaffAccountInfoSerializer implements e0_2 {
   public static final StaffAccountInfoSerializer INSTANCE = new StaffAccountInfoSerializer();
   private static final g_2 descriptor;

   static {
      f1_2 pluginDescriptor = new f1_2("com.dormetec.kasir.license.StaffAccountInfo", INSTANCE, 3);
      pluginDescriptor.l("username", false);
      pluginDescriptor.l("status", false);
      pluginDescriptor.l("createdAt", true);
      descriptor = pluginDescriptor;
   }

   @Override
   public final a_2[] a() {
      r1_2 stringSerializer = r1_2.a;
      return new a_2[]{stringSerializer, stringSerializer, n1.u_2.e0(stringSerializer)};
   }

   @Override
   public final Object b(c8.c_2 decoder) {
      g_2 desc = descriptor;
      c8.a_2 composite = decoder.b(desc);
      // Bit per field yang sudah terbaca.
      int mask = 0;
      boolean reading = true;
      String username = null;
      String status = null;
      String createdAt = null;

      while(reading) {
         // -1 ends the loop. Any index other than 0, 1 or 2 throws.
         int index = composite.d(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     throw new h_2(index);
                  }

                  r1_2 stringSerializer = r1_2.a;
                  // The previous createdAt is passed in along with the index.
                  createdAt = (String)composite.h(desc, 2, createdAt);
                  mask |= 4;
               } else {
                  status = composite.w(desc, 1);
                  mask |= 2;
               }
            } else {
               username = composite.w(desc, 0);
               mask |= 1;
            }
         } else {
            reading = false;
         }
      }

      composite.a(desc);
      // Mask bits 1, 2 and 4 record which of username, status and createdAt appeared; the first
      // two are required and an unread createdAt stays null.
      if ((mask & 3) != 3) d8.d1_2.j(mask, 3, desc);
      return new StaffAccountInfo(username, status, createdAt);
   }

   @Override
   public final void c(c8.d_2 encoder, Object value) {
      StaffAccountInfo info = (StaffAccountInfo)value;
      Intrinsics.checkNotNullParameter(info, "value");
      g_2 desc = descriptor;
      StaffAccountInfo.Companion.serializer().serialize(encoder.getEncoder(), info);
   }

   @Override
   public final g_2 d() {
      return descriptor;
   }
}
