package stock

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dormetec.kasir.ui.stock.StockOpnameActivity

suspend fun StockOpnameActivity.observeStockOpnamesOnLaunch() {
    // Collection stops below STARTED and restarts, with a fresh emission, when the activity
    // returns.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeStockOpnames()
    }
}

private suspend fun StockOpnameActivity.observeStockOpnames() {
    val repository = appContainer().database.stockOpnameDao()
    repository.observeOpnames().collect { render(it) }
}

/** The launch block of the opname list: the saved sessions while the screen is started. */
class StockOpnameObserverJob(private val activity: StockOpnameActivity) : app.coroutine.LaunchBlock() {
    override suspend fun run() = activity.observeStockOpnamesOnLaunch()
}
