/*
 * Converts a license check response between its serialized form and the response object with
 * kotlinx.serialization. A static five-element descriptor fixes the element order. deserialize
 * reads each element into a local and sets one mask bit for it, then rejects input that lacks the
 * required fields and fills defaults for absent ones. Writing goes through the response class's
 * own serializer.
 */
package app.license;

import com.dormetec.kasir.license.LicenseCheckResponse;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

public final class LicenseCheckResponseSerializer implements GeneratedSerializer {
   public static final LicenseCheckResponseSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      LicenseCheckResponseSerializer serializer = new LicenseCheckResponseSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.dormetec.kasir.license.LicenseCheckResponse", serializer, 5);
      // success and status are required, marked by the false flag; message, expiresAt and
      // maxDevices may be left out.
      serialDescriptor.addElement("success", false);
      serialDescriptor.addElement("status", false);
      serialDescriptor.addElement("message", true);
      serialDescriptor.addElement("expiresAt", true);
      serialDescriptor.addElement("maxDevices", true);
      descriptor = serialDescriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // Indices 0 to 4 map to boolean, string, string, nullable string and int, matching the
      // element order declared in the static block.
      KSerializer[] serializers = new KSerializer[]{BooleanSerializer.INSTANCE, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), IntSerializer.INSTANCE};
      return serializers;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder dec = decoder.beginStructure(desc);
      int mask = 0;
      int maxDevices = 0;
      boolean success = false;
      String status = null;
      String message = null;
      String expiresAt = null;
      int reading = 1;

      while(reading != 0) {
         // Yields the next element's position in the descriptor, or -1 at the end of the
         // structure, which clears reading and ends the loop.
         int index = dec.decodeElementIndex(desc);
         switch (index) {
            case -1:
               reading = 0;
               break;
            case 0:
               success = dec.decodeBooleanElement(desc, 0);
               mask |= 1;
               break;
            case 1:
               status = dec.decodeStringElement(desc, 1);
               mask |= 2;
               break;
            case 2:
               message = dec.decodeStringElement(desc, 2);
               mask |= 4;
               break;
            case 3:
               StringSerializer expiresAtSerializer = StringSerializer.INSTANCE;
               // expiresAt is the only nullable element; passing its current value lets a repeated
               // key overwrite it, and an explicit null is accepted.
               expiresAt = (String)dec.decodeNullableSerializableElement(desc, 3, expiresAtSerializer, expiresAt);
               mask |= 8;
               break;
            case 4:
               maxDevices = dec.decodeIntElement(desc, 4);
               mask |= 16;
               break;
            default:
               // Indices above 4 are not declared, so they end decoding with an exception.
               throw new UnknownFieldException(index);
         }
      }

      // success and status are required; absent optional fields take the class's defaults.
      dec.endStructure(desc);
      if ((mask & 3) != 3) kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 3, desc);
      // Example: success, status and maxDevices present give mask 1|2|16 = 19. 19 & 3 is 3, so no
      // exception is thrown; message falls back to an empty string, expiresAt stays null, and
      // maxDevices keeps the decoded value. Without maxDevices it would be 1.
      return new LicenseCheckResponse(success, status, (mask & 4) != 0 ? message : "", expiresAt, (mask & 16) != 0 ? maxDevices : 1);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      LicenseCheckResponse response = (LicenseCheckResponse) value;
      // A null value passes the cast and is rejected here; an object of any other type fails the
      // cast first.
      Intrinsics.checkNotNullParameter(response, "value");
      SerialDescriptor desc = descriptor;
      LicenseCheckResponse.Companion.serializer().serialize(encoder, response);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
