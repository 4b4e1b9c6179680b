package stock

import android.content.Intent
import android.widget.Toast
import com.dormetec.kasir.ui.stock.StockOpnameSessionActivity
import app.model.StockOpname
import app.model.StockOpnameItem
import app.stock.StockDependencies

internal suspend fun StockOpnameSessionActivity.saveStockOpname(name: String, rows: ArrayList<StockOpnameItem>) {
    // The returned id links every saved item below to this opname.
    val opnameId = appContainer.database.stockOpnameDao().createOpname(StockOpname(0, name, false, null, System.currentTimeMillis()))
    // Each item is copied with opnameId replaced, so any opname id the rows carry is ignored.
    appContainer.database.stockOpnameDao().saveItems(rows.map { row -> StockOpnameItem(row.id, opnameId, row.productId, row.productName, row.unit, row.systemQty, row.countedQty) })
    Toast.makeText(this, "Opname tersimpan (${rows.size} produk).", Toast.LENGTH_SHORT).show()
    // Opens a new session screen for the saved opname; finishing this instance keeps Back from
    // returning to it.
    startActivity(Intent(this, StockOpnameSessionActivity::class.java).putExtra("opname_id", opnameId))
    finish()
}

// Applies every line of every entry to the stock, then marks the opname with the current time.
internal suspend fun StockDependencies.adjustStockForOpname(opnameId: Long) {
    database.adjustmentDao().entriesForOpname(opnameId).forEach { entry ->
        database.adjustmentDao().linesForEntry(entry.id).forEach { line ->
            stockRepository.addStock(line.productId, line.quantity)
        }
    }
    // Reached only after every line is added. An exception from addStock leaves the opname
    // unmarked with earlier lines already applied.
    database.adjustmentDao().markApplied(System.currentTimeMillis(), opnameId)
}
