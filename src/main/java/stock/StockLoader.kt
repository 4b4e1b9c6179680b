package stock

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dormetec.kasir.ui.stock.StockActivity

internal suspend fun StockActivity.observeStockOnLaunch(query: String) {
    // Loading runs only while at least STARTED. It is cancelled on stop and restarted, re-running
    // the query, on each return.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        loadStockItems(query)
    }
}

// A blank query lists every product, otherwise only the matching ones.
private suspend fun StockActivity.loadStockItems(query: String) {
    val flow = if (query.isBlank()) appContainer.database.productDao().observeAll()
               else appContainer.database.productDao().search(query)
    // collect suspends until cancelled, so every emission re-renders the whole list.
    flow.collect { products ->
        render(products)
    }
}
