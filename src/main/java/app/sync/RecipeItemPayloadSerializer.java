/*
 * Encodes and decodes RecipeItemPayload as a structure of three elements: two strings, then a
 * double. The static descriptor fixes the names and indices, and childSerializers supplies the
 * element types in that order. deserialize collects elements into locals plus a bit mask before
 * calling the mask constructor, which throws unless all three elements arrived. serialize always
 * writes the three fields in index order.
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
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RecipeItemPayloadSerializer implements GeneratedSerializer {
   /**
    * INSTANCE is assigned before the static block runs, which needs it as the descriptor's owner.
    */
   public static final RecipeItemPayloadSerializer INSTANCE = new RecipeItemPayloadSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // Three elements. Indices 0 to 2 follow the order of the addElement calls and the 7 mask check in
      // RecipeItemPayload.
      PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.dormetec.kasir.sync.RecipeItemPayload", INSTANCE, 3);
      builder.addElement("productSyncId", false);
      builder.addElement("ingredientProductSyncId", false);
      builder.addElement("qtyPerUnit", false);
      descriptor = builder;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // A single StringSerializer reference serves both id elements.
      StringSerializer strings = StringSerializer.INSTANCE;
      return new KSerializer[]{strings, strings, DoubleSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = this.getDescriptor();
      // The structure opened here is closed by endStructure only after the loop sees -1.
      CompositeDecoder input = decoder.beginStructure(desc);
      String productSyncId = null;
      String ingredientProductSyncId = null;
      // Bits 1, 2 and 4 mark the three fields, so all present gives 7.
      int mask = 0;
      // Zero is only a placeholder. If qtyPerUnit never arrives, bit 4 stays clear and
      // construction throws instead of using it.
      double qtyPerUnit = 0.0D;
      boolean reading = true;

      while(reading) {
         int index = input.decodeElementIndex(desc);
         // Nested checks dispatch on index: -1 ends reading, 0 to 2 store a field, and anything
         // else throws.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     // UnknownFieldException stops decoding before endStructure and before any
                     // payload is built.
                     throw new UnknownFieldException(index);
                  }

                  // The checks rule out -1, 0 and 1 in turn, so this branch runs only when index
                  // is exactly 2.
                  qtyPerUnit = input.decodeDoubleElement(desc, 2);
                  mask |= 4;
               } else {
                  ingredientProductSyncId = input.decodeStringElement(desc, 1);
                  mask |= 2;
               }
            } else {
               productSyncId = input.decodeStringElement(desc, 0);
               mask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      // Example: input with only the two ids gives mask 1 | 2 = 3. That differs from 7, so the
      // constructor throws a missing-field exception.
      return new RecipeItemPayload(mask, productSyncId, ingredientProductSyncId, qtyPerUnit);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      RecipeItemPayload payload = (RecipeItemPayload)value;
      // The cast comes first, so a value of the wrong type throws ClassCastException before this
      // null check runs.
      Intrinsics.checkNotNullParameter(payload, "value");
      SerialDescriptor desc = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(desc);
      // All three fields are always written, in index order.
      output.encodeStringElement(desc, 0, payload.productSyncId);
      output.encodeStringElement(desc, 1, payload.ingredientProductSyncId);
      output.encodeDoubleElement(desc, 2, payload.qtyPerUnit);
      output.endStructure(desc);
   }
}
