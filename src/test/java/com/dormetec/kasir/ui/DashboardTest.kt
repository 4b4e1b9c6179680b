/*
 * Robolectric tests of MainActivity. One checks the dashboard's profit, revenue and low-stock
 * figures after one sale. Another opens a recent sale and deletes it, getting its stock back. A
 * third checks that each navigation button and drawer entry starts its screen. Data is written
 * through KasirApplication's helpers before the activity is built, and each check waits on the
 * main looper for the asynchronous load.
 */
package com.dormetec.kasir.ui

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
class DashboardTest {
    private val app = ApplicationProvider.getApplicationContext<KasirApplication>()

    @Test
    fun theDashboardShowsTheMonthsProfitAndTheLowStock() {
        runBlocking {
            // Teh sells at 5000 with 4 in stock at cost 3000. Selling 2 for 10000 gives a profit
            // of 10000 − 2 × 3000 = 4000.
            val tea = app.stockedProduct("Teh", 5000.0, 4.0, 3000.0)
            app.sell(tea, 2.0, 10000.0)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits both for the revenue text to be filled and for the refresh to end, so the other
        // fields are final too.
        awaitMain { activity.binding.textRevenue.text.isNotEmpty() && !activity.binding.swipeRefresh.isRefreshing }
        // The expected strings use the activity's own formatter, so the test does not depend on
        // how rupiah amounts are written.
        val rupiah = MainActivity.rupiah()
        assertEquals(rupiah.format(4000.0), activity.binding.textProfit.text.toString())
        assertEquals("Omzet: " + rupiah.format(10000.0), activity.binding.textRevenue.text.toString())
        // Two of four are left, which is low stock (at most 5).
        assertEquals("Teh  2 pcs", (activity.binding.layoutLowStock.getChildAt(0) as android.widget.TextView).text.toString())
    }

    @Test
    fun aRecentSaleShowsItsReceiptAndIsDeletedWithItsStockBack() {
        val tea = runBlocking { app.stockedProduct("Teh", 5000.0, 4.0, 3000.0) }
        val sale = runBlocking { app.sell(tea, 2.0, 10000.0) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitMain { activity.binding.layoutRecentSales.childCount == 1 }
        val row = activity.binding.layoutRecentSales.getChildAt(0) as android.widget.TextView
        // The row text starts with the invoice number and shows one line item.
        assertEquals(true, row.text.startsWith(sale.invoiceNo + "\n1 item"))
        row.performClick()
        awaitMain { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        // The receipt dialog is dismissed so that the next dialog found is the confirmation.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()

        row.performLongClick()
        // Runs the looper so the confirmation dialog from the long click is showing.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        val confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The list shows this placeholder once no sale is left.
        awaitMain { (activity.binding.layoutRecentSales.getChildAt(0) as? android.widget.TextView)?.text == "Belum ada transaksi." }
        // Two of four were sold, and deleting the sale returns them, so the cached stock is 4
        // again.
        assertEquals(4.0, runBlocking { app.database.productDao().findProductById(tea.id)!!.stockQtyCache }, 0.0)
    }

    /**
     * The four buttons are checked first, then the six drawer entries, with the drawer opened
     * before each entry.
     */
    @Test
    fun eachNavigationEntryOpensItsScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val buttons = mapOf(
            activity.binding.btnPos to com.dormetec.kasir.ui.pos.PosActivity::class.java,
            activity.binding.btnTransactions to com.dormetec.kasir.ui.report.TransactionHistoryActivity::class.java,
            activity.binding.btnReport to com.dormetec.kasir.ui.report.ReportActivity::class.java,
            activity.binding.btnStock to com.dormetec.kasir.ui.stock.StockActivity::class.java,
        )
        // nextStartedActivity removes the intent it returns, so each check sees only the screen
        // started by its own click.
        for ((button, screen) in buttons) {
            button.performClick()
            assertEquals(screen.name, org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.component!!.className)
        }
        val drawer = mapOf(
            com.dormetec.kasir.R.id.navProducts to com.dormetec.kasir.ui.product.ProductActivity::class.java,
            com.dormetec.kasir.R.id.navCustomers to com.dormetec.kasir.ui.customer.CustomerActivity::class.java,
            com.dormetec.kasir.R.id.navKas to com.dormetec.kasir.ui.kas.KasActivity::class.java,
            com.dormetec.kasir.R.id.navOpname to com.dormetec.kasir.ui.stock.StockOpnameActivity::class.java,
            com.dormetec.kasir.R.id.navSettings to com.dormetec.kasir.ui.settings.SettingsActivity::class.java,
            com.dormetec.kasir.R.id.navStoreSettings to com.dormetec.kasir.ui.settings.StoreSettingsActivity::class.java,
        )
        val start = androidx.core.view.GravityCompat.START
        // The drawer slides as its layout is drawn, frame by frame.
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(activity.window.decorView.width, activity.window.decorView.height, android.graphics.Bitmap.Config.ARGB_8888))
        // Thirty steps of 20 ms move the looper on by 600 ms, and the window is drawn after every
        // step.
        val slide = {
            repeat(30) {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
                activity.window.decorView.draw(frame)
            }
        }
        for ((entry, screen) in drawer) {
            // The action bar's toggle opens the drawer; the entry opens its screen and closes it.
            activity.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(android.R.id.home))
            slide()
            assertEquals(true, activity.binding.drawerLayout.isDrawerOpen(start))
            // Performs the drawer entry's action as if it were tapped.
            activity.binding.navView.menu.performIdentifierAction(entry, 0)
            slide()
            assertEquals(screen.name, org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.component!!.className)
            // The entry must close the drawer as well as start its screen.
            assertEquals(false, activity.binding.drawerLayout.isDrawerOpen(start))
        }
    }
}
