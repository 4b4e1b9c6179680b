package app.share

import android.content.Intent
import android.widget.Toast
import app.coroutine.LaunchBlock
import app.dialog.UiUpdateContinuation
import app.printing.PrinterDialogHelper
import app.ui.BaseActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Prints the receipt over WiFi and shows a toast when printing fails.
 */
internal suspend fun sharePrintViaWifi(helper: PrinterDialogHelper, content: String, items: ArrayList<ReceiptLine>) {
    try {
        // Printing runs on the IO dispatcher, and the toast below runs back on the caller's
        // context.
        withContext(Dispatchers.IO) {
            UiUpdateContinuation(13, content, items).invoke(null)
        }
    } catch (e: Exception) {
        Toast.makeText(helper.primary as BaseActivity, "Gagal cetak WiFi: ${e.message}", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Share the receipt as PDF via Android share sheet.
 */
internal suspend fun sharePrintPdf(helper: PrinterDialogHelper, items: ArrayList<ReceiptLine>, content: String) {
    val ctx = helper.primary as BaseActivity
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

/**
 * The launch block of both receipt jobs: built with an IP it prints over WiFi, built with a file
 * name it shares the PDF.
 */
class SharePrintJob private constructor(
    private val helper: PrinterDialogHelper,
    private val lines: ArrayList<ReceiptLine>,
    private val ip: String?,
    private val fileName: String?,
) : LaunchBlock() {
    constructor(helper: PrinterDialogHelper, ip: String, lines: ArrayList<ReceiptLine>, completion: Continuation<Any?>?) :
        this(helper, lines, ip, fileName = null)

    constructor(helper: PrinterDialogHelper, lines: ArrayList<ReceiptLine>, fileName: String, completion: Continuation<Any?>?) :
        this(helper, lines, ip = null, fileName = fileName)

    override suspend fun run() {
        if (ip != null) sharePrintViaWifi(helper, ip, lines) else sharePrintPdf(helper, lines, fileName!!)
    }
}
