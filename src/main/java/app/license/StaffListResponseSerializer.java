/*
 * Converts StaffListResponse through a five-element descriptor: success, status, message, maxStaff
 * and staff. Decoding marks each element it reads in a bit mask. Only success is required; missing
 * elements fall back to "", "", 0 and an empty list. The staff list serializer is created lazily
 * and reused by both childSerializers and deserialize. Encoding is handed to the serializer from
 * StaffListResponse.Companion.
 */
package app.license;

import com.dormetec.kasir.license.StaffListResponse;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class StaffListResponseSerializer implements GeneratedSerializer {
   public static final StaffListResponseSerializer INSTANCE = new StaffListResponseSerializer();
   /**
    * Built once in the static block; indices 0 to 4 follow the order of the addElement calls.
    */
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.dormetec.kasir.license.StaffListResponse", INSTANCE, 5);
      pluginDescriptor.addElement("success", false);
      pluginDescriptor.addElement("status", true);
      pluginDescriptor.addElement("message", true);
      pluginDescriptor.addElement("maxStaff", true);
      pluginDescriptor.addElement("staff", true);
      descriptor = pluginDescriptor;
   }

   /** The element serializers by index; only staff (4) needs one built, a list of StaffAccountInfo. */
   private static final Lazy[] STAFF_SERIALIZERS = {null, null, null, null, LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION,
         () -> kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(com.dormetec.kasir.license.StaffAccountInfo.Companion.serializer()))};

   @Override
   public final KSerializer[] childSerializers() {
      // Reading the lazy value builds the list serializer on first use. With PUBLICATION mode,
      // concurrent first calls may each build one, but only a single value is kept.
      Lazy[] childSerializers = STAFF_SERIALIZERS;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{BooleanSerializer.INSTANCE, stringSerializer, stringSerializer, IntSerializer.INSTANCE, (KSerializer)childSerializers[4].getValue()};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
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
         int index = composite.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        if (index != 4) {
                           throw new UnknownFieldException(index);
                        }

                        // The list decoded so far is passed as the previous value for this
                        // element.
                        staff = (List)composite.decodeSerializableElement(desc, 4, (KSerializer)childSerializers[4].getValue(), staff);
                        mask |= 16;
                     } else {
                        // Bit 8 records that maxStaff was present, so an explicit 0 is told apart
                        // from a missing value only through the mask.
                        maxStaff = composite.decodeIntElement(desc, 3);
                        mask |= 8;
                     }
                  } else {
                     message = composite.decodeStringElement(desc, 2);
                     mask |= 4;
                  }
               } else {
                  status = composite.decodeStringElement(desc, 1);
                  mask |= 2;
               }
            } else {
               success = composite.decodeBooleanElement(desc, 0);
               mask |= 1;
            }
         } else {
            reading = false;
         }
      }

      composite.endStructure(desc);
      // Mask bits 1, 2, 4, 8 and 16 mark success, status, message, maxStaff and staff as read;
      // success is required and the others take the class's defaults.
      if ((mask & 1) != 1) PluginExceptionsKt.throwMissingFieldException(mask, 1, desc);
      // For {"success":false,"maxStaff":3} the mask is 9, giving status "", message "", maxStaff 3
      // and an empty staff list.
      return new StaffListResponse(success, (mask & 2) != 0 ? status : "", (mask & 4) != 0 ? message : "",
            (mask & 8) != 0 ? maxStaff : 0, (mask & 16) != 0 ? staff : java.util.Collections.emptyList());
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      StaffListResponse response = (StaffListResponse)value;
      Intrinsics.checkNotNullParameter(response, "value");
      SerialDescriptor desc = descriptor;
      StaffListResponse.Companion.serializer().serialize(encoder, response);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
