/*
 * Encodes and decodes SyncSessionResponse as five elements, of which only success is required. The
 * descriptor marks the other four optional, and childSerializers wraps token and expiresAt as
 * nullable. deserialize records each element it sees in a mask, so SyncSessionResponse's mask
 * constructor can fill absent ones with defaults: empty strings for status and message, null for
 * token and expiresAt. serialize mirrors those defaults, writing an optional field only when it
 * differs from its default or when the format asks for defaults. A round trip therefore restores
 * the same values whether or not the defaults were written.
 */
package app.sync;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SyncSessionResponseSerializer implements GeneratedSerializer {
   /**
    * Assigned before the static block, which passes it to the descriptor as that descriptor's
    * owner.
    */
   public static final SyncSessionResponseSerializer INSTANCE = new SyncSessionResponseSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // Five elements. Only success is registered with false; the other four use true, matching
      // the four defaults in SyncSessionResponse.
      PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.dormetec.kasir.sync.SyncSessionResponse", INSTANCE, 5);
      builder.addElement("success", false);
      builder.addElement("status", true);
      builder.addElement("message", true);
      builder.addElement("token", true);
      builder.addElement("expiresAt", true);
      descriptor = builder;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer strings = StringSerializer.INSTANCE;
      // token and expiresAt get nullable wrappers. status and message stay plain strings and
      // default to empty rather than null.
      KSerializer nullableToken = BuiltinSerializersKt.getNullable(strings);
      // These nullable wrappers let an explicit null for token or expiresAt be written and read,
      // in addition to leaving the field out.
      KSerializer nullableExpiresAt = BuiltinSerializersKt.getNullable(strings);
      return new KSerializer[]{BooleanSerializer.INSTANCE, strings, strings, nullableToken, nullableExpiresAt};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = this.getDescriptor();
      CompositeDecoder input = decoder.beginStructure(desc);
      String status = null;
      String message = null;
      String token = null;
      String expiresAt = null;
      // Bit n marks field n as present. Only bit 1 (success) is required, so a mask of 1 alone is
      // accepted.
      int mask = 0;
      // false is only a placeholder. If success never arrives, bit 1 stays clear and the
      // constructor throws.
      boolean success = false;
      boolean reading = true;

      while(reading) {
         int index = input.decodeElementIndex(desc);
         // Fields arrive in any order. -1 ends reading, and an unknown index throws.
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            success = input.decodeBooleanElement(desc, 0);
            mask |= 1;
            break;
         case 1:
            status = input.decodeStringElement(desc, 1);
            mask |= 2;
            break;
         case 2:
            message = input.decodeStringElement(desc, 2);
            mask |= 4;
            break;
         case 3: {
            StringSerializer strings = StringSerializer.INSTANCE;
            // decodeNullableSerializableElement accepts an explicit null from the input. The
            // current token is passed as the previous value, and it is null unless index 3 has
            // already appeared.
            token = (String)input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, token);
            mask |= 8;
            break;
         }
         case 4: {
            StringSerializer strings = StringSerializer.INSTANCE;
            // Same handling as token, with bit 16 marking that expiresAt was seen, even when its
            // value is null.
            expiresAt = (String)input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, expiresAt);
            mask |= 16;
            break;
         }
         default:
            throw new UnknownFieldException(index);
         }
      }

      input.endStructure(desc);
      // Example: input with success true and a token but nothing else gives mask 1 | 8 = 9. status
      // and message then become empty strings and expiresAt stays null.
      return new SyncSessionResponse(mask, status, message, token, expiresAt, success);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      SyncSessionResponse response = (SyncSessionResponse)value;
      Intrinsics.checkNotNullParameter(response, "value");
      SerialDescriptor desc = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(desc);
      // Each field is read into a local once. Each optional one is then compared with its default
      // before it is written.
      boolean success = response.success;
      String expiresAt = response.expiresAt;
      String token = response.token;
      String message = response.message;
      String status = response.status;
      // success has no default and is always written.
      output.encodeBooleanElement(desc, 0, success);
      // defaults are skipped unless the format asks to encode them
      if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(status, "")) {
         // Example: a status of "" is left out unless the format encodes defaults. Decoding then
         // restores "" because bit 2 is missing.
         output.encodeStringElement(desc, 1, status);
      }

      if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(message, "")) {
         output.encodeStringElement(desc, 2, message);
      }

      // A null token is skipped by default and a non-null token is always written. When the format
      // encodes defaults, a null token is written as an explicit null.
      if (output.shouldEncodeElementDefault(desc, 3) || token != null) {
         StringSerializer strings = StringSerializer.INSTANCE;
         output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, token);
      }

      // expiresAt follows the same rule as token: skipped only when it is null and the format does
      // not encode defaults.
      if (output.shouldEncodeElementDefault(desc, 4) || expiresAt != null) {
         StringSerializer strings = StringSerializer.INSTANCE;
         output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, expiresAt);
      }

      // The structure is closed after every element has been written.
      output.endStructure(desc);
   }
}
