package app.share

import android.content.Intent
import android.widget.Toast
import app.printing.PrinterDialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Prints the receipt over WiFi and shows a toast when printing fails.
 */
internal suspend fun sharePrintViaWifi(helper: PrinterDialogHelper, content: String, items: ArrayList<CartItemData>) {
    try {
        // Printing runs on the IO dispatcher, and the toast below runs back on the caller's
        // context.
        withContext(Dispatchers.IO) {
            printWifi(content, items)
        }
    } catch (e: Exception) {
        Toast.makeText(helper.activity, "Gagal cetak WiFi: ${e.message}", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Share the receipt as PDF via Android share sheet.
 */
internal suspend fun sharePrintPdf(helper: PrinterDialogHelper, items: ArrayList<CartItemData>, content: String) {
    val ctx = helper.activity
    val pdfEncoder = PdfEncoder(ctx)
    
    // Saving the file is moved off the caller's thread.
    val imageUri = withContext(Dispatchers.IO) {
        pdfEncoder.saveReceiptImage(items, content)
    }
    
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "application/pdf"
        putExtra(Intent.EXTRA_STREAM, imageUri)
        // Without this grant the receiving app cannot open the shared URI.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    ctx.startActivity(Intent.createChooser(shareIntent, "Bagikan nota via..."))
}
