package app.kas

import androidx.lifecycle.lifecycleScope
import app.coroutine.LaunchBlock
import app.model.KasAccount
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dormetec.kasir.ui.kas.KasAccountDetailActivity
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Refuses to delete a cash account that already has mutations; otherwise asks for confirmation.
 */
class DeleteKasAccountJob(
    private val activity: KasAccountDetailActivity,
    private val account: KasAccount,
    private val kind: Int = 1,
) : LaunchBlock() {
    /**
     * The launch form the Java listeners build: kind 0 is the confirmed delete itself
     * (RemoveKasAccountJob), 2 switches the account on or off (ToggleKasAccountActiveJob), any
     * other kind this check and confirmation.
     */
    constructor(activity: KasAccountDetailActivity, account: KasAccount, completion: Continuation<Any?>?, kind: Int) :
        this(activity, account, kind)

    override suspend fun run() = when (kind) {
        0 -> RemoveKasAccountJob(activity, account)()
        2 -> ToggleKasAccountActiveJob(activity, account)()
        else -> invoke()
    }

    suspend operator fun invoke() {
        val db = activity.appContainer().database.kasDao()
        val mutationCount = db.countMutations(account.id)
        // Any mutation at all blocks deletion, so past history and old balances stay intact.
        // Deactivating is the offered alternative. Only a count of zero reaches the confirmation
        // dialog.
        if (mutationCount > 0) {
            MaterialAlertDialogBuilder(activity)
                .setTitle("Tidak Bisa Dihapus")
                .setMessage(
                    "Akun ini sudah punya $mutationCount riwayat mutasi -- supaya riwayat & saldo lama tetap aman, akun tidak bisa dihapus mentah. Nonaktifkan saja kalau sudah tidak dipakai."
                )
                .setPositiveButton("Mengerti", null)
                .show()
        } else {
            // The delete runs only after the user confirms. It is launched on the activity's
            // lifecycle scope because the click listener is not a suspend context.
            MaterialAlertDialogBuilder(activity)
                .setTitle("Hapus Akun Kas")
                .setMessage("Hapus \"${account.name}\"? Akun ini belum pernah punya mutasi, aman dihapus.")
                .setPositiveButton("Hapus") { _, _ ->
                    activity.lifecycleScope.launch { RemoveKasAccountJob(activity, account)() }
                }
                .setNegativeButton("Batal", null)
                .show()
        }
    }
}

/**
 * Deletes the cash account and closes the detail screen.
 */
class RemoveKasAccountJob(
    private val activity: KasAccountDetailActivity,
    private val account: KasAccount
) {
    suspend operator fun invoke() {
        val db = activity.appContainer().database.kasDao()
        db.deleteAccount(account)
        // The screen closes after the delete because the account it shows no longer exists.
        activity.finish()
    }
}
