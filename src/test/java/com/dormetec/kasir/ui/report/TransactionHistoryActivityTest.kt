/*
 * Exercises the transaction history screen with sales made through the shared helpers. The list
 * loads for the current month, and the search field narrows it by invoice number. Each row's
 * buttons open a receipt preview dialog, or delete the sale after a confirmation. Loading is
 * asynchronous, so every check waits with awaitMain. The delete test then reads the database
 * directly to confirm the sold stock went back into its batch.
 */
package com.dormetec.kasir.ui.report

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dormetec.kasir.KasirApplication
import com.dormetec.kasir.awaitMain
import com.dormetec.kasir.sell
import com.dormetec.kasir.stockedProduct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransactionHistoryActivityTest {
    private val app = ApplicationProvider.getApplicationContext<KasirApplication>()

    @Test
    fun theMonthsSalesAreListedAndTheSearchNarrowsThem() {
        // runBlocking yields the last sell result, so sale is the two-unit sale, which is the one
        // searched for.
        val sale = runBlocking {
            val bread = app.stockedProduct("Roti", 7000.0, 5.0, 4000.0)
            app.sell(bread, 1.0, 7000.0)
            app.sell(bread, 2.0, 14000.0)
        }
        val activity = Robolectric.buildActivity(TransactionHistoryActivity::class.java).setup().get()
        awaitMain { activity.binding.tvPeriodInfo.text.isNotEmpty() }
        assertEquals("Periode: Bulan Ini · 2 transaksi", activity.binding.tvPeriodInfo.text.toString())

        activity.binding.etSearch.setText(sale.invoiceNo)
        // Waiting on both the label and the adapter's item count makes sure the filtered list is
        // in place before the single row is read.
        awaitMain { activity.binding.tvPeriodInfo.text.endsWith("1 transaksi") && activity.adapter.itemCount == 1 }
        assertEquals(sale, activity.adapter.currentList.single().let { (it as app.report.stats.TransactionRow).sale })
    }

    @Test
    fun aPastSaleIsPrintedToThePreviewAndDeletedWithItsStockBack() {
        val bread = runBlocking { app.stockedProduct("Roti", 7000.0, 5.0, 4000.0) }
        val sale = runBlocking { app.sell(bread, 2.0, 14000.0) }
        val activity = Robolectric.buildActivity(TransactionHistoryActivity::class.java).setup().get()
        awaitMain { activity.binding.rvTransactions.childCount == 1 }
        // The row view is kept and used again for the delete button after the preview closes.
        val row = activity.binding.rvTransactions.getChildAt(0)
        row.findViewById<android.view.View>(com.dormetec.kasir.R.id.btnViewReceipt)!!.performClick()
        awaitMain { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        val preview = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The preview is the sale's receipt, titled with its invoice.
        assertEquals("Nota " + sale.invoiceNo, preview.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The receipt image appears after the dialog is already showing, so it is polled for
        // separately.
        awaitMain { preview.findViewById<android.widget.ImageView>(com.dormetec.kasir.R.id.ivPreview)!!.drawable != null }
        preview.dismiss()

        row.findViewById<android.view.View>(com.dormetec.kasir.R.id.btnDeleteTransaction)!!.performClick()
        // Idling the main looper lets the confirmation dialog show before it is fetched as the
        // latest one.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        val confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { activity.binding.tvPeriodInfo.text.endsWith("0 transaksi") }
        // Selling 2 of 5 and then deleting the sale puts both the product's cached stock and its
        // single batch back to 5.
        assertEquals(5.0, runBlocking { app.database.productDao().findProductById(bread.id)!!.stockQtyCache }, 0.0)
        assertEquals(listOf(5.0), runBlocking { app.database.stockBatchDao().queryStockBatchesByProduct(bread.id) }.map { it.qtyRemaining })
        // The time range from 0 to Long.MAX_VALUE covers every stored sale, so an empty result
        // means the sale row is gone.
        assertEquals(0, runBlocking { app.database.saleDao().sales(0L, Long.MAX_VALUE, "") }.size)
    }
}
