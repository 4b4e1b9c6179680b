package app.kas

import app.model.KasAccount
import com.dormetec.kasir.ui.kas.KasActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Inserts a new kas account with the given name, note and amount.
 */
class KasInsertSuspendLambda(
    val activity: KasActivity,
    val name: String,
    val note: String,
    val amount: Double
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java dialog listener launches, with its (unused) completion. */
    constructor(activity: KasActivity, name: String, note: String, amount: Double, completion: Continuation<Any?>?) : this(activity, name, note, amount)

    override suspend operator fun invoke(scope: CoroutineScope) {
        val kasDao = activity.appContainer().database.getKasDaos()
        // The amount goes in as the initial balance; false, null and 0L are the same for every
        // account created here.
        val account = KasAccount(name, note, false, amount, null, 0L, 233)
        kasDao.addAccountWithInitialBalance(account)
    }
}
