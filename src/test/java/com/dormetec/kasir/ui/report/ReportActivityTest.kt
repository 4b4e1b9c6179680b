/*
 * Drives the report screen under Robolectric against the app's real database. Each test stocks a
 * product and records sales through the shared test helpers, then builds ReportActivity. It then
 * polls the main thread with awaitMain until the figures, which load asynchronously, are filled in
 * before asserting them. The first test switches from the profit view to purchases with a button.
 * The second moves one sale into the previous month with raw SQL and selects that month through
 * the spinners.
 */
package com.dormetec.kasir.ui.report

import androidx.test.core.app.ApplicationProvider
import com.dormetec.kasir.KasirApplication
import com.dormetec.kasir.awaitMain
import com.dormetec.kasir.sell
import com.dormetec.kasir.stockedProduct
import com.dormetec.kasir.ui.MainActivity
import androidx.room.useWriterConnection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReportActivityTest {
    private val app = ApplicationProvider.getApplicationContext<KasirApplication>()

    @Test
    fun theMonthsProfitAndPurchasesAreReported() {
        runBlocking {
            // Ten units cost 5000 each and are priced at 8000. Selling three for 24000 leaves
            // 24000 - 3 × 5000 = 9000 profit, a margin of 9000 / 24000 = 37.5%.
            val coffee = app.stockedProduct("Kopi", 8000.0, 10.0, 5000.0)
            app.sell(coffee, 3.0, 24000.0)
        }
        val rupiah = MainActivity.rupiah()
        val activity = Robolectric.buildActivity(ReportActivity::class.java).setup().get()
        // Reading the views before the report has loaded would see empty text, so the test waits
        // for the value line first.
        awaitMain { activity.binding.tvSummaryValue.text.isNotEmpty() }
        assertEquals("Periode: Bulan Ini", activity.binding.tvPeriod.text.toString())
        assertEquals(rupiah.format(9000.0), activity.binding.tvSummaryValue.text.toString())
        assertEquals("Margin: ${String.format("%.1f", 37.5)}%", activity.binding.tvSummaryLine4.text.toString())

        activity.binding.btnPurchases.performClick()
        awaitMain { activity.binding.tvSummaryTitle.text.contains("Belanja") && activity.binding.layoutItemList.childCount > 0 }
        // Purchases count the whole received batch, 10 × 5000 = 50000, not only the units sold.
        assertEquals(rupiah.format(50000.0), activity.binding.tvSummaryValue.text.toString())
        assertEquals("Qty Masuk: 10", activity.binding.tvSummaryLine1.text.toString())
    }

    @Test
    fun aChosenMonthReportsOnlyItsSales() {
        val lastMonth = java.util.Calendar.getInstance().apply { add(java.util.Calendar.MONTH, -1) }
        runBlocking {
            val coffee = app.stockedProduct("Kopi", 8000.0, 10.0, 5000.0)
            app.sell(coffee, 1.0, 8000.0)
            // The second sale is kept so its createdAt can be moved back a month, which splits the
            // two sales across months.
            val old = app.sell(coffee, 2.0, 16000.0)
            app.database.useWriterConnection { connection ->
                connection.usePrepared("UPDATE sales SET createdAt = ? WHERE id = ?") {
                    it.bindLong(1, lastMonth.timeInMillis)
                    it.bindLong(2, old.id)
                    it.step()
                }
            }
        }
        val activity = Robolectric.buildActivity(ReportActivity::class.java).setup().get()
        awaitMain { activity.binding.tvSummaryLine3.text.isNotEmpty() }
        assertEquals("1 transaksi", activity.binding.tvSummaryLine3.text.toString())
        // The month spinner is indexed like Calendar.MONTH, starting at 0 for January. The year
        // spinner has the current year at 0 and the previous year at 1, which matters when last
        // month is December.
        activity.binding.monthSpinner.setSelection(lastMonth.get(java.util.Calendar.MONTH))
        activity.binding.yearSpinner.setSelection(if (lastMonth.get(java.util.Calendar.YEAR) == java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)) 0 else 1)
        // The current month also reads 1 transaksi, so clearing the line lets the next wait see
        // the reloaded month instead of the old text.
        activity.binding.tvSummaryLine3.text = ""
        activity.binding.btnShowMonth.performClick()
        awaitMain { activity.binding.tvSummaryLine3.text.isNotEmpty() }
        assertEquals("1 transaksi", activity.binding.tvSummaryLine3.text.toString())
        // Only the moved sale counts: 16000 - 2 × 5000 = 6000.
        assertEquals(MainActivity.rupiah().format(6000.0), activity.binding.tvSummaryValue.text.toString())
        assertEquals("Periode: " + activity.monthNames[lastMonth.get(java.util.Calendar.MONTH)] + " " + lastMonth.get(java.util.Calendar.YEAR), activity.binding.tvPeriod.text.toString())
    }
}
