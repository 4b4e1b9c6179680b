/*
 * Fills the main screen's dashboard with this month's profit, revenue and cost, a low-stock list
 * and the top five products. A separate entry point fills the recent sales list, whose rows open a
 * receipt on tap or offer deletion on long press. Each section runs a Room query through
 * performSuspending, clears its layout and adds either rows or a placeholder line when nothing
 * comes back. The LaunchBlock subclasses only wrap these functions so a caller can launch them.
 */
package app.ui

import android.widget.TextView
import app.db.dao.ProductProfitRow
import app.db.dao.QueryCallable
import app.db.dao.SalesSummary
import app.fragment.FragmentUtils
import app.model.Product
import app.network.client.StoreQuery
import com.dormetec.kasir.R
import com.dormetec.kasir.ui.MainActivity
import java.util.Calendar
import androidx.room.util.performSuspending

suspend fun refreshDashboard(activity: MainActivity) {
    val format = activity.currencyFormat
    val cal: Calendar = Calendar.getInstance()
    // The calendar is moved to the first day of the current month at midnight, local time. For
    // example, the 17th at 14:30 becomes the 1st at 00:00, and that instant is the start of the
    // period.
    cal.set(Calendar.DAY_OF_MONTH, 1)
    cal.set(Calendar.HOUR_OF_DAY, 0)
    cal.set(Calendar.MINUTE, 0)
    cal.set(Calendar.SECOND, 0)
    cal.set(Calendar.MILLISECOND, 0)
    val monthStart: Long = cal.getTimeInMillis()
    val now: Long = System.currentTimeMillis()
    val local = activity.appContainer().database
    val salesDao = local.salesDao()
    // Query kind 4: sales summary from the start of this month until now
    val monthSummary: SalesSummary = performSuspending(salesDao.database, true, false, QueryCallable(monthStart, 4, now)) as SalesSummary
    // Profit is revenue minus cost; for example, 1,500,000 − 1,100,000 is shown as 400,000.
    activity.binding.textProfit.text = format.format(monthSummary.totalRevenue - monthSummary.totalCost)
    activity.binding.textRevenue.text = "Omzet: " + format.format(monthSummary.totalRevenue)
    activity.binding.textCost.text = "Modal: " + format.format(monthSummary.totalCost)
    val productDao = local.productDao()
    @Suppress("UNCHECKED_CAST")
    val list: List<Product> = performSuspending(productDao.database, true, false, StoreQuery(10)) as List<Product>
    // The views are cleared first so that repeated refreshes do not stack duplicate rows.
    activity.binding.layoutLowStock.removeAllViews()
    if (list.isEmpty()) {
        val line = TextView(activity)
        line.text = "Semua stok aman \u2705"
        line.setTextColor(activity.getColor(R.color.text_secondary))
        activity.binding.layoutLowStock.addView(line)
    } else {
        // Every product the query returns gets a row; no filtering is done here.
        for (product in list) {
            val c = product.stockQtyCache
            // Whole quantities lose their decimal part: 3.0 shows as "3" and 2.5 stays "2.5".
            val qtyStr = if (c == Math.floor(c)) c.toLong().toString() else c.toString()
            activity.addListRow(
                activity.binding.layoutLowStock,
                product.name,
                "",
                qtyStr + " " + product.unit
            )
        }
    }
    // Query kind 5: per-product sales for the same period
    val profitRows: Iterable<ProductProfitRow> = performSuspending(salesDao.database, true, false, QueryCallable(monthStart, 5, now)) as Iterable<ProductProfitRow>
    activity.binding.layoutTopProducts.removeAllViews()
    // Only the first five rows are shown, in the order the query returns them.
    val top = profitRows.take(5)
    if (top.isEmpty()) {
        val line = TextView(activity)
        line.text = "Belum ada penjualan bulan ini."
        line.setTextColor(activity.getColor(R.color.text_secondary))
        activity.binding.layoutTopProducts.addView(line)
    } else {
        for (row in top) {
            val qty = row.qtySold
            val qtyStr = if (qty == Math.floor(qty)) qty.toLong().toString() else qty.toString()
            val qtyLabel = FragmentUtils.concatStrings("Terjual ", qtyStr)
            val info = format.format(row.revenue)
            activity.addListRow(activity.binding.layoutTopProducts, row.productName, qtyLabel, info)
        }
    }
    MainActivity.loadDashboardExtras(activity)
    // The refresh spinner stops only after every section and the extras have loaded.
    activity.binding.swipeRefresh.isRefreshing = false
}

/** The launch block of the dashboard's refresh. */
class DashboardRefreshCoroutine(private val activity: MainActivity) : app.coroutine.LaunchBlock() {
    override suspend fun run() = refreshDashboard(activity)
}

/**
 * The dashboard's five latest sales with their item counts: a tap shows the receipt, a long press
 * asks to delete the sale.
 */
suspend fun processSales(activity: MainActivity) {
    val database = activity.appContainer().database
    @Suppress("UNCHECKED_CAST")
    val sales = performSuspending(database.salesDao().database, true, false, StoreQuery(13)) as List<app.model.Sale>
    val layout = activity.binding.layoutRecentSales
    layout.removeAllViews()
    if (sales.isEmpty()) {
        val line = TextView(activity)
        line.text = "Belum ada transaksi."
        line.setTextColor(activity.getColor(R.color.text_secondary))
        layout.addView(line)
        return
    }
    for (sale in sales) {
        // Item counts take one lookup per sale, and only the count is shown.
        val items = database.saleDao().getSaleById(sale.id)
        activity.addListRow(layout, sale.invoiceNo, "${items.size} item", activity.currencyFormat.format(sale.total))
        // This relies on addListRow appending exactly one child, so the last child is the row just
        // added.
        val row = layout.getChildAt(layout.childCount - 1)
        // Handler kind 0 serves the tap and kind 1 the long press; returning true marks the long
        // press as handled, so no click follows it.
        row.setOnClickListener { SaleActionHandler(activity, 0).invoke(sale) }
        row.setOnLongClickListener { SaleActionHandler(activity, 1).invoke(sale); true }
    }
}

/** The launch block of the dashboard's recent sales. */
class RecentSalesJob(private val activity: MainActivity) : app.coroutine.LaunchBlock() {
    override suspend fun run() = processSales(activity)
}
