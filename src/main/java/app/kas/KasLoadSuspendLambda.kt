/*
 * Collects the kas account data as a flow and passes each emission to the activity's UI, either
 * directly or restarted by the activity's lifecycle. Case 0 does the collecting; any other case
 * launches a fresh case-0 instance under repeatOnLifecycle, which runs it while the activity is at
 * least STARTED and cancels it when the activity drops below that state.
 */
package app.kas

import app.dialog.UiUpdateContinuation
import app.network.client.StoreQuery
import com.dormetec.kasir.ui.kas.KasActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.room.coroutines.createFlow

/**
 * Loads the kas accounts for [activity]: case 0 collects the account flow,
 * any other case runs case 0 through the activity's lifecycle.
 */
@Suppress("UNCHECKED_CAST")
class KasLoadSuspendLambda(
    val activity: KasActivity,
    val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                // The flow re-queries whenever kas_accounts, kas_mutations or sales changes.
                val accountsFlow = createFlow<Any?>(
                    activity.appContainer().database.getKasDaos().getDatabase(), false,
                    arrayOf("kas_accounts", "kas_mutations", "sales"),
                    StoreQuery(6)
                )
                val updateAction = UiUpdateContinuation(3, null, activity) as suspend (Any?) -> Unit
                // collectLatest cancels an unfinished update when a newer result arrives.
                accountsFlow.collectLatest(updateAction)
            }
            else -> {
                val loadBlock = KasLoadSuspendLambda(activity, 0)
                activity.lifecycleScope.launch { activity.repeatOnLifecycle(Lifecycle.State.STARTED, loadBlock) }
            }
        }
    }
}
