/*
 * Runs ReceiptImageSaver under Robolectric on four receipt lines. It checks that the saver returns
 * a content Uri for INV-1.png, that the file lands in the app's external receipts directory, and
 * that it decodes as a non-empty bitmap.
 */
package app.share

import android.graphics.BitmapFactory
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import android.net.Uri
import app.pos.cart.ReceiptImageSaver
import app.receipt.ReceiptRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.dormetec.kasir.forgetFileProviderRoots
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReceiptImageTest {
    @Test
    @Suppress("UNCHECKED_CAST")
    fun theReceiptIsSavedAsAPngSharedThroughTheFileProvider() = runBlocking {
        // FileProvider caches its roots statically. Clearing the cache makes it resolve this
        // test's own external files directory instead of one left from an earlier test.
        forgetFileProviderRoots()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val lines = arrayListOf(SeparatorLine.DOUBLE_LINE, CenterText("Toko Maju", true), TwoColumnLine(false, "No", "INV-1"), SeparatorLine.DASHED_LINE)
        // The saver object is itself the coroutine body, so it is cast to a suspend lambda and run
        // with this runBlocking scope as its receiver.
        val save = ReceiptImageSaver(ReceiptRenderer(context), lines, "INV-1", null, 2) as suspend CoroutineScope.() -> Any?

        val uri = save(this) as Uri

        // The file name in the Uri comes from the invoice number given to the saver, with a .png
        // suffix.
        assertEquals("content://com.dormetec.kasir.fileprovider/receipts/INV-1.png", uri.toString())
        val file = File(context.getExternalFilesDir("receipts"), "INV-1.png")
        val image = BitmapFactory.decodeFile(file.path)
        assertTrue(image.width > 0 && image.height > 0)
    }
}
