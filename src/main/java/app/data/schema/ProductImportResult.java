/*
 * Value holding an imported count and a list of SKUs skipped as duplicates; equals compares the
 * count first and then the list.
 */
package app.data.schema;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductImportResult {
    public final int importedCount;
    public final List skippedDuplicateSku;

    public ProductImportResult(int importedCount, List skippedDuplicateSku) {
        // A null list is rejected, so callers pass an empty list when nothing was skipped.
        Intrinsics.checkNotNullParameter(skippedDuplicateSku, "skippedDuplicateSku");
        this.importedCount = importedCount;
        this.skippedDuplicateSku = skippedDuplicateSku;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductImportResult)) {
            return false;
        }
        ProductImportResult productImportResult = (ProductImportResult) obj;
        if (this.importedCount != productImportResult.importedCount) {
            return false;
        }
        return Intrinsics.areEqual(this.skippedDuplicateSku, productImportResult.skippedDuplicateSku);
    }

    public final int hashCode() {
        // For example, importedCount 2 and an empty list, whose hash is 1 under the List contract,
        // give 1 + 62 = 63.
        return this.skippedDuplicateSku.hashCode() + (this.importedCount * 31);
    }

    public final String toString() {
        // Renders as text such as ProductImportResult(importedCount=2, skippedDuplicateSku=[]).
        int count = this.importedCount;
        List list = this.skippedDuplicateSku;
        StringBuilder builder = new StringBuilder("ProductImportResult(importedCount=");
        builder.append(count);
        builder.append(", skippedDuplicateSku=");
        builder.append(list);
        builder.append(")");
        return builder.toString();
    }
}
