package app.report.stats

import app.model.Sale
import app.receipt.buildReceipt
import com.dormetec.kasir.ui.report.TransactionHistoryActivity

suspend fun TransactionHistoryActivity.deleteTransaction(sale: Sale) {
        appContainer().transactionRepository.deleteSale(sale.id)
        // Reloads the current period after the deletion finishes, so the list and count drop the
        // removed sale.
        loadTransactions(periodStart, periodEnd, periodLabel)
    }

suspend fun TransactionHistoryActivity.printReceipt(sale: Sale) {
        val items = appContainer().database.saleDao().items(sale.id)
        val businessName = appContainer().storeProfile().businessName()
        val footer = appContainer().receiptSettings().footerText()
        val receipt = buildReceipt(sale, items, businessName, footer)
        receiptPrintHelper.print(receipt, sale.invoiceNumber, sale.customerId, "Nota ${sale.invoiceNumber}")
    }
