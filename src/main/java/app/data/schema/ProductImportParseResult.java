/*
 * Value pair of parsed import rows and per-line errors. equals compares both with their own
 * equals, and hashCode is the rows hash times 31 plus the errors hash. The constructor takes rows
 * first, though errors is declared first.
 */
package app.data.schema;

import java.util.List;

public final class ProductImportParseResult {
    public final List errors;
    public final Object rows;

    public ProductImportParseResult(List rows, List errors) {
        this.rows = rows;
        this.errors = errors;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ProductImportParseResult) && this.rows.equals(((ProductImportParseResult) obj).rows) && this.errors.equals(((ProductImportParseResult) obj).errors);
        }
        return true;
    }

    public final int hashCode() {
        return this.errors.hashCode() + (this.rows.hashCode() * 31);
    }

    public final String toString() {
        return "ProductImportParseResult(rows=" + this.rows + ", errors=" + this.errors + ")";
    }
}
