/*
 * One product parsed from an import line, held as an immutable value. sku, name and category must
 * be non-null, while unit may be null. sellPrice and initialStockQty are doubles compared through
 * Double.compare, and hashCode folds their bit patterns, so rows that are equal also hash equally.
 */
package app.data.schema;

import app.fragment.FragmentUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ProductImportRow {
    public final String category;
    public final double initialStockQty;
    public final String name;
    public final double sellPrice;
    public final String sku;
    public final String unit;

    /**
     * Only three of the string parameters are null-checked; unit is stored as given and compared
     * with null-aware areEqual in equals.
     */
    public ProductImportRow(String sku, String name, String category, String unit, double sellPrice, double initialStockQty) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(category, "category");
        this.sku = sku;
        this.name = name;
        this.category = category;
        this.unit = unit;
        this.sellPrice = sellPrice;
        this.initialStockQty = initialStockQty;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductImportRow)) {
            return false;
        }
        ProductImportRow productImportRow = (ProductImportRow) obj;
        if (!Intrinsics.areEqual(this.sku, productImportRow.sku)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, productImportRow.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, productImportRow.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unit, productImportRow.unit)) {
            return false;
        }
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
        // which matches how doubleToLongBits feeds hashCode.
        if (Double.compare(this.sellPrice, productImportRow.sellPrice) != 0) {
            return false;
        }
        return Double.compare(this.initialStockQty, productImportRow.initialStockQty) == 0;
    }

    public final int hashCode() {
        int result = FragmentUtils.hashCombine(FragmentUtils.hashCombine(FragmentUtils.hashCombine(this.sku.hashCode() * 31, 31, this.name), 31, this.category), 31, this.unit);
        // Each double becomes an int by XOR of the high and low 32 bits of its bit pattern. For
        // example, 1.0 has high bits 0x3FF00000 and low bits 0, so it contributes 1072693248.
        long priceBits = Double.doubleToLongBits(this.sellPrice);
        long stockBits = Double.doubleToLongBits(this.initialStockQty);
        return (result + (int) (priceBits ^ (priceBits >>> 32))) * 31 + (int) (stockBits ^ (stockBits >>> 32));
    }

    public final String toString() {
        String sku = this.sku;
        String name = this.name;
        String category = this.category;
        String unit = this.unit;
        double sellPrice = this.sellPrice;
        double initialStockQty = this.initialStockQty;
        StringBuilder builder = FragmentUtils.newBuilderWithFive("ProductImportRow(sku=", sku, ", name=", name, ", category=");
        // The appends continue after ", category=", giving text that ends like unit=null,
        // sellPrice=5000.0, initialStockQty=10.0).
        builder.append(category);
        builder.append(", unit=");
        builder.append(unit);
        builder.append(", sellPrice=");
        builder.append(sellPrice);
        builder.append(", initialStockQty=");
        builder.append(initialStockQty);
        builder.append(")");
        return builder.toString();
    }
}
