/*
 * saveReceiptImage renders the lines with ReceiptRenderer, draws the bitmap on one PDF page of the
 * same size and writes it to fileName plus ".pdf". It then returns a content URI for sharing.
 */
package app.share

import android.content.Context
import android.graphics.pdf.PdfDocument
import android.net.Uri
import androidx.core.content.FileProvider
import app.receipt.ReceiptRenderer
import java.io.File

/** Writes the receipt as a one-page PDF under the app's external "receipts" folder. */
class PdfEncoder(private val context: Context) {

    fun saveReceiptImage(lines: List<ReceiptLine>, fileName: String): Uri {
        val bitmap = ReceiptRenderer(context).renderBitmap(lines, fileName)
        val document = PdfDocument()
        val page = document.startPage(PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create())
        page.canvas.drawBitmap(bitmap, 0f, 0f, null)
        document.finishPage(page)
        val file = File(context.getExternalFilesDir("receipts"), "$fileName.pdf")
        file.parentFile?.mkdirs()
        file.outputStream().use { document.writeTo(it) }
        document.close()
        // The authority is the package name plus ".fileprovider", which must match the
        // FileProvider the app declares, or getUriForFile throws.
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }
}
