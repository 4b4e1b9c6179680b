/*
 * Encodes and decodes SaleItemBatchPayload as four elements: two string ids, then qtyTaken and
 * costPriceAtSale as doubles. The static descriptor and childSerializers share one index order,
 * and both deserialize and serialize rely on it. deserialize gathers elements in any order, sets
 * one mask bit per element, and passes the mask and values to SaleItemBatchPayload's mask
 * constructor. serialize writes every field in index order without default checks.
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

public final class SaleItemBatchPayloadSerializer implements GeneratedSerializer {
   /**
    * Created before the static block runs, because that block needs it as the descriptor's owning
    * serializer.
    */
   public static final SaleItemBatchPayloadSerializer INSTANCE = new SaleItemBatchPayloadSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // Four elements. Indices 0 to 3 follow the addElement call order, so reordering the calls shifts
      // every index below.
      PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.dormetec.kasir.sync.SaleItemBatchPayload", INSTANCE, 4);
      builder.addElement("saleItemSyncId", false);
      builder.addElement("stockBatchSyncId", false);
      builder.addElement("qtyTaken", false);
      builder.addElement("costPriceAtSale", false);
      descriptor = builder;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer strings = StringSerializer.INSTANCE;
      // One DoubleSerializer reference covers both quantity and price elements.
      DoubleSerializer doubles = DoubleSerializer.INSTANCE;
      // Two strings then two doubles, in index order.
      return new KSerializer[]{strings, strings, doubles, doubles};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = this.getDescriptor();
      CompositeDecoder input = decoder.beginStructure(desc);
      // The nulls and zeros set here are placeholders. The mask tells the constructor which of
      // them were actually read.
      String saleItemSyncId = null;
      String stockBatchSyncId = null;
      // Bits 1, 2, 4 and 8 mark the four fields, so a complete record gives 15.
      int mask = 0;
      boolean reading = true;
      double qtyTaken = 0.0D;
      double costPriceAtSale = 0.0D;

      while(reading) {
         int index = input.decodeElementIndex(desc);
         // -1 ends reading. Indices 0 to 3 store a field in any arrival order; any other index
         // throws.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        throw new UnknownFieldException(index);
                     }

                     // Only index 3 reaches this point, after 0, 1 and 2 have been ruled out.
                     costPriceAtSale = input.decodeDoubleElement(desc, 3);
                     mask |= 8;
                  } else {
                     qtyTaken = input.decodeDoubleElement(desc, 2);
                     mask |= 4;
                  }
               } else {
                  stockBatchSyncId = input.decodeStringElement(desc, 1);
                  mask |= 2;
               }
            } else {
               saleItemSyncId = input.decodeStringElement(desc, 0);
               mask |= 1;
            }
         } else {
            reading = false;
         }
      }

      // Closes the structure opened above. This is reached only after the loop ends on -1.
      input.endStructure(desc);
      // Example: a record with both ids and qtyTaken but no costPriceAtSale gives mask 1 | 2 | 4 =
      // 7 rather than 15. SaleItemBatchPayload's constructor decides how that mask is handled.
      return new SaleItemBatchPayload(mask, saleItemSyncId, stockBatchSyncId, qtyTaken, costPriceAtSale);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // The cast runs before the null check, so a value of another type throws ClassCastException
      // first. A null value passes the cast and fails here.
      SaleItemBatchPayload payload = (SaleItemBatchPayload)value;
      Intrinsics.checkNotNullParameter(payload, "value");
      SerialDescriptor desc = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(desc);
      // All four fields are written every time, in index order.
      output.encodeStringElement(desc, 0, payload.saleItemSyncId);
      output.encodeStringElement(desc, 1, payload.stockBatchSyncId);
      output.encodeDoubleElement(desc, 2, payload.qtyTaken);
      // qtyTaken and costPriceAtSale are both doubles. Swapping indices 2 and 3 here would still
      // encode without error, but the two values would come back transposed on decode.
      output.encodeDoubleElement(desc, 3, payload.costPriceAtSale);
      output.endStructure(desc);
   }
}
