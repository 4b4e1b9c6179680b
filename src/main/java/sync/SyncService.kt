package sync

import app.license.LicenseApi
import app.license.LicenseRepository
import app.license.PrefsStore
import auth.AuthSession
import com.dormetec.kasir.data.AppDatabase

/**
 * Syncs the local database with the server's kasir-sync endpoints under a session token kept in
 * the sync preferences.
 */
class SyncService(
    private val database: AppDatabase,
    @JvmField val prefs: PrefsStore,
    private val session: AuthSession,
) {
    private val api = LicenseApi(System.getProperty("kasir.server.url") ?: "https://license-server.example/", 1)

    /**
     * Opens a sync session for the account and keeps its token. Returns null on success, else the
     * message to show.
     */
    suspend fun activateSync(username: String, password: String): String? = try {
        val res = api.syncSession(username, password)
        if (res.success && res.token != null) {
            prefs.setSyncToken(res.token)
            null
        } else {
            res.message
        }
    } catch (e: Exception) {
        LicenseRepository.errorMessage(e)
    }
}
