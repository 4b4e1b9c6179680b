/*
 * Converts a license authentication response between its serialized form and the response object,
 * using kotlinx.serialization. One descriptor with nine named elements is built in the static
 * block and shared by deserialize, childSerializers and getDescriptor, so element indices must
 * agree across all three. Reading walks the decoder element by element and records each field seen
 * in a bit mask. After the structure ends, the mask is used both to reject input lacking the
 * required fields and to fill defaults for absent optional ones. Writing is handed to the response
 * class's own serializer.
 */
package app.license;

import com.dormetec.kasir.license.LicenseAuthResponse;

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

public final class LicenseAuthResponseSerializer implements GeneratedSerializer {
   public static final LicenseAuthResponseSerializer INSTANCE;
   /**
    * Element positions in this descriptor are the indices that decodeElementIndex returns in
    * deserialize.
    */
   private static final SerialDescriptor descriptor;

   static {
      LicenseAuthResponseSerializer serializer = new LicenseAuthResponseSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.dormetec.kasir.license.LicenseAuthResponse", serializer, 9);
      // The boolean flag marks an element optional: success and status pass false, so they must
      // appear, while the other seven may be omitted.
      serialDescriptor.addElement("success", false);
      serialDescriptor.addElement("status", false);
      serialDescriptor.addElement("message", true);
      serialDescriptor.addElement("expiresAt", true);
      serialDescriptor.addElement("maxDevices", true);
      serialDescriptor.addElement("licenseKey", true);
      serialDescriptor.addElement("username", true);
      serialDescriptor.addElement("role", true);
      serialDescriptor.addElement("ownerUsername", true);
      descriptor = serialDescriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // The array is ordered by element index. message (2) and role (7) are non-null strings with
      // defaults, maxDevices (4) is an int, and expiresAt, licenseKey, username and ownerUsername
      // accept null.
      KSerializer[] serializers = new KSerializer[]{BooleanSerializer.INSTANCE, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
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
      String licenseKey = null;
      String username = null;
      String role = null;
      String ownerUsername = null;
      int reading = 1;

      while(reading != 0) {
         // Returns the next element's index, or -1 at the end of the structure, which clears
         // reading and ends the loop. Bit n of mask stands for index n, so a field read twice
         // still sets only one bit.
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
               // The previous value is passed in, so a repeated key replaces the earlier one, and
               // an explicit null yields null.
               expiresAt = (String)dec.decodeNullableSerializableElement(desc, 3, expiresAtSerializer, expiresAt);
               mask |= 8;
               break;
            case 4:
               maxDevices = dec.decodeIntElement(desc, 4);
               mask |= 16;
               break;
            case 5:
               StringSerializer licenseKeySerializer = StringSerializer.INSTANCE;
               licenseKey = (String)dec.decodeNullableSerializableElement(desc, 5, licenseKeySerializer, licenseKey);
               mask |= 32;
               break;
            case 6:
               StringSerializer usernameSerializer = StringSerializer.INSTANCE;
               username = (String)dec.decodeNullableSerializableElement(desc, 6, usernameSerializer, username);
               mask |= 64;
               break;
            case 7:
               role = dec.decodeStringElement(desc, 7);
               mask |= 128;
               break;
            case 8:
               StringSerializer ownerUsernameSerializer = StringSerializer.INSTANCE;
               ownerUsername = (String)dec.decodeNullableSerializableElement(desc, 8, ownerUsernameSerializer, ownerUsername);
               mask |= 256;
               break;
            default:
               // An index outside 0 to 8 is an element the descriptor does not declare, so
               // decoding stops with an exception.
               throw new UnknownFieldException(index);
         }
      }

      dec.endStructure(desc);
      // success and status are required; the mask marks which optional fields were read, and the
      // others take the class's defaults.
      if ((mask & 3) != 3) kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 3, desc);
      // Example: input with only success and status gives mask 3, so message becomes an empty
      // string, maxDevices 1 and role "owner", and the four nullable fields stay null. Input
      // missing status gives mask 1, and 1 & 3 is not 3, so the missing-field exception is thrown
      // first.
      return new LicenseAuthResponse(success, status, (mask & 4) != 0 ? message : "", expiresAt, (mask & 16) != 0 ? maxDevices : 1, licenseKey, username, (mask & 128) != 0 ? role : "owner", ownerUsername);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      // A null value passes the cast and is rejected by the check that follows; an object of any
      // other type fails the cast with ClassCastException.
      LicenseAuthResponse response = (LicenseAuthResponse) value;
      Intrinsics.checkNotNullParameter(response, "value");
      SerialDescriptor desc = descriptor;
      // The class's own serializer writes its fields between beginStructure and endStructure.
      LicenseAuthResponse.Companion.serializer().serialize(encoder, response);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
