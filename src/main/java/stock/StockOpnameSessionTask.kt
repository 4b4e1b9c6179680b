package stock

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.coroutine.LaunchBlock
import com.dormetec.kasir.ui.stock.StockOpnameSessionActivity
import com.dormetec.kasir.databinding.ItemOpnameRowBinding
import androidx.room.useWriterConnection
import app.product.launchAdjustStock
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

internal suspend fun StockOpnameSessionActivity.applyStockOpnameAdjustments() {
    try {
        val summary = appContainer().stockOpnameService
        // All the adjustments are one write transaction: a failed one leaves the stock as it was.
        appContainer().database.useWriterConnection { it.launchAdjustStock(summary, opnameId) }
        Toast.makeText(this, "Penyesuaian diterapkan.", Toast.LENGTH_SHORT).show()
        // Runs in its own coroutine, so this function does not wait for the reload, and reload
        // errors escape the catch below.
        lifecycleScope.launch {
            reloadSession()
        }
    } catch (e: Exception) {
        // The button is re-enabled only on failure, so the apply can be retried.
        binding.btnApply.isEnabled = true
        Toast.makeText(this, "Gagal menerapkan: ${e.message}", Toast.LENGTH_LONG).show()
    }
}

// Adds one count row per product, showing its current system stock.
internal suspend fun StockOpnameSessionActivity.loadStockOpnameRows() {
    // first() takes a single snapshot; rows never update if products change later.
    val products = appContainer().database.productDao().observeAll().first()
    if (products.isEmpty()) {
        Toast.makeText(this, "Belum ada produk untuk dihitung.", Toast.LENGTH_SHORT).show()
        return
    }
    products.forEach { product ->
        val row = ItemOpnameRowBinding.inflate(layoutInflater, binding.containerRows, false)
        row.tvName.text = product.name
        row.tvSystemStock.text = "Sistem: ${StockOpnameSessionActivity.formatQuantity(this, product.stockQtyCache)} ${product.unit}"
        binding.containerRows.addView(row.root)
        // System stock is captured here at load time, in the same order as the rows added to the
        // container.
        pendingRows.add(PendingRow(product.id, product.name, product.unit, product.stockQtyCache, row.etCount))
    }
}

/**
 * The launch block of an opname session: kind 0 applies its adjustments to the stock; any other
 * kind loads its rows.
 */
class StockOpnameSessionTask(
    private val activity: StockOpnameSessionActivity,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : LaunchBlock() {
    override suspend fun run() {
        if (kind == 0) activity.applyStockOpnameAdjustments() else activity.loadStockOpnameRows()
    }
}
