package app.license;

import com.dormetec.kasir.license.StaffListResponse;

import b8.g_2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import d8.e0_2;
import d8.f1_2;
import d8.f_2;
import d8.m0_2;
import d8.r1_2;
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

   /** The element serializers by index; only staff (4) needs one built, a list of StaffAccountInfo. */
   private static final Lazy[] STAFF_SERIALIZERS = {null, null, null, null, LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION,
         () -> new z7.DelegatingSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(com.dormetec.kasir.license.StaffAccountInfo.Companion.serializer())))};

   @Override
   public final a_2[] a() {
      // The staff serializer comes from StaffListResponse.$childSerializers at index 4. It must
      // stay aligned with the staff element index.
      Lazy[] childSerializers = STAFF_SERIALIZERS;
      r1_2 stringSerializer = r1_2.a;
      return new a_2[]{f_2.a, stringSerializer, stringSerializer, m0_2.a, (a_2)childSerializers[4].getValue()};
   }

   @Override
   public final Object b(c8.c_2 decoder) {
      g_2 desc = descriptor;
      c8.a_2 composite = decoder.b(desc);
      Lazy[] childSerializers = STAFF_SERIALIZERS;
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
      // Mask bits 1, 2, 4, 8 and 16 mark success, status, message, maxStaff and staff as read;
      // success is required and the others take the class's defaults.
      if ((mask & 1) != 1) d8.d1_2.j(mask, 1, desc);
      return new StaffListResponse(success, (mask & 2) != 0 ? status : "", (mask & 4) != 0 ? message : "",
            (mask & 8) != 0 ? maxStaff : 0, (mask & 16) != 0 ? staff : java.util.Collections.emptyList());
   }

   @Override
   public final void c(c8.d_2 encoder, Object value) {
      StaffListResponse response = (StaffListResponse)value;
      Intrinsics.checkNotNullParameter(response, "value");
      g_2 desc = descriptor;
      StaffListResponse.Companion.serializer().serialize(encoder.getEncoder(), response);
   }

   @Override
   public final g_2 d() {
      return descriptor;
   }
}
