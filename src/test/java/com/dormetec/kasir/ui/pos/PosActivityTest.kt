package com.dormetec.kasir.ui.pos

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.dormetec.kasir.KasirApplication
import com.dormetec.kasir.awaitMain
import com.dormetec.kasir.stockedProduct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PosActivityTest {
    private val app = ApplicationProvider.getApplicationContext<KasirApplication>()

    @Test
    fun aProductTappedIntoTheCartIsPaidAndItsStockGoesDown() {
        val tea = runBlocking { app.stockedProduct("Teh", 5000.0, 10.0, 3000.0) }
        val activity = Robolectric.buildActivity(PosActivity::class.java).setup().get()
        awaitMain { activity.productAdapter.itemCount == 1 && activity.binding.productList.childCount == 1 }
        activity.binding.productList.getChildAt(0).performClick()
        activity.binding.productList.getChildAt(0).performClick()
        awaitMain { activity.cartItems.singleOrNull()?.quantity == 2.0 }
        assertEquals("Total: " + activity.currencyFormat.format(10000.0), activity.binding.tvTotal.text.toString())

        activity.binding.btnPay.performClick()
        val payment = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's show listener, which sets the pay button's handler, runs on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        payment.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { activity.cartItems.isEmpty() && ShadowDialog.getLatestDialog() !== payment }
        val stock = runBlocking { app.database.productDao().findProductById(tea.id)!!.stockQtyCache }
        assertEquals(8.0, stock, 0.0)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
