package app.data.schema;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import p6.r_2;
import p6.t_2;

public abstract class ProductImportHeaders {
    // Accepted CSV header names for each import field
    public static final Object aliasesByField;

    static {
        Set<String> skuAliases = p6.i.X(new String[]{"sku", "kode", "kode_produk", "barcode"});
        Set<String> nameAliases = p6.i.X(new String[]{"nama", "nama_produk", "name"});
        Set<String> categoryAliases = p6.i.X(new String[]{"kategori", "category"});
        Set<String> unitAliases = p6.i.X(new String[]{"satuan", "unit"});
        Set<String> priceAliases = p6.i.X(new String[]{"harga_jual", "harga", "sellprice", "price"});
        Set<String> stockAliases = p6.i.X(new String[]{"stok_awal", "stok", "qty", "stock"});
        // Each field key maps to its accepted header names. Lookup is an exact, case-sensitive
        // match, so incoming headers must already be in this lowercase form.
        aliasesByField = t_2.c0(new o6.g_2("sku", skuAliases), new o6.g_2("name", nameAliases), new o6.g_2("category", categoryAliases), new o6.g_2("unit", unitAliases), new o6.g_2("sellPrice", priceAliases), new o6.g_2("initialStockQty", stockAliases));
    }

    /**
     * Returns the position of the first header that matches any alias of the field. Returns -1
     * when no header matches.
     */
    public static final int findColumnIndex(ArrayList headers, String field) {
        Set set = (Set) ((Map) aliasesByField).get(field);
        if (set == null) {
            set = r_2.b;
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

    /**
     * Out-of-range indexes, including -1 from findColumnIndex, give an empty string instead of
     * throwing.
     */
    public static final String getTrimmedCell(ArrayList cells, int index) {
        return (index < 0 || index >= cells.size()) ? "" : k7.i.C1((String) cells.get(index)).toString();
    }

    /**
     * Quote characters only toggle quoting and are never kept. A doubled quote inside a quoted
     * cell therefore does not produce a literal quote.
     */
    public static final ArrayList parseCsvLine(String line) {
        ArrayList cells = new ArrayList();
        StringBuilder builder = new StringBuilder();
        // Commas inside double quotes do not split cells
        boolean inQuotes = false;
        for (int i = 0; i < line.length(); i++) {
            char charAt = line.charAt(i);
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
        // The text after the last comma is always added. An empty line gives one empty cell, and a
        // trailing comma gives a trailing empty cell.
        String lastCell = builder.toString();
        Intrinsics.checkNotNullExpressionValue(lastCell, "toString(...)");
        cells.add(lastCell);
        return cells;
    }
}
