/*
 * Converts StaffAccountInfo to and from kotlinx.serialization formats through a three-element
 * descriptor: username, status and createdAt, in that order. Decoding reads elements in whatever
 * order the decoder gives them and records each one in a bit mask. It then throws if username or
 * status never appeared. Encoding is handed to the serializer returned by
 * StaffAccountInfo.Companion.
 */
package app.license;

import com.dormetec.kasir.license.StaffAccountInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class StaffAccountInfoSerializer implements GeneratedSerializer {
   public static final StaffAccountInfoSerializer INSTANCE = new StaffAccountInfoSerializer();
   /**
    * Built once in the static block; the element order sets the indices 0, 1 and 2 that
    * deserialize switches on.
    */
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.dormetec.kasir.license.StaffAccountInfo", INSTANCE, 3);
      pluginDescriptor.addElement("username", false);
      pluginDescriptor.addElement("status", false);
      // Only createdAt is marked optional, so only it may be absent from the input.
      pluginDescriptor.addElement("createdAt", true);
      descriptor = pluginDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // The order must match the descriptor; createdAt's serializer is nullable, so an explicit
      // null is accepted.
      return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      // Bit per field yang sudah terbaca.
      int mask = 0;
      boolean reading = true;
      String username = null;
      String status = null;
      String createdAt = null;

      while(reading) {
         // The decoder returns -1 when the structure has no more elements, which ends the loop.
         int index = composite.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     throw new UnknownFieldException(index);
                  }

                  StringSerializer stringSerializer = StringSerializer.INSTANCE;
                  // The current createdAt is passed as the previous value for this element.
                  createdAt = (String)composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, createdAt);
                  mask |= 4;
               } else {
                  status = composite.decodeStringElement(desc, 1);
                  mask |= 2;
               }
            } else {
               username = composite.decodeStringElement(desc, 0);
               mask |= 1;
            }
         } else {
            reading = false;
         }
      }

      // The structure is closed before the required-field check, so a missing field is reported
      // only after the whole object has been read.
      composite.endStructure(desc);
      // Mask bits 1, 2 and 4 record which of username, status and createdAt appeared; the first
      // two are required and an unread createdAt stays null.
      if ((mask & 3) != 3) PluginExceptionsKt.throwMissingFieldException(mask, 3, desc);
      // For input with only username and status, the mask is 3, the check passes and createdAt
      // stays null.
      return new StaffAccountInfo(username, status, createdAt);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      StaffAccountInfo info = (StaffAccountInfo)value;
      Intrinsics.checkNotNullParameter(info, "value");
      SerialDescriptor desc = descriptor;
      StaffAccountInfo.Companion.serializer().serialize(encoder, info);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
