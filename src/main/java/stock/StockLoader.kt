package stock

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.coroutine.LaunchBlock
import com.dormetec.kasir.ui.stock.StockActivity
import kotlin.coroutines.Continuation

internal suspend fun StockActivity.observeStockOnLaunch(query: String) {
    // Loading runs only while at least STARTED. It is cancelled on stop and restarted, re-running
    // the query, on each return.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        loadStockItems(query)
    }
}

// A blank query lists every product, otherwise only the matching ones.
private suspend fun StockActivity.loadStockItems(query: String) {
    val flow = if (query.isBlank()) appContainer().database.productDao().observeAll()
               else appContainer().database.productDao().search(query)
    // collect suspends until cancelled, so every emission re-renders the whole list.
    flow.collect { products ->
        render(products)
    }
}

/** The launch block of the stock screen's search: shows the stock for the query while started. */
class StockLoader(
    private val activity: StockActivity,
    private val query: String,
    completion: Continuation<Any?>?,
) : LaunchBlock() {
    override suspend fun run() {
        activity.observeStockOnLaunch(query)
    }
}
