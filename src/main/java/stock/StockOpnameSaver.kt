package stock

import android.content.Intent
import android.widget.Toast
import app.coroutine.LaunchBlock
import com.dormetec.kasir.ui.stock.StockOpnameSessionActivity
import app.model.StockOpname
import app.model.StockOpnameItem
import app.product.adjustStockAll
import app.stock.StockDependencies
import app.stock.StockOpnameService
import kotlin.coroutines.Continuation

internal suspend fun StockOpnameSessionActivity.saveStockOpname(name: String, rows: ArrayList<StockOpnameItem>) {
    // The returned id links every saved item below to this opname.
    val opnameId = appContainer().database.stockOpnameDao().createOpname(StockOpname(0, name, false, null, System.currentTimeMillis()))
    // Each item is copied with opnameId replaced, so any opname id the rows carry is ignored.
    appContainer().database.stockOpnameDao().saveItems(rows.map { row -> StockOpnameItem(row.id, opnameId, row.productId, row.productName, row.unit, row.systemQty, row.physicalQty) })
    Toast.makeText(this, "Opname tersimpan (${rows.size} produk).", Toast.LENGTH_SHORT).show()
    // Opens a new session screen for the saved opname; finishing this instance keeps Back from
    // returning to it.
    startActivity(Intent(this, StockOpnameSessionActivity::class.java).putExtra("opname_id", opnameId))
    finish()
}

/**
 * The blocks that run the file's functions: built from a session screen, it saves a new opname
 * with its counted rows; built from the stock dependencies (as a transaction block), it applies
 * an opname's adjustments.
 */
class StockOpnameSaver private constructor(
    private val kind: Int,
    private val owner: Any,
    private val value: Any,
    private val rows: ArrayList<StockOpnameItem>?,
) : LaunchBlock() {
    constructor(activity: StockOpnameSessionActivity, name: String, rows: ArrayList<StockOpnameItem>, completion: Continuation<Any?>?) :
        this(0, activity, name, rows)

    constructor(deps: StockDependencies, opnameId: Long, completion: Continuation<Any?>?) :
        this(1, deps, opnameId, null)

    override suspend fun run() {
        if (kind == 0) {
            (owner as StockOpnameSessionActivity).saveStockOpname(value as String, rows!!)
        } else {
            // Applies each counted difference to the stock, then marks the opname applied.
            val deps = owner as StockDependencies
            StockOpnameService(deps.db, deps.stockRepository).adjustStockAll(value as Long)
        }
    }
}
