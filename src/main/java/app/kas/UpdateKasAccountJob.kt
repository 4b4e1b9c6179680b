/*
 * Writes edits to a cash account through the kas DAO. UpdateKasAccountJob replaces the name, type
 * and opening balance, and ToggleKasAccountActiveJob flips isActive. Both work on a copy of the
 * given account and stamp updatedAt with the current time. Every other field keeps the value that
 * object held.
 */
package app.kas

import app.coroutine.LaunchBlock
import app.model.KasAccount
import app.model.copy
import com.dormetec.kasir.ui.kas.KasAccountDetailActivity
import kotlin.coroutines.Continuation

/**
 * Saves the edited name, type and opening balance of a cash account.
 */
class UpdateKasAccountJob(
    private val activity: KasAccountDetailActivity,
    private val account: KasAccount,
    private val name: String,
    private val type: String,
    private val openingBalance: Double
) : LaunchBlock() {
    /** The launch form the Java save listener builds. */
    constructor(activity: KasAccountDetailActivity, account: KasAccount, name: String, type: String, openingBalance: Double, completion: Continuation<Any?>?) :
        this(activity, account, name, type, openingBalance)

    override suspend fun run() = invoke()

    suspend operator fun invoke() {
        val db = activity.appContainer().database.kasDao()
        db.updateAccount(
            account.copy(
                name = name,
                type = type,
                initialBalance = openingBalance,
                updatedAt = System.currentTimeMillis()
            )
        )
    }
}

/**
 * Switches a cash account between active and inactive.
 */
class ToggleKasAccountActiveJob(
    private val activity: KasAccountDetailActivity,
    private val account: KasAccount
) {
    suspend operator fun invoke() {
        val db = activity.appContainer().database.kasDao()
        // The flip is based on the passed-in object, so two calls with the same account write the
        // same value twice rather than toggling back.
        db.updateAccount(
            account.copy(isActive = !account.isActive, updatedAt = System.currentTimeMillis())
        )
    }
}
