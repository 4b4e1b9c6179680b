package app.license;

import com.dormetec.kasir.license.StaffListResponse;

import b8.g_2;
import d7.Intrinsics;
import d8.e0_2;
import d8.f1_2;
import d8.f_2;
import d8.m0_2;
import d8.r1_2;
import o6.d_2;
import z7.a_2;
import z7.h_2;

import java.util.List;

/**
 * Reads and writes StaffListResponse using five elements: success, status, message, maxStaff and
 * staff, at indices 0 to 4.
 */
public final class StaffListResponseSerializer implements e0_2 {
   public static final StaffListResponseSerializer INSTANCE = new StaffListResponseSerializer();
   private static final g_2 descriptor;

   static {
      f1_2 pluginDescriptor = new f1_2("com.dormetec.kasir.license.StaffListResponse", INSTANCE, 5);
      pluginDescriptor.l("success", false);
      pluginDescriptor.l("status", true);
      pluginDescriptor.l("message", true);
      pluginDescriptor.l("maxStaff", true);
      pluginDescriptor.l("staff", true);
      descriptor = pluginDescriptor;
   }

   @Override
   public final a_2[] a() {
      // The staff serializer comes from StaffListResponse.$childSerializers at index 4. It must
      // stay aligned with the staff element index.
      d_2[] childSerializers = StaffListResponse.$childSerializers;
      r1_2 stringSerializer = r1_2.a;
      return new a_2[]{f_2.a, stringSerializer, stringSerializer, m0_2.a, (a_2)childSerializers[4].getValue()};
   }

   @Override
   public final Object b(c8.c_2 decoder) {
      g_2 desc = descriptor;
      c8.a_2 composite = decoder.b(desc);
      d_2[] childSerializers = StaffListResponse.$childSerializers;
      // Bit per field yang sudah terbaca.
      int mask = 0;
      boolean reading = true;
      int maxStaff = 0;
      boolean success = false;
      String status = null;
      String message = null;
      List staff = null;

      while(reading) {
         // -1 ends the loop. Indices outside 0 to 4 throw.
         int index = composite.d(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        if (index != 4) {
                           throw new h_2(index);
                        }

                        // The previous staff value is passed in along with the index-4 child
                        // serializer.
                        staff = (List)composite.n(desc, 4, (a_2)childSerializers[4].getValue(), staff);
                        mask |= 16;
                     } else {
                        // maxStaff stays 0 when absent. Mask bit 8 distinguishes a missing value
                        // from an explicit 0.
                        maxStaff = composite.D(desc, 3);
                        mask |= 8;
                     }
                  } else {
                     message = composite.w(desc, 2);
                     mask |= 4;
                  }
               } else {
                  status = composite.w(desc, 1);
                  mask |= 2;
               }
            } else {
               success = composite.m(desc, 0);
               mask |= 1;
            }
         } else {
            reading = false;
         }
      }

      composite.a(desc);
      // Mask bits 1, 2, 4, 8 and 16 mark success, status, message, maxStaff and staff as read.
      return new StaffListResponse(mask, success, status, message, maxStaff, staff, null);
   }

   @Override
   public final void c(c8.d_2 encoder, Object value) {
      StaffListResponse response = (StaffListResponse)value;
      Intrinsics.e(response, "value");
      g_2 desc = descriptor;
      c8.b_2 composite = encoder.b(desc);
      StaffListResponse.write$Self$shared_release(response, composite, desc);
      composite.a(desc);
   }

   @Override
   public final g_2 d() {
      return descriptor;
   }
}
