/*
 * Writes one manual mutation row for a cash account through the kas DAO. Because run just calls
 * invoke, launching the job and calling it directly store the same row. The amount is stored as
 * given, so its sign is what records the direction.
 */
package app.kas

import app.coroutine.LaunchBlock
import app.model.KasMutation
import com.dormetec.kasir.ui.kas.KasAccountDetailActivity
import kotlin.coroutines.Continuation

/**
 * Stores a manual mutation for a cash account.
 */
class InsertKasMutationJob(
    private val activity: KasAccountDetailActivity,
    private val accountId: Long,
    private val amount: Double,
    private val note: String
) : LaunchBlock() {
    /** The launch form the Java save listener builds. */
    constructor(activity: KasAccountDetailActivity, accountId: Long, amount: Double, note: String, completion: Continuation<Any?>?) :
        this(activity, accountId, amount, note)

    override suspend fun run() = invoke()

    suspend operator fun invoke() {
        activity.appContainer().database.kasDao().insertMutation(
            KasMutation(kasAccountId = accountId, amount = amount, note = note)
        )
    }
}
