/*
 * Drives the login screen and the settings screen through Robolectric against a
 * KasirServerStandIn, checking server refusals, the form checks made before anything is sent, the
 * keep-or-wipe choice when a different store's data is on the device, and logout. Each test gets a
 * fresh server from startServer, whose baseUrl is published as the kasir.server.url system
 * property before any activity is launched, and stopServer closes it afterwards. Most tests launch
 * the launcher activity through login() and type into its fields with submit, which then waits
 * until an error message appears.
 */
package com.dormetec.kasir.ui.auth

import android.content.Intent
import app.auth.ResetDatabaseListener
import app.sync.SettingsClickListener
import app.sync.SettingsDialogListener
import com.dormetec.kasir.KasirApplication
import com.dormetec.kasir.awaitMain
import com.dormetec.kasir.launchLauncher
import com.dormetec.kasir.ui.settings.SettingsActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.KasirServerStandIn

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private lateinit var server: KasirServerStandIn

    @Before
    fun startServer() {
        // A new server per test, so no test sees what an earlier test sent.
        server = KasirServerStandIn()
        // Must be set before login() launches the activity, because the app reads the server
        // address from this property.
        System.setProperty("kasir.server.url", server.baseUrl)
    }

    @After
    fun stopServer() = server.close()

    /**
     * The launcher activity is expected to be LoginActivity; the cast fails the test if the app
     * starts somewhere else.
     */
    private fun login(): LoginActivity = launchLauncher() as LoginActivity

    /**
     * Fills each given field, taps the login or register button and returns the message shown.
     * Fields left out keep whatever text an earlier submit put in them.
     */
    private fun LoginActivity.submit(vararg fields: Pair<android.widget.EditText, String>): String {
        for ((field, text) in fields) field.setText(text)
        // Clearing the message first makes the wait below return only once this click has produced
        // a new message, not the one left by the previous submit.
        binding.errorText.text = ""
        binding.loginButton.performClick()
        // Local checks set the text at once; server replies arrive later, so the wait covers both
        // paths.
        awaitMain { binding.errorText.text.isNotEmpty() }
        return binding.errorText.text.toString()
    }

    @Test
    fun aLoginIsRefusedByTheServerAndTheFormIsUsableAgain() {
        val activity = login()
        val message = activity.submit(activity.binding.usernameInput to "toko", activity.binding.passwordInput to "rahasia1")
        assertEquals("Username/password salah.", message)
        // A refused login must not leave the activity marked as logged in.
        assertFalse(activity.isLoggedIn)
        // The button is disabled while a request is in flight, so it must come back once the
        // refusal arrives.
        assert(activity.binding.loginButton.isEnabled)
    }

    @Test
    fun theFormsCheckTheirFieldsBeforeAnythingIsSent() {
        val activity = login()
        // Only the username is filled, so the empty password is caught locally and no request
        // reaches the server.
        assertEquals("Username dan password wajib diisi", activity.submit(activity.binding.usernameInput to "toko"))
        // The toggle switches the form to registration, and the main button's label changes to
        // match.
        activity.binding.toggleModeButton.performClick()
        assertEquals("Daftar", activity.binding.loginButton.text.toString())
        val b = activity.binding
        // A five-character password is one short of the six that registration requires.
        assertEquals("Password minimal 6 karakter", activity.submit(b.passwordInput to "12345", b.confirmPasswordInput to "12345"))
        // Passwords of six characters pass the length check, but 123456 against 123457 fails the
        // confirmation match.
        assertEquals("Konfirmasi password tidak cocok", activity.submit(b.passwordInput to "123456", b.confirmPasswordInput to "123457"))
    }

    @Test
    fun aRegistrationIsRefusedByTheServer() {
        val activity = login()
        activity.binding.toggleModeButton.performClick()
        val b = activity.binding
        // Fills every registration field, name included, so the only thing left to refuse the
        // request is the server.
        val message = activity.submit(b.usernameInput to "toko", b.passwordInput to "rahasia1", b.confirmPasswordInput to "rahasia1", b.nameInput to "Toko Maju")
        assertEquals("Username/password salah.", message)
        // No user is recorded as registered when the server refuses.
        assertNull(activity.registeredUsername)
    }

    @Test
    fun aDifferentStoresDataIsKeptOnCancelAndWipedOnContinue() {
        val activity = login()
        val app = activity.application as KasirApplication
        // Saves a logged-in username directly in the license preferences, as if a login had just
        // succeeded.
        app.licenseRepository.prefs.putString("username", "toko")
        // Batal: the login is undone.
        SettingsDialogListener(3, activity).onClick(null, 0)
        assertNull(app.licenseRepository.getSavedUsername())
        assertEquals("Login dibatalkan.", activity.binding.errorText.text.toString())

        // Hapus & Lanjutkan: the database files go, the new owner is kept, and the app restarts.
        runBlocking { app.database.productDao().observeAll().first() }
        // A non-default store name, so the check after the wipe shows that store preferences were
        // reset and not merely left unset.
        app.storePreferences.prefs.edit().putString("store_name", "Toko Lama").commit()
        val db = activity.getDatabasePath("kasir.db")
        // The wipe ends by exiting the process; this security manager turns that exit into an
        // exception so the test JVM survives. Every other permission check is allowed through.
        val exit = object : SecurityManager() {
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
            override fun checkPermission(perm: java.security.Permission) = Unit
        }
        // The manager is installed only around the single call that exits, and the finally block
        // removes it even if the assertion inside fails.
        System.setSecurityManager(exit)
        try {
            ResetDatabaseListener(activity, "toko", "KEY-2", "Toko Maju").onClick(null, 0)
        } catch (e: SecurityException) {
            // Status 0 means the app exits normally after the wipe.
            assertEquals("exit 0", e.message)
        } finally {
            System.setSecurityManager(null)
        }
        assertFalse(db.exists())
        // The store name is back to its default, not the Toko Lama written above.
        assertEquals("Toko Saya", app.storePreferences.load().storeName)
        // The new owner is recorded as local_data_owner, so the same user will not be asked about
        // wiping again.
        assertEquals("toko", app.licenseRepository.prefs.getString("local_data_owner"))
        assertEquals("Toko Maju", activity.registeredName)
        // After the wipe the app restarts at the login screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLogoutForgetsTheUserAndTheSyncTokenAndReturnsToLogin() {
        // Builds SettingsActivity directly, without going through login, so the test sets the
        // stored username and sync token itself.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val app = settings.application as KasirApplication
        app.licenseRepository.prefs.putString("username", "toko")
        app.syncService.prefs.setSyncToken("token-1")
        // The listener built with (settings, 0) performs the logout.
        SettingsClickListener(settings, 0).onClick(null)
        assertNull(app.licenseRepository.getSavedUsername())
        assertNull(app.syncService.prefs.getString("sync_token"))
        // Logout opens the login screen and finishes the settings screen, so Back cannot return to
        // it.
        val next: Intent = shadowOf(settings).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assert(settings.isFinishing)
    }
}
