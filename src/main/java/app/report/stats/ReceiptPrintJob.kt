package app.report.stats

import app.coroutine.LaunchBlock
import app.model.Sale
import app.stock.deleteSale
import app.share.ReceiptFormatter
import com.dormetec.kasir.ui.report.TransactionHistoryActivity
import kotlin.coroutines.Continuation

suspend fun TransactionHistoryActivity.deleteTransaction(sale: Sale) {
        appContainer().stockDependencies.deleteSale(sale.id)
        // Reloads the current period after the deletion finishes, so the list and count drop the
        // removed sale.
        loadTransactions(periodStart, periodEnd, periodLabel)
    }

suspend fun TransactionHistoryActivity.printReceipt(sale: Sale) {
        val items = appContainer().database.saleDao().items(sale.id)
        // The same store profile and receipt setting as the dashboard's receipt.
        val receipt = ReceiptFormatter.buildReceipt(sale, items, appContainer().storePreferences.currentStore(), appContainer().licenseRepository.getSavedUsername())
        receiptPrintHelper.showReceiptPreview(receipt, sale.invoiceNo, sale.customerId, "Nota ${sale.invoiceNo}")
    }

/**
 * The launch block of a transaction's actions: kind 0 deletes the sale; any other kind prints its
 * receipt.
 */
class ReceiptPrintJob(
    private val activity: TransactionHistoryActivity,
    private val sale: Sale,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : LaunchBlock() {
    override suspend fun run() {
        if (kind == 0) activity.deleteTransaction(sale) else activity.printReceipt(sale)
    }
}
