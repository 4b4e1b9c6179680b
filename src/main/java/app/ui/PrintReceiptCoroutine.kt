package app.ui

import app.coroutine.LaunchBlock
import app.fragment.FragmentUtils
import app.model.Sale
import app.share.ReceiptFormatter
import app.stock.deleteSale
import com.dormetec.kasir.ui.MainActivity
import kotlin.coroutines.Continuation

// kind 0 deletes the sale (its stock goes back) and reloads the screen; any other kind prints the receipt
suspend fun printReceipt(kind: Int, activity: MainActivity, request: Sale) {
    // Kind 0 deletes the sale, returning its stock, and reloads the screen once it returns; any
    // other kind prints the receipt.
    if (kind == 0) {
        activity.appContainer().stockDependencies.deleteSale(request.id)
        activity.reloadData()
    } else {
        // The stored sale is reloaded by id and passed to the formatter together with the request.
        val anjayan = activity.appContainer().database.salesDao().getSaleById(request.id)
        val receipt = ReceiptFormatter.buildReceipt(
            request,
            anjayan,
            activity.appContainer().storePreferences.currentStore(),
            activity.appContainer().licenseRepository.getSavedUsername()
        )
        activity.receiptPrintHelper.showReceiptPreview(receipt, request.invoiceNo, request.customerId, FragmentUtils.concatStrings("Nota ", request.invoiceNo))
    }
}

/** The launch block of a dashboard sale's actions; printReceipt reads the kind. */
class PrintReceiptCoroutine(
    private val activity: MainActivity,
    private val sale: Sale,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : LaunchBlock() {
    override suspend fun run() {
        printReceipt(kind, activity, sale)
    }
}
