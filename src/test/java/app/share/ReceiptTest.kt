/*
 * Builds receipt lines from a sale of two items, then writes them as ESC/POS bytes. It checks the
 * header order, the item count, the closing message, the framing commands and the 32-column text
 * layout.
 */
package app.share

import app.model.Sale
import app.model.SaleItem
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import prefs.StoreInfo
import java.io.ByteArrayOutputStream

class ReceiptTest {
    @Test
    fun aSaleBecomesReceiptLinesAndEscPosBytes() {
        val sale = Sale(1, "INV-20261217-AB12", null, 37500.0, 0.0, 37500.0, 0.0, 50000.0, 12500.0, "CASH", null, 0L, null, 0L, false)
        val items = listOf(
            SaleItem(1, 1, 1, "Kopi Susu", 2.0, 15000.0, 30000.0, 0.0, null, 0L),
            SaleItem(2, 1, 2, "Roti", 1.5, 5000.0, 7500.0, 0.0, null, 0L),
        )
        val lines = ReceiptFormatter.buildReceipt(sale, items, StoreInfo("Toko Maju", "", "Jl. Melati 1", " "), null)

        assertEquals(CenterText("Toko Maju", true), lines[1])
        assertEquals(CenterText("Jl. Melati 1", false), lines[2])
        assertEquals(SeparatorLine.DOUBLE_LINE, lines[3])
        // With no cashier name available, the Kasir row shows a dash.
        assertTrue(lines.contains(TwoColumnLine(false, "Kasir", "-")))
        // Total Item adds the quantities as given, 2.0 + 1.5 = 3.5, including fractional ones.
        assertTrue(lines.contains(TwoColumnLine(false, "Total Item", "3.5 pcs")))
        assertEquals(CenterText("Terima kasih atas kunjungan Anda", true), lines[lines.size - 2])

        val out = ByteArrayOutputStream()
        EscPosWriter.writeLines(out, lines)
        val bytes = out.toByteArray()
        // The stream opens with the 2-byte init command and ends with the 4-byte paper cut.
        assertArrayEquals(EscPosWriter.INIT_COMMAND, bytes.copyOfRange(0, 2))
        assertArrayEquals(EscPosWriter.CUT_PAPER, bytes.copyOfRange(bytes.size - 4, bytes.size))
        // ISO-8859-1 maps each byte to exactly one char, so character columns match printed
        // columns.
        val text = String(bytes, Charsets.ISO_8859_1)
        // A two-column line is padded to 32 characters: 2 for "No", 13 spaces, 17 for the invoice
        // number, then a newline.
        assertTrue(text.contains("No" + " ".repeat(32 - 2 - "INV-20261217-AB12".length) + "INV-20261217-AB12\n"))
        assertTrue(text.contains("=".repeat(32) + "\n"))
    }
}
