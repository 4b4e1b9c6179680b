/*
 * Fills the report and transaction-history screens from database queries for a period given as
 * start and end milliseconds. Each load function reads summary figures and rows from a DAO and
 * writes the summary text into the screen's binding. It then clears a list container and refills
 * it with one inflated row per result, or with a single grey message when there are none.
 * TransactionHistoryLoader and ReportJob are launch blocks whose run calls these functions.
 * ReportJob picks the profit report when the activity's reportType is PENJUALAN and the purchase
 * report otherwise.
 */
package app.report.stats

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.dialog.CustomerClickHandler
import com.dormetec.kasir.databinding.ItemReportRowBinding
import com.dormetec.kasir.R
import com.dormetec.kasir.ui.report.ReportActivity
import com.dormetec.kasir.ui.report.TransactionHistoryActivity
import kotlinx.coroutines.flow.first

suspend fun ReportActivity.loadStockReport(startMillis: Long, endMillis: Long) {
        val fmt = currencyFormat
        val dao = appContainer().database.stockPurchaseDao()
        val summary = dao.summary(startMillis, endMillis)
        val rows = dao.rows(startMillis, endMillis)
        binding.tvSummaryTitle.text = "🛒 Total Belanja"
        binding.tvSummaryValue.text = fmt.format(summary.totalSpent)
        binding.tvSummaryLine1.text = "Qty Masuk: ${summary.totalQty.fmtQty()}"
        binding.tvSummaryLine2.text = "${summary.batchCount} kali restock"
        binding.tvSummaryLine3.text = ""
        binding.tvSummaryLine4.text = ""
        binding.tvListTitle.text = "📦 Belanja per Produk"

        // Clearing first keeps a reload from appending below the rows of an earlier period.
        binding.layoutItemList.removeAllViews()
        if (rows.isEmpty()) {
            val tv = TextView(this)
            tv.text = "Belum ada stok masuk pada periode ini."
            tv.setTextColor(getColor(R.color.text_secondary))
            binding.layoutItemList.addView(tv)
        } else {
            rows.forEach { row ->
                val iv = ItemReportRowBinding.inflate(LayoutInflater.from(this), binding.layoutItemList)
                iv.tvName.text = row.productName
                iv.tvDetail.text = "Masuk ${row.qtyIn.fmtQty()} · Ketuk untuk lihat rincian tanggal"
                iv.tvAmount.text = fmt.format(row.totalCost)
                // The click handler receives the row itself, so a tap acts on that product's
                // purchase data.
                iv.root.setOnClickListener(CustomerClickHandler(this, 4, row))
                binding.layoutItemList.addView(iv.root)
            }
        }
    }

suspend fun ReportActivity.loadProfitReport(startMillis: Long, endMillis: Long) {
        val fmt = currencyFormat
        val dao = appContainer().database.saleDao()
        val summary = dao.summary(startMillis, endMillis)
        val rows = dao.productProfit(startMillis, endMillis)

        // Example: revenue 150000 and cost 100000 give a profit of 50000. Profit goes negative
        // when cost exceeds revenue.
        val profit = summary.totalRevenue - summary.totalCost
        binding.tvSummaryTitle.text = "💰 Total Laba"
        binding.tvSummaryValue.text = fmt.format(profit)
        binding.tvSummaryLine1.text = "Omzet: ${fmt.format(summary.totalRevenue)}"
        binding.tvSummaryLine2.text = "Modal: ${fmt.format(summary.totalCost)}"
        binding.tvSummaryLine3.text = "${summary.transactionCount} transaksi"
        // This guards against dividing by zero. With zero revenue the margin shows 0.0 even if
        // cost is nonzero. With the numbers above, (50000 / 150000) * 100 = 33.33…, shown as 33.3.
        val margin = if (summary.totalRevenue != 0.0) (profit / summary.totalRevenue) * 100 else 0.0
        // String.format without a locale uses the device default, so the decimal separator may be
        // a comma.
        binding.tvSummaryLine4.text = "Margin: ${String.format("%.1f", margin)}%"
        binding.tvListTitle.text = "📦 Laba per Produk"

        binding.layoutItemList.removeAllViews()
        if (rows.isEmpty()) {
            val tv = TextView(this)
            tv.text = "Belum ada transaksi pada periode ini."
            tv.setTextColor(getColor(R.color.text_secondary))
            binding.layoutItemList.addView(tv)
        } else {
            rows.forEach { row ->
                val iv = ItemReportRowBinding.inflate(LayoutInflater.from(this), binding.layoutItemList)
                // Each product's profit is computed the same way as the total, and it can be
                // negative.
                val rowProfit = row.revenue - row.cost
                iv.tvName.text = row.productName
                iv.tvDetail.text = "Terjual ${row.qtySold.fmtQty()} · Modal ${fmt.format(row.cost)}"
                iv.tvAmount.text = "Laba ${fmt.format(rowProfit)}"
                binding.layoutItemList.addView(iv.root)
            }
        }

        // At most five customer rows for the period
        val topCustomers = dao.topCustomers(startMillis, endMillis).take(5)
        // The top-customer list is refilled independently of the product list, with its own empty
        // message.
        binding.layoutTopCustomers.removeAllViews()
        if (topCustomers.isEmpty()) {
            val tv = TextView(this)
            tv.text = "Belum ada transaksi pada periode ini."
            tv.setTextColor(getColor(R.color.text_secondary))
            binding.layoutTopCustomers.addView(tv)
        } else {
            topCustomers.forEach { row ->
                val iv = ItemReportRowBinding.inflate(LayoutInflater.from(this), binding.layoutTopCustomers)
                iv.tvName.text = row.customerName
                iv.tvDetail.text = "${row.transactionCount}x transaksi"
                iv.tvAmount.text = fmt.format(row.totalSpent)
                binding.layoutTopCustomers.addView(iv.root)
            }
        }
    }

suspend fun TransactionHistoryActivity.loadTransactionHistory(
        startMillis: Long,
        endMillis: Long,
        periodLabel: String
    ) {
        // The trimmed search text narrows the sales query, so the count shown below reflects only
        // matching sales.
        val query = binding.etSearch.text.toString().trim()
        val sales = appContainer().database.saleDao().sales(startMillis, endMillis, query)
        // first() takes a single snapshot of the customer flow. Names changed later appear only on
        // the next load.
        val customersById = appContainer().database.customerDao().customers().first().associateBy { it.id }
        // Each sale is paired with a display name. A sale without a customerId, or whose id is not
        // in the map, is shown as "Pelanggan Umum".
        val rows = sales.map { sale ->
            TransactionRow(
                sale,
                sale.customerId?.let { customersById[it]?.name } ?: "Pelanggan Umum"
            )
        }
        adapter.submitList(rows)
        // The empty-state view is shown only when there are no rows
        binding.tvEmpty.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        binding.tvPeriodInfo.text = "Periode: $periodLabel · ${rows.size} transaksi"
    }

// Whole numbers are shown without a decimal part
private fun Double.fmtQty(): String =
    if (this == Math.floor(this)) toLong().toString() else toString()

/** The launch block of the transaction history: lists the period's sales. */
class TransactionHistoryLoader(
    private val activity: TransactionHistoryActivity,
    private val startMillis: Long,
    private val endMillis: Long,
    private val periodLabel: String,
) : app.coroutine.LaunchBlock() {
    // The period label is passed through only for the period info text.
    override suspend fun run() = activity.loadTransactionHistory(startMillis, endMillis, periodLabel)
}

/** The launch block of the report screen: the sales (profit) or purchase report of the period. */
class ReportJob(
    private val activity: ReportActivity,
    private val startMillis: Long,
    private val endMillis: Long,
) : app.coroutine.LaunchBlock() {
    override suspend fun run() =
        if (activity.reportType == ReportType.PENJUALAN) activity.loadProfitReport(startMillis, endMillis)
        else activity.loadStockReport(startMillis, endMillis)
}
