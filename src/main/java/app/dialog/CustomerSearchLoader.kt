package app.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dormetec.kasir.ui.customer.CustomerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Case 0 collects the customer list for the current query; case 1 runs case 0 while the activity is started.
class CustomerSearchLoader(
    private val caseIndex: Int,
    private val activity: CustomerActivity,
    private val query: String
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: CoroutineScope) {
        val q = query

        when (caseIndex) {
            0 -> {
                // The flows re-emit whenever the customers or sales tables change
                val dao = activity.appContainer().database.customerDao()
                // A blank query, whether empty or only whitespace, lists everyone. The sort mode
                // applies only then, and a search ignores it.
                val searchFlow = if (q.isBlank()) {
                    if (activity.sortMode == CustomerField.TRANSACTION_COUNT) {
                        dao.getAllByTransactionCountFlow()
                    } else {
                        dao.getAllFlow()
                    }
                } else {
                    dao.searchFlow(q)
                }
                // collectLatest cancels an unfinished update when a newer list arrives.
                searchFlow.collectLatest(UiUpdateContinuation(0, null, activity) as suspend (Any?) -> Unit)
            }
            else -> {
                // Collection starts at STARTED, is cancelled on stop, and restarts with the same
                // query on the next start.
                activity.repeatOnLifecycle(Lifecycle.State.STARTED, CustomerSearchLoader(0, activity, q))
            }
        }
    }
}
