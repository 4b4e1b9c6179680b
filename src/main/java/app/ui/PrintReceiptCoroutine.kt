package app.ui

import app.fragment.FragmentUtils
import app.model.Sale
import app.product.SaveRecipeAction
import app.share.ReceiptFormatter
import com.dormetec.kasir.ui.MainActivity
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// kind 0 runs the sale action on the repository's context and reloads the screen; any other kind prints the receipt
suspend fun printReceipt(kind: Int, activity: MainActivity, request: Sale) {
    // Kind 0 runs the sale action on the repository's context and reloads the screen once it
    // returns; any other kind prints the receipt.
    if (kind == 0) {
        val d = activity.appContainer().salesRepository.value
        withContext(d.db, SaveRecipeAction(d, request.id, null, 3))
        activity.reloadData()
    } else {
        // The stored sale is reloaded by id and passed to the formatter together with the request.
        val anjayan = activity.appContainer().database.salesDao().getSaleById(request.id)
        val receipt = ReceiptFormatter.buildReceipt(
            request,
            anjayan,
            activity.appContainer().storeRepository().currentStore(),
            activity.appContainer().licenseRepository.receiptSetting()
        )
        activity.receiptPrintHelper.showReceiptPreviewDialog(receipt, request.invoiceNo, request.customerId, FragmentUtils.concatStrings("Nota ", request.invoiceNo))
    }
}

/** The launch block of a dashboard sale's actions; printReceipt reads the kind. */
class PrintReceiptCoroutine(
    private val activity: MainActivity,
    private val sale: Sale,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend { printReceipt(kind, activity, sale) }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
