package app.kas

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dormetec.kasir.ui.kas.KasAccountDetailActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Keeps the mutation list of the shown cash account up to date.
 */
class ObserveKasMutationsJob(
    private val activity: KasAccountDetailActivity
) : app.coroutine.LaunchBlock() {
    override suspend fun run() = whileStarted()

    suspend operator fun invoke() {
        val db = activity.appContainer().database.kasDao()
        // collectLatest cancels work for an older list when a newer one arrives, so the latest
        // list wins.
        db.observeMutations(activity.accountId).collectLatest { mutations ->
            app.dialog.UiUpdateContinuation(2, null, activity).invoke(mutations)
        }
    }

    /** Collects the mutations only while the screen is started. */
    suspend fun whileStarted() {
        // Collection stops on stop and restarts on each start. This suspends until the activity is
        // destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { this@ObserveKasMutationsJob.invoke() }
    }
}

/**
 * Observes the shown cash account while the screen is started.
 */
class ObserveKasAccountJob(
    private val activity: KasAccountDetailActivity
) : app.coroutine.LaunchBlock() {
    override suspend fun run() = invoke()

    suspend operator fun invoke() {
        // The account observer (BackgroundTaskLambda kind 1) shows the account as it changes.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { androidx.lifecycle.BackgroundTaskLambda(null, activity, null, 1).run(this) }
    }
}
