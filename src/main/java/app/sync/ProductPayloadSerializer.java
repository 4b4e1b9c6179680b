/*
 * Converts ProductPayload to and from any kotlinx.serialization format as a structure of seven
 * elements. A static descriptor fixes the element names and indices, and childSerializers gives
 * their types in that same order. deserialize accepts elements in whatever order the decoder
 * yields them, sets one mask bit per element, and passes the mask to ProductPayload's mask
 * constructor, which throws if any field is absent. serialize writes all seven fields in index
 * order, with no default checks.
 */
package app.sync;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ProductPayloadSerializer implements GeneratedSerializer {
   /**
    * INSTANCE is declared before the static block, so it is already assigned when the block passes
    * it to the descriptor as that descriptor's owning serializer.
    */
   public static final ProductPayloadSerializer INSTANCE = new ProductPayloadSerializer();
   /**
    * Built once in the static block and returned by getDescriptor. Every encode and decode call
    * below uses the indices it defines.
    */
   private static final SerialDescriptor descriptor;

   static {
      // The count 7 must equal the seven addElement calls below and the 127 check in ProductPayload. Field
      // indices 0 to 6 follow this call order.
      PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.dormetec.kasir.sync.ProductPayload", INSTANCE, 7);
      builder.addElement("sku", false);
      builder.addElement("name", false);
      builder.addElement("unit", false);
      builder.addElement("sellPrice", false);
      builder.addElement("category", false);
      builder.addElement("isActive", false);
      builder.addElement("isComposite", false);
      descriptor = builder;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Element serializers in index order: three strings, a double for sellPrice, one string,
      // then two booleans.
      return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, DoubleSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = this.getDescriptor();
      // Opens the structure. The matching endStructure runs only after the loop has ended on -1.
      CompositeDecoder input = decoder.beginStructure(desc);
      String sku = null;
      String name = null;
      String unit = null;
      // These are placeholders for fields not read yet. None of them can reach a payload unread,
      // because the mask constructor throws unless all seven bits are set.
      double sellPrice = 0.0D;
      String category = null;
      // Bit n is set when field n arrives, so all seven fields give 127.
      int mask = 0;
      boolean isActive = false;
      boolean isComposite = false;
      boolean reading = true;

      while(reading) {
         int index = input.decodeElementIndex(desc);
         // Fields may arrive in any order. -1 ends the loop, and any index outside 0 to 6 throws.
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            sku = input.decodeStringElement(desc, 0);
            mask |= 1;
            break;
         case 1:
            name = input.decodeStringElement(desc, 1);
            mask |= 2;
            break;
         case 2:
            unit = input.decodeStringElement(desc, 2);
            mask |= 4;
            break;
         case 3:
            sellPrice = input.decodeDoubleElement(desc, 3);
            mask |= 8;
            break;
         case 4:
            category = input.decodeStringElement(desc, 4);
            mask |= 16;
            break;
         case 5:
            isActive = input.decodeBooleanElement(desc, 5);
            mask |= 32;
            break;
         case 6:
            isComposite = input.decodeBooleanElement(desc, 6);
            mask |= 64;
            break;
         default:
            throw new UnknownFieldException(index);
         }
      }

      input.endStructure(desc);
      // Example: a record with sku, name, unit, sellPrice and category but neither flag gives mask
      // 1+2+4+8+16 = 31. Since 31 & 127 is not 127, the constructor throws a missing-field
      // exception.
      return new ProductPayload(mask, sku, name, unit, sellPrice, category, isActive, isComposite);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      ProductPayload payload = (ProductPayload)value;
      // The cast runs before the null check, so a value of another type throws ClassCastException
      // first. A null value passes the cast and fails here.
      Intrinsics.checkNotNullParameter(payload, "value");
      SerialDescriptor desc = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(desc);
      // The indices must match the descriptor order. Each field is written unconditionally,
      // because the descriptor marks none of them optional.
      output.encodeStringElement(desc, 0, payload.sku);
      output.encodeStringElement(desc, 1, payload.name);
      output.encodeStringElement(desc, 2, payload.unit);
      output.encodeDoubleElement(desc, 3, payload.sellPrice);
      output.encodeStringElement(desc, 4, payload.category);
      output.encodeBooleanElement(desc, 5, payload.isActive);
      output.encodeBooleanElement(desc, 6, payload.isComposite);
      output.endStructure(desc);
   }
}
