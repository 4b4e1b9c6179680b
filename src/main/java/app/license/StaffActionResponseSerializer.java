/*
 * Converts StaffActionResponse through a three-element descriptor: success, status and message.
 * Decoding loops over the element indices the decoder returns and records each one in a bit mask.
 * Only success is required, and a missing status or message becomes an empty string. Encoding is
 * handed to the serializer from StaffActionResponse.Companion.
 */
package app.license;

import com.dormetec.kasir.license.StaffActionResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class StaffActionResponseSerializer implements GeneratedSerializer {
   public static final StaffActionResponseSerializer INSTANCE = new StaffActionResponseSerializer();
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.dormetec.kasir.license.StaffActionResponse", INSTANCE, 3);
      pluginDescriptor.addElement("success", false);
      // Marked optional, and so is message, so both may be left out of the input.
      pluginDescriptor.addElement("status", true);
      pluginDescriptor.addElement("message", true);
      descriptor = pluginDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // status and message use the non-nullable string serializer, so each is read as a plain
      // string.
      return new KSerializer[]{BooleanSerializer.INSTANCE, stringSerializer, stringSerializer};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      // Bit per field yang sudah terbaca.
      int mask = 0;
      boolean reading = true;
      boolean success = false;
      String status = null;
      String message = null;

      while(reading) {
         // An index of -1 ends the loop; any index above 2 raises UnknownFieldException.
         int index = composite.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     throw new UnknownFieldException(index);
                  }

                  message = composite.decodeStringElement(desc, 2);
                  mask |= 4;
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
      // Mask bits 1, 2 and 4 mark success, status and message as read; success is required and
      // the others default to empty.
      if ((mask & 1) != 1) PluginExceptionsKt.throwMissingFieldException(mask, 1, desc);
      // Input {"success":true} gives mask 1, so status and message become ""; input with only
      // status gives mask 2, and 2 & 1 = 0 triggers the missing-field exception.
      return new StaffActionResponse(success, (mask & 2) != 0 ? status : "", (mask & 4) != 0 ? message : "");
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      StaffActionResponse response = (StaffActionResponse)value;
      Intrinsics.checkNotNullParameter(response, "value");
      SerialDescriptor desc = descriptor;
      StaffActionResponse.Companion.serializer().serialize(encoder, response);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
