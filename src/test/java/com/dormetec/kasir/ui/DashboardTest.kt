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
            val tea = app.stockedProduct("Teh", 5000.0, 4.0, 3000.0)
            app.sell(tea, 2.0, 10000.0)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitMain { activity.binding.textRevenue.text.isNotEmpty() && !activity.binding.swipeRefresh.isRefreshing }
        val rupiah = MainActivity.rupiah()
        assertEquals(rupiah.format(4000.0), activity.binding.textProfit.text.toString())
        assertEquals("Omzet: " + rupiah.format(10000.0), activity.binding.textRevenue.text.toString())
        // Two of four are left, which is low stock (at most 5).
        assertEquals("Teh  2 pcs", (activity.binding.layoutLowStock.getChildAt(0) as android.widget.TextView).text.toString())
    }
}
