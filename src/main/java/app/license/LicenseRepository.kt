/*
 * Keeps the device's license and login session in PrefsStore and keeps it in step with a license
 * server through LicenseApi. The login, registration and redemption calls write the key, status,
 * expiry, device limit and check time on success. getLicenseStatus and checkLicense read those
 * keys back, so a successful login or registration must come first or both report NOT_ACTIVATED.
 * The staff calls act as the saved username, and every failure becomes a message or Result instead
 * of a thrown exception.
 */
package app.license

import com.dormetec.kasir.license.StaffListResponse
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import io.ktor.client.plugins.ResponseException

/**
 * deviceId is sent with every license check, redemption, login and registration, and connectivity
 * is consulted only by getLicenseStatus.
 */
class LicenseRepository(


    val prefs: PrefsStore,

    private val deviceId: String,

    // Reports whether the device currently has a network connection.
    private val connectivity: () -> Boolean

) {

    /**
     * Ignoring unknown keys lets the staff list decode even when the server adds fields that
     * StaffListResponse does not declare.
     */
    private val json = Json { ignoreUnknownKeys = true }



    // The system property kasir.server.url points a run or a test at another server, such as
    // the stand-in on this machine.
    private val api = LicenseApi(System.getProperty("kasir.server.url") ?: "https://license-server.example/", 0)



    /**
     * When no role has been stored the user counts as owner, so a fresh install or a session saved
     * without a role returns false.
     */
    fun isStaffRole(): Boolean = (prefs.getString("role") ?: "owner") == "staff"



    /** Checks cached status only (no network). */

    fun getLicenseStatus(): LicenseStatus {

        // The logged-in flag gates everything, so after logout the cached status is ignored even
        // though it stays stored.
        if (!prefs.sharedPreferences.getBoolean("is_logged_in", false)) return LicenseStatus.NOT_ACTIVATED

        // A cached status must exist before connectivity is even asked, so a logged-in user with
        // no status is NOT_ACTIVATED online or offline.
        val cached = prefs.sharedPreferences.getString("last_status", null) ?: return LicenseStatus.NOT_ACTIVATED

        if (!connectivity()) {

            // Offline: only a revoked license is reported as such, everything else gets grace
            val offline = prefs.getString("last_status") ?: return LicenseStatus.NOT_ACTIVATED

            // Example: cached "expired" while offline gives OFFLINE_GRACE, while cached "revoked"
            // stays REVOKED.
            return if (offline == "revoked") LicenseStatus.REVOKED

                else LicenseStatus.OFFLINE_GRACE

        }

        // Any value other than the three known ones, including one the server invents later, maps
        // to INVALID.
        return when (cached) {

            "active" -> LicenseStatus.ACTIVE

            "expired" -> LicenseStatus.EXPIRED

            "revoked" -> LicenseStatus.REVOKED

            else -> LicenseStatus.INVALID

        }

    }



    /** Re-verifies with the server, falling back to the cached status on errors. */

    suspend fun checkLicense(): LicenseStatus {

        if (!prefs.sharedPreferences.getBoolean("is_logged_in", false)) return LicenseStatus.NOT_ACTIVATED

        // A missing or blank key ends the check before any request, so no server call is made for
        // an unregistered session.
        val key = prefs.sharedPreferences.getString("license_key", null) ?: return LicenseStatus.NOT_ACTIVATED

        if (key.isBlank()) return LicenseStatus.NOT_ACTIVATED

        return try {

            val res = api.checkLicense(key, deviceId, "kasir-android")

            // The raw server status is stored before mapping, so the next offline or failed check
            // falls back to exactly what the server last said.
            prefs.putString("last_status", res.status)

            prefs.putString("expires_at", res.expiresAt)

            prefs.saveMaxDevices(res.maxDevices)

            prefs.putString("last_check_at", System.currentTimeMillis().toString())

            // Same mapping as getLicenseStatus, kept separately here for the fresh server answer.
            when (res.status) {

                "active" -> LicenseStatus.ACTIVE

                "expired" -> LicenseStatus.EXPIRED

                "revoked" -> LicenseStatus.REVOKED

                else -> LicenseStatus.INVALID

            }

        } catch (e: Exception) {

            // offline grace uses cached status
            val cached = prefs.getString("last_status")

            // Any exception lands here, whether from the network or from reading the response.
            // Example: cached "active" and a timeout give OFFLINE_GRACE, and no cached value gives
            // NOT_ACTIVATED.
            if (cached == null) LicenseStatus.NOT_ACTIVATED

            else if (cached == "revoked") LicenseStatus.REVOKED

            else LicenseStatus.OFFLINE_GRACE

        }

    }



    suspend fun activateLicense(licenseKey: String, password: String): AuthResult {

        // Redemption needs the username saved at login, so it fails with a re-login message when
        // no session exists.
        val savedUser = getSavedUsername()

            ?: return AuthResult(false, "Sesi login tidak valid, silakan login ulang.", null, null, null)

        return try {

            val res = api.redeemLicense(savedUser, password, licenseKey, deviceId, "kasir-android")

            // Both conditions must hold: a success flag with any status other than "active" is
            // still reported as a failure, and nothing is stored.
            if (res.success && res.status == "active") {

                prefs.putString("license_key", licenseKey)

                prefs.putString("last_status", "active")

                prefs.putString("expires_at", res.expiresAt)

                prefs.saveMaxDevices(res.maxDevices)

                prefs.putString("last_check_at", System.currentTimeMillis().toString())

                AuthResult(true, res.message, licenseKey, res.expiresAt, null)

            } else {

                AuthResult(false, messageForStatus(res.status, res.message), null, null, null)

            }

        } catch (e: Exception) {

            AuthResult(false, errorMessage(e), null, null, null)

        }

    }



    /**
     * Only the flag and username are cleared. The license key, status, role and owner stay, and
     * only the flag and username have to be set again by saveUserInfo on the next login.
     */
    fun logout() {

        prefs.sharedPreferences.edit().putBoolean("is_logged_in", false).apply()

        prefs.sharedPreferences.edit().remove("username").apply()

    }



    /** Login using only username/password (no license key needed). */

    suspend fun loginWithCredentials(username: String, password: String): AuthResult {

        return try {

            val res = api.login(username, password, deviceId, "kasir-android")

            if (res.success && res.status == "active") {

                // Example: a staff login answered with ownerUsername "toko1" and username "kasir2"
                // stores username "kasir2", owner "toko1", and returns "toko1" for display.
                val displayUser = res.ownerUsername ?: res.username ?: username

                // A login response without a key stores an empty string, which later makes
                // checkLicense return NOT_ACTIVATED without calling the server.
                saveUserInfo(

                    username = res.username ?: username,

                    role = res.role,

                    ownerUsername = displayUser,

                    licenseKey = res.licenseKey ?: "",

                    maxDevices = res.maxDevices,

                    expiresAt = res.expiresAt

                )

                AuthResult(true, "Login berhasil", null, null, displayUser)

            } else {

                AuthResult(false, messageForStatus(res.status, res.message), null, null, null)

            }

        } catch (e: Exception) {

            AuthResult(false, errorMessage(e), null, null, null)

        }

    }



    suspend fun editStaff(ownerUsername: String, adminPassword: String, newRole: String): StaffActionResult {

        // The saved username is passed to the API first as the acting account, ahead of the target
        // owner name.
        val savedUser = getSavedUsername() ?: return StaffActionResult("Sesi login tidak valid.", false)

        return try {

            val res = api.createStaff(savedUser, ownerUsername, adminPassword, newRole)

            // A blank server message is replaced by a generic one chosen from the success flag.
            StaffActionResult(res.message.ifBlank { if (res.success) "Berhasil." else "Gagal." }, res.success)

        } catch (e: Exception) { StaffActionResult(errorMessage(e), false) }

    }



    suspend fun resetStaffPassword(ownerUsername: String, adminPassword: String): StaffActionResult {

        val savedUser = getSavedUsername() ?: return StaffActionResult("Sesi login tidak valid.", false)

        return try {

            val res = api.deleteStaff(savedUser, ownerUsername, adminPassword)

            StaffActionResult(res.message.ifBlank { if (res.success) "Berhasil." else "Gagal." }, res.success)

        } catch (e: Exception) { StaffActionResult(errorMessage(e), false) }

    }



    /** List all staff for the logged-in owner, together with the staff limit. */

    // Under its plain JVM name, the one app.license.SerializableResultContinuation resumes.
    @JvmName("listStaff")
    suspend fun listStaff(adminPassword: String): Result<Pair<Int, List<StaffAccount>>> {

        // The owner is taken from the saved session rather than from the caller.
        val ownerUsername = getSavedUsername()

            ?: return Result.failure(IllegalStateException("Sesi login tidak valid."))

        return try {

            val raw = api.listStaff(ownerUsername, adminPassword)

            val body = try {

                json.decodeFromString(StaffListResponse.serializer(), raw)

            } catch (f: SerializationException) {

                // This return leaves listStaff directly with a format error, so the outer catch
                // never rewrites it. The raw body is cut to 300 characters to keep the message
                // short.
                return Result.failure(Exception("Respons server tidak sesuai format: ${raw.take(300)}"))

            }

            if (body.success) {

                // The result pairs the server's staff limit with the accounts, keeping only
                // username, status and creation time.
                Result.success(Pair(body.maxStaff, body.staff.map {

                    StaffAccount(it.username, it.status, it.createdAt)

                }))

            } else {

                Result.failure(Exception(body.message.ifBlank { "Gagal memuat daftar staf." }))

            }

        } catch (e: Exception) { Result.failure(Exception(errorMessage(e))) }

    }



    // ── Local helpers ──────────────────────────────────────────────



    fun getSavedUsername(): String? = prefs.getString("username")



    /**
     * Stores which owner and key the local data belongs to, in keys separate from the session ones
     * that logout and saveUserInfo touch.
     */
    fun saveLocalOwner(ownerUsername: String, licenseKey: String) {

        prefs.putString("local_data_owner", ownerUsername)

        prefs.putString("local_data_owner_license_key", licenseKey)

        prefs.sharedPreferences.edit().commit()

    }

    suspend fun addStaff(ownerUsername: String, staffUsername: String, rawPassword: String): StaffActionResult {

        val staffUser = getSavedUsername() ?: return StaffActionResult("Sesi login tidak valid.", false)

        return try {

            val res = api.toggleStaff(staffUser, ownerUsername, staffUsername, rawPassword)

            StaffActionResult(res.message.ifBlank { if (res.success) "Berhasil." else "Gagal." }, res.success)

        } catch (e: Exception) { StaffActionResult(errorMessage(e), false) }

    }



    suspend fun registerOwner(username: String, password: String, licenseKey: String): AuthResult {

        return try {

            val res = api.registerLicense(username, password, licenseKey, deviceId, "kasir-android")

            // As with login, only an active result saves the session, here always with role
            // "owner".
            if (res.success && res.status == "active") {

                saveUserInfo(

                    username = res.username ?: username,

                    role = "owner",

                    ownerUsername = res.username ?: username,

                    licenseKey = res.licenseKey ?: "",

                    maxDevices = res.maxDevices,

                    expiresAt = res.expiresAt

                )

                AuthResult(true, res.message, res.licenseKey, res.expiresAt, res.username ?: username)

            } else {

                AuthResult(false, messageForStatus(res.status, res.message), null, null, null)

            }

        } catch (e: Exception) {

            AuthResult(false, errorMessage(e), null, null, null)

        }

    }



    /** Stores the logged-in session and marks it as active. */

    fun saveUserInfo(

        maxDevices: Int,

        licenseKey: String,

        username: String,

        expiresAt: String?,

        role: String?,

        ownerUsername: String

    ) {

        prefs.putString("license_key", licenseKey)

        prefs.putString("username", username)

        prefs.sharedPreferences.edit().putBoolean("is_logged_in", true).apply()

        prefs.putString("last_status", "active")

        prefs.putString("expires_at", expiresAt)

        prefs.saveMaxDevices(maxDevices)

        prefs.putString("role", role)

        prefs.putString("owner_username", ownerUsername)

        prefs.putString("last_check_at", System.currentTimeMillis().toString())

    }



    companion object {

        /**
         * Statuses without a fixed text fall back to the server message, and then to a generic
         * one. Example: "revoked" with an empty message yields the text about use on another
         * device.
         */
        private fun messageForStatus(status: String, default: String) = when (status) {

            "not_found" -> "License Key tidak ditemukan."

            "expired" -> "Trial/langganan sudah berakhir."

            "revoked" -> default.ifBlank { "License sudah dipakai di perangkat lain." }

            "username_taken" -> "Username sudah dipakai, coba username lain."

            "invalid_input" -> default.ifBlank { "Isian belum lengkap/valid." }

            "already_activated" -> "License Key ini sudah pernah dipakai."

            "invalid_credentials" -> "Username/password salah."

            else -> default.ifBlank { "Gagal, coba lagi." }

        }



        /**
         * Known network and HTTP failures get specific texts. Any other exception shows its class
         * name and message, with "Exception" used when the class has no simple name.
         */
        internal fun errorMessage(e: Exception): String = when (e) {

            is ResponseException -> "Server menolak permintaan (kode HTTP ${e.response.status.value}). Kemungkinan diblokir firewall/keamanan hosting."

            is UnknownHostException -> "Tidak bisa terhubung ke internet (DNS gagal). Cek koneksi Anda."

            is SocketTimeoutException -> "Server tidak merespons (timeout). Coba lagi beberapa saat."

            is SSLException -> "Gagal membuat koneksi aman (SSL) ke server: ${e.message}"

            else -> "Gagal terhubung ke server (${e::class.simpleName ?: "Exception"}: ${e.message})."

        }

    }

}
