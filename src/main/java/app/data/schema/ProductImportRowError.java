/*
 * Records one CSV line that could not be imported: its row number, its raw text and a reason
 * string. It is compared as a value by number, then line, then reason.
 */
package app.data.schema;

import app.fragment.FragmentUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ProductImportRowError {
    public final String rawLine;
    public final String reason;
    public final int rowNumber;

    public ProductImportRowError(int rowNumber, String rawLine, String reason) {
        Intrinsics.checkNotNullParameter(rawLine, "rawLine");
        this.rowNumber = rowNumber;
        this.rawLine = rawLine;
        this.reason = reason;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductImportRowError)) {
            return false;
        }
        ProductImportRowError productImportRowError = (ProductImportRowError) obj;
        if (this.rowNumber != productImportRowError.rowNumber) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rawLine, productImportRowError.rawLine)) {
            return false;
        }
        return Intrinsics.areEqual(this.reason, productImportRowError.reason);
    }

    public final int hashCode() {
        // rowNumber and rawLine are combined through the helper, and the reason's hash is added on
        // top.
        return this.reason.hashCode() + FragmentUtils.hashCombine(this.rowNumber * 31, 31, this.rawLine);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ProductImportRowError(rowNumber=");
        builder.append(this.rowNumber);
        builder.append(", rawLine=");
        builder.append(this.rawLine);
        builder.append(", reason=");
        // Produces text such as ProductImportRowError(rowNumber=3, rawLine=x,,1, reason=...).
        // rawLine is not quoted, so its commas blend with the separators.
        return FragmentUtils.appendTwoStrings(builder, this.reason, ")");
    }
}
