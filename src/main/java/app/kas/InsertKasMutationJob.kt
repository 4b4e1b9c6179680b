package app.kas

import app.model.KasMutation
import com.dormetec.kasir.ui.kas.KasAccountDetailActivity

/**
 * Stores a manual mutation for a cash account.
 */
class InsertKasMutationJob(
    private val activity: KasAccountDetailActivity,
    private val accountId: Long,
    private val amount: Double,
    private val note: String
) {
    suspend operator fun invoke() {
        // The amount is stored as given. Callers pass a negative amount for money going out.
        activity.appContainer().database.kasDao().insertMutation(
            KasMutation(kasAccountId = accountId, amount = amount, note = note)
        )
    }
}
