/*
 * Helpers for reading a product CSV. parseCsvLine splits a line into cells, findColumnIndex finds
 * a field's column among the header cells through a fixed alias table, and getTrimmedCell reads a
 * data cell by that index. A missing column gives -1, which getTrimmedCell turns into an empty
 * string, so absent fields read as blank.
 */
package app.data.schema;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

public abstract class ProductImportHeaders {
    // Accepted CSV header names for each import field
    public static final Object aliasesByField;

    static {
        // The keys of the map built below are the only field names findColumnIndex resolves.
        Set<String> skuAliases = SetsKt.setOf(new String[]{"sku", "kode", "kode_produk", "barcode"});
        Set<String> nameAliases = SetsKt.setOf(new String[]{"nama", "nama_produk", "name"});
        Set<String> categoryAliases = SetsKt.setOf(new String[]{"kategori", "category"});
        Set<String> unitAliases = SetsKt.setOf(new String[]{"satuan", "unit"});
        Set<String> priceAliases = SetsKt.setOf(new String[]{"harga_jual", "harga", "sellprice", "price"});
        Set<String> stockAliases = SetsKt.setOf(new String[]{"stok_awal", "stok", "qty", "stock"});
        aliasesByField = MapsKt.mapOf(new Pair("sku", skuAliases), new Pair("name", nameAliases), new Pair("category", categoryAliases), new Pair("unit", unitAliases), new Pair("sellPrice", priceAliases), new Pair("initialStockQty", stockAliases));
    }

    /**
     * Matching is exact set membership, so header text must already equal an alias such as
     * harga_jual. For example, headers [kode, nama, harga] with field sellPrice return 2, and an
     * unknown field key returns -1.
     */
    public static final int findColumnIndex(ArrayList headers, String field) {
        Set set = (Set) ((Map) aliasesByField).get(field);
        if (set == null) {
            set = SetsKt.emptySet();
        }
        int size = headers.size();
        int columnIndex = 0;
        for (int i = 0; i < size; i++) {
            if (set.contains(headers.get(i))) {
                return columnIndex;
            }
            columnIndex++;
        }
        return -1;
    }

    public static final String getTrimmedCell(ArrayList cells, int index) {
        return (index < 0 || index >= cells.size()) ? "" : StringsKt.trim((CharSequence) cells.get(index)).toString();
    }

    public static final ArrayList parseCsvLine(String line) {
        ArrayList cells = new ArrayList();
        StringBuilder builder = new StringBuilder();
        // Commas inside double quotes do not split cells
        boolean inQuotes = false;
        for (int i = 0; i < line.length(); i++) {
            char charAt = line.charAt(i);
            // Quotes only toggle the state and are never copied into a cell. For example, a,"b,c",
            // yields a, b,c and an empty last cell, and an empty line yields one empty cell.
            if (charAt == '\"') {
                inQuotes = !inQuotes;
            } else if (charAt != ',' || inQuotes) {
                builder.append(charAt);
            } else {
                String cell = builder.toString();
                Intrinsics.checkNotNullExpressionValue(cell, "toString(...)");
                cells.add(cell);
                builder.setLength(0);
            }
        }
        String lastCell = builder.toString();
        Intrinsics.checkNotNullExpressionValue(lastCell, "toString(...)");
        cells.add(lastCell);
        return cells;
    }
}
