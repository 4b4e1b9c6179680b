/*
 * Tests the settings screens against KasirServerStandIn, a local server that is started before
 * each test and closed after it. Its base URL reaches the app through the kasir.server.url system
 * property. The sync, staff and licence tests store a username in the licence preferences and then
 * type a password. The server's replies decide the text shown: sync succeeds, while the staff and
 * licence calls are refused. Other tests cover the store profile, the auto-print switch carried
 * into a POS sale, sharing a backup through a chooser, and restoring one, where the app's exit on
 * success is intercepted by a SecurityManager.
 */
package com.dormetec.kasir.ui.settings

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.license.StaffAccount
import app.stock.deleteSale
import app.sync.SettingsDialogListener
import app.sync.SettingsResultHandler
import com.dormetec.kasir.KasirApplication
import com.dormetec.kasir.awaitMain
import com.dormetec.kasir.sell
import com.dormetec.kasir.stockedProduct
import androidx.room.useWriterConnection
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.KasirServerStandIn

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    /**
     * Each test gets a new server, so no server state carries over between tests.
     */
    private lateinit var server: KasirServerStandIn
    private val app get() = ApplicationProvider.getApplicationContext<KasirApplication>()

    @Before
    fun startServer() {
        server = KasirServerStandIn()
        // The property is set before any activity is built, so the app's requests go to this
        // server.
        System.setProperty("kasir.server.url", server.baseUrl)
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun syncAsksForThePasswordThenPushesTheChangesAndPullsThemBack() {
        // Only the password is typed later; the account name is stored here in advance.
        app.licenseRepository.prefs.putString("username", "toko")
        runBlocking { app.stockedProduct("Teh", 5000.0, 4.0, 3000.0) }
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("Sinkronisasi belum aktif.", activity.binding.tvSyncStatus.text.toString())
        firstSync(activity)
        // The product and its stock batch go out, and the server sends them back.
        assertEquals("Sinkron berhasil -- 2 data dikirim, 2 data diterima.", activity.binding.tvSyncStatus.text.toString())
        // A successful sync leaves a token in the sync preferences.
        assert(app.syncService.prefs.getString("sync_token") != null)

        // A fresh database (the rows gone) gets the product back from the server on a full resync.
        runBlocking {
            // Both tables are emptied, so the product can only come back from the server.
            app.database.useWriterConnection { connection ->
                connection.usePrepared("DELETE FROM stock_batches") { it.step() }
                connection.usePrepared("DELETE FROM products") { it.step() }
            }
        }
        // The resync succeeds without any dialog being answered, unlike the first sync.
        activity.binding.btnResync.performClick()
        awaitMain { activity.binding.tvSyncStatus.text.startsWith("Sinkron berhasil") }
        // single() fails unless exactly one product comes back.
        val back = runBlocking { app.database.productDao().observeAll().first() }.single()
        assertEquals("Teh", back.name)
        assertEquals(4.0, back.stockQtyCache, 0.0)
    }

    /** "Sinkron sekarang" with the account's password asked first; waits for its success. */
    private fun firstSync(activity: SettingsActivity) {
        activity.binding.btnSyncNow.performClick()
        // Idling lets the password dialog show before it is fetched as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val login = ShadowDialog.getLatestDialog() as AlertDialog
        // findInput returns the first EditText inside the dialog.
        findInput(login).setText("rahasia1")
        login.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { activity.binding.tvSyncStatus.text.startsWith("Sinkron berhasil") }
    }

    @Test
    fun aDeletedSalesReturnedStockSurvivesAPullOfItsBatch() {
        app.licenseRepository.prefs.putString("username", "toko")
        val tea = runBlocking { app.stockedProduct("Teh", 5000.0, 4.0, 3000.0) }
        // Selling 2 of 4 and then deleting the sale returns the stock to 4 before syncing. Pulling
        // the batch back from the server must not undo that return.
        runBlocking { app.stockDependencies.deleteSale(app.sell(tea, 2.0, 10000.0).id) }
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        firstSync(activity)
        assertEquals(4.0, runBlocking { app.database.productDao().findProductById(tea.id)!!.stockQtyCache }, 0.0)
    }

    /**
     * Searches depth-first from the dialog window's decor view and returns the first EditText
     * found. The !! fails the test when the dialog has none.
     */
    private fun findInput(dialog: AlertDialog): EditText {
        fun find(view: android.view.View): EditText? = when (view) {
            is EditText -> view
            is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(dialog.window!!.decorView)!!
    }

    @Test
    fun theStoreProfileIsSavedAndShownAgain() {
        val activity = Robolectric.buildActivity(StoreSettingsActivity::class.java).setup().get()
        // With nothing saved yet, the form shows the default name Toko Saya.
        assertEquals("Toko Saya", activity.binding.storeNameInput.text.toString())
        activity.binding.storeNameInput.setText("Warung Maju")
        // A blank footer note is stored as the default thank-you text, as the assertion below
        // checks.
        activity.binding.footerNoteInput.setText(" ")
        activity.binding.btnSave.performClick()
        // The profile is read straight from the preferences right after the click, so the save
        // must already be done by then.
        val profile = app.storePreferences.load()
        assertEquals("Warung Maju", profile.storeName)
        assertEquals("Terima kasih telah berbelanja!", profile.footerNote)
        // A fresh activity reads the saved profile back into the form.
        val again = Robolectric.buildActivity(StoreSettingsActivity::class.java).setup().get()
        assertEquals("Warung Maju", again.binding.storeNameInput.text.toString())
    }

    @Test
    fun theStaffListNeedsTheOwnersPasswordAndTheServerRefusesIt() {
        app.licenseRepository.prefs.putString("username", "toko")
        val activity = Robolectric.buildActivity(StaffActivity::class.java).setup().get()
        activity.binding.passwordInput.setText("rahasia1")
        activity.binding.verifyButton.performClick()
        // While checking, the button is disabled and the status reads Memeriksa...; the wait ends
        // only once both have changed.
        awaitMain { activity.binding.verifyButton.isEnabled && activity.binding.verifyStatusText.text.isNotEmpty() && activity.binding.verifyStatusText.text != "Memeriksa..." }
        // The server refuses the list, so the refusal message shows.
        assertEquals("Gagal memuat daftar staf.", activity.binding.verifyStatusText.text.toString())
        // The staff section stays hidden after the refusal.
        assertEquals(android.view.View.GONE, activity.binding.layoutStaff.visibility)
    }

    @Test
    fun addingSwitchingAndDeletingStaffShowTheServersRefusal() {
        app.licenseRepository.prefs.putString("username", "toko")
        val activity = Robolectric.buildActivity(StaffActivity::class.java).setup().get()
        // Behind the owner's check: the list was opened with this password.
        activity.ownerToken = "rahasia1"
        activity.binding.staffUsernameInput.setText("kasir1")
        activity.binding.staffPasswordInput.setText("12345")
        activity.binding.addStaffButton.performClick()
        // A five-character password fails the local check before any request is made; at least six
        // characters are needed.
        assertEquals("Username wajib diisi & password minimal 6 karakter", activity.binding.addStaffStatusText.text.toString())
        activity.binding.staffPasswordInput.setText("123456")
        activity.binding.addStaffButton.performClick()
        // A six-character password passes locally and reaches the server, which refuses it.
        awaitMain { activity.binding.addStaffButton.isEnabled && activity.binding.addStaffStatusText.text.toString() == "Gagal." }

        // A listed account's row offers switching its login off and deleting it.
        activity.showStaff(2, listOf(StaffAccount("kasir1", "active", "2026-12-01")))
        // Option 0 switches the account's login off and option 1 deletes it. Both should end in
        // the server's refusal toast.
        for (option in 0..1) {
            // Resetting toasts makes the wait below match only this round's toast, not the
            // previous round's.
            org.robolectric.shadows.ShadowToast.reset()
            // The last child of layoutStaff is taken as the account row that showStaff added.
            activity.binding.layoutStaff.getChildAt(activity.binding.layoutStaff.childCount - 1).performClick()
            val options = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            assertEquals(listOf("Nonaktifkan Login", "Hapus Akun"), (0..1).map { options.listView.adapter.getItem(it) })
            options.listView.performItemClick(null, option, 0)
            // Deleting asks once more.
            if (option == 1) (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            awaitMain { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Gagal." }
        }
    }

    @Test
    fun theAutoPrintSwitchIsKeptAndTheNextSalePrints() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Auto-print starts off. One click turns it on, and a new activity reads it back as on,
        // which shows the setting was stored.
        assertEquals(false, settings.binding.switchAutoPrint.isChecked)
        settings.binding.switchAutoPrint.performClick()
        assertEquals(true, Robolectric.buildActivity(SettingsActivity::class.java).setup().get().binding.switchAutoPrint.isChecked)

        // The sale after it prints at once: with no printer bonded, the print says so.
        runBlocking { app.stockedProduct("Teh", 5000.0, 4.0, 3000.0) }
        // The POS screen then sells the one stocked product: tap it into the cart, pay, and
        // confirm.
        val pos = Robolectric.buildActivity(com.dormetec.kasir.ui.pos.PosActivity::class.java).setup().get()
        awaitMain { pos.binding.productList.childCount == 1 }
        pos.binding.productList.getChildAt(0).performClick()
        awaitMain { pos.cartItems.size == 1 }
        pos.binding.btnPay.performClick()
        val payment = ShadowDialog.getLatestDialog() as AlertDialog
        // Idling after fetching the payment dialog lets it finish showing before its positive
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        payment.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Tidak ada printer Bluetooth terpasang" }
    }

    @Test
    fun aBackupIsSharedToAnotherApp() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        com.dormetec.kasir.forgetFileProviderRoots()
        runBlocking { app.stockedProduct("Kopi", 8000.0, 1.0, 5000.0) }
        activity.binding.btnBackup.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Calls the backup dialog's listener directly with item 1, the choice that shares the
        // backup.
        SettingsDialogListener(0, activity).onClick(ShadowDialog.getLatestDialog(), 1)
        // If no activity was started, the latest toast text becomes the failure message.
        val chooser = shadowOf(activity).nextStartedActivity ?: throw AssertionError(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals("application/octet-stream", send.type)
        val uri = send.getParcelableExtra<android.net.Uri>(android.content.Intent.EXTRA_STREAM)!!
        // The URI comes from the app's FileProvider. Its last path segment is the file's name
        // inside the backup folder of the external files directory.
        assertEquals("com.dormetec.kasir.fileprovider", uri.authority)
        // The shared file is a copy of the database with its rows.
        val backup = java.io.File(java.io.File(app.getExternalFilesDir(null), "backup"), uri.lastPathSegment!!)
        // Opening the copy read-only and finding Kopi in it shows the backup holds the rows
        // written before it.
        android.database.sqlite.SQLiteDatabase.openDatabase(backup.path, null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY).use { copy ->
            copy.rawQuery("SELECT name FROM products", null).use { assertEquals(true, it.moveToFirst()); assertEquals("Kopi", it.getString(0)) }
        }
    }

    @Test
    fun aPickedBackupReplacesTheDatabaseAndTheAppRestarts() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        runBlocking { app.stockedProduct("Kopi", 8000.0, 1.0, 5000.0) }
        // The copy is taken while only Kopi exists. Teh is added afterwards, so the live database
        // holds two products and the backup one.
        val backup = java.io.File(app.cacheDir, "lama.kasirbak")
        app.getDatabasePath("kasir.db").copyTo(backup)
        runBlocking { app.stockedProduct("Teh", 5000.0, 1.0, 3000.0) }
        // A backup whose read fails partway leaves the database whole and open.
        val broken = android.net.Uri.parse("content://backup/rusak")
        // The stream delivers the whole backup and then throws on the next read, a failure that
        // comes after data has already been read.
        shadowOf(app.contentResolver).registerInputStream(broken, java.io.SequenceInputStream(backup.inputStream(), object : java.io.InputStream() {
            override fun read(): Int = throw java.io.IOException("read failed")
        }))
        SettingsResultHandler(activity, 0).onActivityResult(broken)
        assertEquals("Restore gagal. Pastikan file backup valid.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // The file still holds both products, and Room still answers queries, so the failed
        // restore neither replaced the database nor left it closed.
        android.database.sqlite.SQLiteDatabase.openDatabase(app.getDatabasePath("kasir.db").path, null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT COUNT(*) FROM products", null).use { it.moveToFirst(); assertEquals(2, it.getInt(0)) }
        }
        assertEquals(2, runBlocking { app.database.productDao().observeAll().first().size })
        // A successful restore ends with an exit call. This manager turns exit into a
        // SecurityException so the test JVM keeps running, and it allows every other permission
        // check.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
            override fun checkPermission(perm: java.security.Permission) = Unit
        })
        try {
            SettingsResultHandler(activity, 0).onActivityResult(android.net.Uri.fromFile(backup))
        } catch (e: SecurityException) {
            // The restart exits with status 0.
            assertEquals("exit 0", e.message)
        } finally {
            // The manager is removed in finally so it never outlives this test.
            System.setSecurityManager(null)
        }
        // The database file now has the backup's size, which shows it was replaced.
        assertEquals(backup.length(), app.getDatabasePath("kasir.db").length())
        assertEquals("Restore berhasil. Aplikasi akan dimuat ulang.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aLicenceKeyIsRefusedByTheServer() {
        app.licenseRepository.prefs.putString("username", "toko")
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        activity.binding.btnActivateLicense.performClick()
        // An empty key and password are refused locally, before any request is made.
        assertEquals("License Key dan password wajib diisi", activity.binding.tvLicenseStatus.text.toString())
        activity.binding.etLicenseKey.setText("KEY-1")
        activity.binding.etDeviceId.setText("rahasia1")
        activity.binding.btnActivateLicense.performClick()
        // The button is enabled again once the request has finished.
        awaitMain { activity.binding.btnActivateLicense.isEnabled }
        assertEquals("Username/password salah.", activity.binding.tvLicenseStatus.text.toString())
    }
}
