package app.sync

import app.coroutine.LaunchBlock
import com.dormetec.kasir.ui.settings.SettingsActivity
import kotlin.coroutines.Continuation

/**
 * The launch block of the settings screen's licence key and sync login: kind 1 activates the
 * licence key, any other kind activates sync.
 */
class LicenseStatusCoroutine(
    private val activity: SettingsActivity,
    private val licenseKey: String,
    private val deviceId: String,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : LaunchBlock() {

    override suspend fun run() {
        if (kind == 1) handleActivateLicense() else handleActivate()
    }

    suspend fun handleActivateLicense() {
        val licenseRepository = activity.appContainer().licenseRepository
        val result = licenseRepository.activateLicense(licenseKey, deviceId)
        // The button is re-enabled whatever the outcome, but the key and device fields are cleared
        // only on success, so a failed attempt leaves the input in place.
        activity.binding.btnActivateLicense.isEnabled = true
        activity.binding.tvLicenseStatus.text = result.message
        if (result.success) {
            activity.binding.etLicenseKey.text.clear()
            activity.binding.etDeviceId.text.clear()
        }
    }

    suspend fun handleActivate() {
        val syncRepository = activity.appContainer().syncService
        val result = syncRepository.activateSync(licenseKey, deviceId)
        // A null result is handed back to the activity; any text is shown as the sync status.
        if (result == null) {
            activity.onSyncActivated()
        } else {
            activity.binding.btnSyncNow.isEnabled = true
            activity.binding.tvSyncStatus.text = result
        }
    }
}
