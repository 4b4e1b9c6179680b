/*
 * Lists the three payment codes the program accepts and turns a code into a label for display.
 */
package app.model;


import kotlin.collections.CollectionsKt;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class PaymentType {
    public static final List<String> paymentTypes = CollectionsKt.listOf(new String[]{"CASH", "QRIS", "TRANSFER"});

    public static String toDisplayName(String paymentType) {
        Intrinsics.checkNotNullParameter(paymentType, "type");
        // Matches exact, case-sensitive codes. Any other value, such as "cash", comes back
        // unchanged, and a null code throws.
        int hashCode = paymentType.hashCode();
        if (hashCode != 2061107) {
            if (hashCode != 2494219) {
                if (hashCode == 2063509483 && paymentType.equals("TRANSFER")) {
                    return "Transfer";
                }
            } else if (paymentType.equals("QRIS")) {
                return "QRIS";
            }
        } else if (paymentType.equals("CASH")) {
            return "Cash";
        }
        return paymentType;
    }
}
