/*
 * Tests the CSV helpers behind product import. A header line is split into cells, each field is
 * found by the column names it accepts (kode for sku, harga for sellPrice, stok for
 * initialStockQty), and cells are read trimmed.
 */
package app.data.schema;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ProductImportHeadersTest {
    @Test
    public void headerRowFindsEachFieldByItsAliases() {
        ArrayList headers = ProductImportHeaders.parseCsvLine("kode,nama_produk,kategori,satuan,harga,stok");
        assertEquals(0, ProductImportHeaders.findColumnIndex(headers, "sku"));
        assertEquals(1, ProductImportHeaders.findColumnIndex(headers, "name"));
        assertEquals(4, ProductImportHeaders.findColumnIndex(headers, "sellPrice"));
        assertEquals(5, ProductImportHeaders.findColumnIndex(headers, "initialStockQty"));
        // A field that matches no header gives -1.
        assertEquals(-1, ProductImportHeaders.findColumnIndex(headers, "unknown"));
    }

    @Test
    public void cellsAreTrimmedWhenRead() {
        ArrayList cells = ProductImportHeaders.parseCsvLine("A1,Kopi, 1.500,75 ,");
        // parseCsvLine splits on commas only and keeps spaces inside cells, so " 1.500" stays one
        // cell and a trailing comma yields a final empty cell.
        assertEquals(Arrays.asList("A1", "Kopi", " 1.500", "75 ", ""), cells);
        assertEquals("1.500", ProductImportHeaders.getTrimmedCell(cells, 2));
        // getTrimmedCell strips spaces only when reading, and an index outside the row, here -1,
        // gives an empty string.
        assertEquals("", ProductImportHeaders.getTrimmedCell(cells, -1));
    }
}
