/*
 * Robolectric tests of the receipt preview dialog. Each test sells through the test helpers,
 * starts MainActivity, taps the single recent sale and presses a print or share button. Printing
 * is received by loopback server sockets on port 9100 or by a bonded Robolectric Bluetooth device.
 * Each print test waits until the sale's invoice number appears in the bytes received. The PDF
 * test runs with PdfEngineStandIn shadowing PdfDocument.
 */
package com.dormetec.kasir.receipt

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.room.useWriterConnection
import app.model.Customer
import app.share.PrinterSettings
import app.share.PrinterUuids
import app.stock.CartLine
import app.stock.saveSaleLauncher
import com.dormetec.kasir.KasirApplication
import com.dormetec.kasir.R
import com.dormetec.kasir.awaitMain
import com.dormetec.kasir.forgetFileProviderRoots
import com.dormetec.kasir.sell
import com.dormetec.kasir.shownDialog
import com.dormetec.kasir.stockedProduct
import com.dormetec.kasir.ui.MainActivity
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReceiptPreviewTest {
    /**
     * The application under test must be KasirApplication, whose database, settings and
     * dependencies the tests use directly.
     */
    private val app = ApplicationProvider.getApplicationContext<KasirApplication>()

    /** The dashboard's latest sale, opened in the receipt preview. */
    private fun preview(): Pair<MainActivity, AlertDialog> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The row appears only after the data loads. Tapping it before its click listener is
        // attached would open nothing.
        awaitMain { activity.binding.layoutRecentSales.childCount == 1 && activity.binding.layoutRecentSales.getChildAt(0).hasOnClickListeners() }
        activity.binding.layoutRecentSales.getChildAt(0).performClick()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The activity is returned with the dialog because the share tests read the intent it
        // started.
        return activity to ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun theReceiptIsPrintedOnTheSavedWifiPrinter() {
        val sale = runBlocking { app.sell(app.stockedProduct("Teh", 5000.0, 4.0, 3000.0), 2.0, 10000.0) }
        // The printer stand-in: a raw-port listener on this machine, keeping what it is sent.
        val printer = ServerSocket(9100, 1, InetAddress.getLoopbackAddress())
        var received = ByteArray(0)
        // Takes one connection and reads it to end of stream, so the thread ends only after the
        // app closes its side.
        val reader = thread { printer.accept().use { received = it.getInputStream().readBytes() } }
        try {
            (app.printerSettings.value as PrinterSettings).preferences.edit().putString("wifi_printer_ip", "127.0.0.1").commit()
            val (_, dialog) = preview()
            dialog.findViewById<Button>(R.id.btnPrintWifi)!!.performClick()
            // Runs the main looper so the dialog opened by the button is showing before its
            // confirm button is pressed.
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            awaitMain { !reader.isAlive }
        } finally {
            // Closed in finally so port 9100 is free for the next test even if an assertion
            // failed.
            printer.close()
        }
        // ISO-8859-1 maps every byte to one character, so printer control bytes cannot break the
        // decoding of the text around them.
        assertTrue(String(received, Charsets.ISO_8859_1).contains(sale.invoiceNo))
    }

    @Test
    fun theScanListsThePrinterOnTheSweptNetworkAndPrintsOnIt() {
        val sale = runBlocking { app.sell(app.stockedProduct("Teh", 5000.0, 4.0, 3000.0), 1.0, 5000.0) }
        // The sweep covers 127.0.0.0/24, where the printer stand-in listens on .5.
        System.setProperty("kasir.printer.scan.address", "127.0.0.1")
        val printer = ServerSocket(9100, 300, InetAddress.getByName("127.0.0.5"))
        try {
            val (_, dialog) = preview()
            dialog.findViewById<Button>(R.id.btnPrintWifi)!!.performClick()
            val ipDialog = shownDialog()
            ipDialog.findViewById<Button>(R.id.btnScan)!!.performClick()
            val found = ipDialog.findViewById<LinearLayout>(R.id.containerFound)!!
            awaitMain { found.childCount > 0 }
            // Each found host is a button labelled with its address, and the expected list holds
            // just this socket's address.
            assertEquals(listOf("127.0.0.5"), (0 until found.childCount).map { (found.getChildAt(it) as Button).text.toString() })
            found.getChildAt(0).performClick()
            var received = ByteArray(0)
            // The sweep's own probe connects first and sends nothing; the print follows.
            val reader = thread { while (received.isEmpty()) printer.accept().use { received = it.getInputStream().readBytes() } }
            ipDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Confirming closes the address dialog at once, before the print has been received.
            assertFalse(ipDialog.isShowing)
            awaitMain { !reader.isAlive }
            assertTrue(String(received, Charsets.ISO_8859_1).contains(sale.invoiceNo))
        } finally {
            printer.close()
            System.clearProperty("kasir.printer.scan.address")
        }
    }

    @Test
    fun printingWithoutAPrinterSaysWhatIsMissing() {
        // No printer address is stored and no Bluetooth device is bonded.
        runBlocking { app.sell(app.stockedProduct("Teh", 5000.0, 4.0, 3000.0), 1.0, 5000.0) }
        val (_, dialog) = preview()
        dialog.findViewById<Button>(R.id.btnPrintWifi)!!.performClick()
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("IP printer wajib diisi", ShadowToast.getTextOfLatestToast())
        // With these permissions granted, the Bluetooth button gets past the permission check and
        // reports the empty bonded list.
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.BLUETOOTH_SCAN)
        dialog.findViewById<Button>(R.id.btnPrintBluetooth)!!.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "Tidak ada printer Bluetooth terpasang" }
    }

    @Test
    fun theReceiptGoesToTheCustomersWhatsappNumber() {
        runBlocking {
            val tea = app.stockedProduct("Teh", 5000.0, 4.0, 3000.0)
            // The phone 0812-345 becomes 62812345 in the link checked below: the dash is dropped
            // and the leading 0 is replaced by 62.
            val budi = app.database.customerDao().insert(Customer(0L, "Budi", "0812-345", "", "", 1L, null, 1L, false))
            // The sale is saved with budi as its customer, on the writer connection, so the
            // preview has his number to send to.
            app.database.useWriterConnection {
                app.stockDependencies.saveSaleLauncher(it, listOf(CartLine(tea.id, tea.name, 1.0, 5000.0)), budi, 5000.0, "cash", null)
            }
        }
        val (activity, dialog) = preview()
        dialog.findViewById<Button>(R.id.btnShareWhatsapp)!!.performClick()
        var sent: Intent? = null
        // nextStartedActivity gives null until the button's work has started an activity, so the
        // loop polls it.
        awaitMain { sent = shadowOf(activity).nextStartedActivity; sent != null }
        assertEquals(Intent.ACTION_VIEW, sent!!.action)
        assertEquals("com.whatsapp", sent!!.`package`)
        assertTrue(sent!!.data.toString().startsWith("https://wa.me/62812345?text="))
    }

    @Test
    @Config(shadows = [PdfEngineStandIn::class])
    fun theReceiptIsSharedToOtherAppsAsPdf() {
        forgetFileProviderRoots()
        val sale = runBlocking { app.sell(app.stockedProduct("Teh", 5000.0, 4.0, 3000.0), 1.0, 5000.0) }
        val (activity, dialog) = preview()
        dialog.findViewById<Button>(R.id.btnShareOther)!!.performClick()
        var sent: Intent? = null
        awaitMain { sent = shadowOf(activity).nextStartedActivity; sent != null }
        // The started intent carries the actual share in EXTRA_INTENT, as a chooser does.
        val share = sent!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/pdf", share.type)
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        assertTrue(uri.toString().endsWith(sale.invoiceNo + ".pdf"))
        // The file content is written by PdfEngineStandIn and shows that one page was finished.
        assertEquals("pages: 1", java.io.File(app.getExternalFilesDir("receipts"), sale.invoiceNo + ".pdf").readText())
    }

    @Test
    fun theReceiptIsPrintedOnTheBondedBluetoothPrinter() {
        val sale = runBlocking { app.sell(app.stockedProduct("Teh", 5000.0, 4.0, 3000.0), 1.0, 5000.0) }
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.BLUETOOTH_SCAN)
        // The printer stand-in: a bonded device whose socket keeps what it is sent.
        val adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter()
        val device = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(adapter).setBondedDevices(setOf(device))
        // The socket's output is mirrored into sink, which the reader thread drains into received.
        val socket = device.createRfcommSocketToServiceRecord(PrinterUuids.SPP_UUID)
        val sink = shadowOf(socket).outputStreamSink
        val received = java.io.ByteArrayOutputStream()
        // Reads until end of stream or an IOException. The interrupt below also ends the wait.
        val reader = thread {
            val buffer = ByteArray(1024)
            try {
                while (true) {
                    val n = sink.read(buffer)
                    if (n < 0) break
                    received.write(buffer, 0, n)
                }
            } catch (e: java.io.IOException) {
            }
        }
        val (_, dialog) = preview()
        dialog.findViewById<Button>(R.id.btnPrintBluetooth)!!.performClick()
        // Polls until the invoice number shows up in the bytes read so far.
        awaitMain { String(received.toByteArray(), Charsets.ISO_8859_1).contains(sale.invoiceNo) }
        reader.interrupt()
    }
}

/** The device's PDF engine in the test (Robolectric has none): the file it writes counts the pages it was given. */
@Implements(android.graphics.pdf.PdfDocument::class)
class PdfEngineStandIn {
    /**
     * Counts the pages finished on this document. Each PdfDocument gets its own shadow, so the
     * count starts at zero per document.
     */
    private var pages = 0

    /**
     * The handle returned here is passed back into the other shadowed methods, and none of them
     * uses it.
     */
    @Implementation
    protected fun nativeCreateDocument() = 1L

    @Implementation
    protected fun nativeFinishPage(document: Long) {
        pages++
    }

    /**
     * Ignores the chunk buffer and writes only the page count, which the PDF test reads back from
     * the saved file.
     */
    @Implementation
    protected fun nativeWriteTo(document: Long, out: java.io.OutputStream, chunk: ByteArray) = out.write("pages: $pages".toByteArray())

    @Implementation
    protected fun nativeClose(document: Long) = Unit

    companion object {
        /** The page draws on a canvas of Robolectric's own. */
        @JvmStatic
        @Implementation
        protected fun nativeStartPage(document: Long, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int) =
            org.robolectric.util.ReflectionHelpers.callInstanceMethod<Long>(android.graphics.Canvas(), "getNativeCanvasWrapper")
    }
}
