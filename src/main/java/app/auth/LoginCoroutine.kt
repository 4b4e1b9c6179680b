/*
 * Signs a user in with the typed credentials and, on success, starts sync in the background. It
 * then checks whether the data already on the device belongs to another store. If it does, a
 * dialog asks whether to wipe that data; otherwise the owner is recorded and the next screen
 * opens. LoginCoroutine.run calls performLogin, which calls activateSyncForLogin.
 */
package app.auth

import android.content.Intent
import app.coroutine.LaunchBlock
import app.dialog.AlertDialogBuilder
import app.sync.SettingsDialogListener
import com.dormetec.kasir.ui.MainActivity
import com.dormetec.kasir.ui.auth.LoginActivity
import com.dormetec.kasir.ui.pos.PosActivity
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

@OptIn(DelicateCoroutinesApi::class)
private suspend fun performLogin(activity: LoginActivity, username: kotlin.String, password: kotlin.String) {
    val result = activity.appContainer().licenseRepository.loginWithCredentials(username, password)
    // Loading is turned off and the result message is shown for both outcomes; on failure nothing
    // else happens, so the user stays on the form.
    activity.setLoading(false)
    activity.binding.errorText.text = result.message

    if (result.success) {
        // Sync is launched without being awaited, so the login flow continues at once. It runs
        // outside the login screen's scope, which ends when that screen finishes below.
        GlobalScope.launch {
            activateSyncForLogin(activity, username, password)
        }
        // The server's owner name is used when present; otherwise the typed username stands in as
        // the owner.
        val owner = result.ownerUsername ?: username
        // Data di HP ini milik toko lain kalau license key tersimpan (atau, tanpa itu, owner tersimpan) berbeda.
        val newLicenseKey = activity.appContainer().licenseRepository.prefs.getString("license_key") ?: ""
        val prefs = activity.appContainer().licenseRepository.prefs.preferences
        val storedKey = prefs.getString("local_data_owner_license_key", null)
        // A stored license key decides the question by itself. Only when no key is stored is the
        // stored owner compared, ignoring case: "Toko" and "toko" match, so nothing is wiped. When
        // neither value is stored, nothing is wiped.
        val shouldWipe = if (storedKey != null) {
            storedKey != newLicenseKey
        } else {
            val storedOwner = prefs.getString("local_data_owner", null)
            storedOwner != null && !storedOwner.equals(owner, ignoreCase = true)
        }

        // The early return leaves the owner unsaved and the screen unchanged. The positive
        // button's listener gets the owner, key and username so it can continue the login after
        // the wipe.
        if (shouldWipe) {
            val dialog = AlertDialogBuilder(activity)
            val params = dialog.params
            params.title = "Toko Berbeda Terdeteksi"
            params.message = "HP ini sebelumnya dipakai akun toko lain. Melanjutkan akan MENGHAPUS semua data produk, stok, pelanggan, transaksi, dan profil toko yang tersimpan di HP ini, lalu mulai bersih untuk akun \"$username\".\n\nKalau ini bukan yang dimaksud, batalkan dan gunakan HP/akun yang sesuai."
            params.cancelable = false
            dialog.setPositiveButton("Hapus & Lanjutkan", ResetDatabaseListener(activity, owner, newLicenseKey, username))
            dialog.setNegativeButton("Batal", SettingsDialogListener(3, activity))
            dialog.show()
            return
        }

        // The owner is saved before navigating, so the next login compares against this store.
        activity.appContainer().licenseRepository.saveLocalOwner(owner, newLicenseKey)
        activity.onLoggedIn(username)
        val isStaff = activity.appContainer().licenseRepository.isStaffRole()
        val nextActivity = if (isStaff) PosActivity::class.java else MainActivity::class.java
        // Clearing the task removes the login screen from the back stack, so Back cannot return to
        // it.
        val intent = Intent(activity, nextActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}

private suspend fun activateSyncForLogin(activity: LoginActivity, username: String, password: String) {
    activity.appContainer().syncService.activateSync(username, password)
}

/**
 * The launch block of the login form (AuthClickListener starts it with kind 1): signs in with the
 * typed credentials.
 */
class LoginCoroutine(
    private val activity: LoginActivity,
    private val username: String,
    private val password: String,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : LaunchBlock() {
    override suspend fun run() {
        performLogin(activity, username, password)
    }
}
