/*
 * Covers the stock screens, using products stocked through the shared helper. It tests receiving
 * stock through the add dialog and its product picker, and the batch history that follows. It also
 * tests stock opname sessions, which are counted, saved, reopened from the intent the save starts,
 * and then applied. stockOf reads the product's cached quantity straight from the DAO. Checks poll
 * it with awaitMain because the writes finish off the main thread.
 */
package com.dormetec.kasir.ui.stock

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.model.StockBatch
import com.dormetec.kasir.KasirApplication
import com.dormetec.kasir.R
import com.dormetec.kasir.awaitMain
import com.dormetec.kasir.shownDialog
import com.dormetec.kasir.sell
import com.dormetec.kasir.stockedProduct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StockActivityTest {
    private val app = ApplicationProvider.getApplicationContext<KasirApplication>()


    private fun stockOf(id: Long) = runBlocking { app.database.productDao().findProductById(id)!!.stockQtyCache }

    @Test
    fun stockReceivedForAPickedProductIsAddedAndListedInItsHistory() {
        val flour = runBlocking { app.stockedProduct("Tepung", 9000.0, 2.0, 6000.0) }
        val activity = Robolectric.buildActivity(StockActivity::class.java).setup().get()
        activity.binding.btnAddStock.performClick()
        val form = shownDialog()
        // Saving with no product picked shows a toast and leaves the form open, so the same dialog
        // is used again below.
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("Pilih produk dulu", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        form.findViewById<TextView>(R.id.tvSelectedProduct)!!.performClick()
        val picker = shownDialog()
        val list = picker.findViewById<RecyclerView>(R.id.list)!!
        awaitMain { list.childCount == 1 }
        // Tapping the one listed product writes its name into the form.
        list.getChildAt(0).performClick()
        assertEquals("Tepung", form.findViewById<TextView>(R.id.tvSelectedProduct)!!.text.toString())
        form.findViewById<EditText>(R.id.etQty)!!.setText("5")
        form.findViewById<EditText>(R.id.etCostPrice)!!.setText("6500")
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The 2 in stock plus 5 received gives 7.
        awaitMain { stockOf(flour.id) == 7.0 }

        val history = Robolectric.buildActivity(StockHistoryActivity::class.java,
            Intent().putExtra("product_id", flour.id).putExtra("product_name", "Tepung").putExtra("product_unit", "pcs")).setup().get()
        // There are two batches: the opening 2 and the received 5.
        awaitMain { history.adapter.itemCount == 2 }
        // The 7.0 is shown without decimals and followed by the unit passed in the intent.
        assertEquals("Sisa stok saat ini: 7 pcs", history.binding.tvCurrentStock.text.toString())
        // The first listed batch is the newest one, received at 6500.
        assertEquals(6500.0, (history.adapter.currentList.first() as StockBatch).costPrice, 0.0)
    }

    @Test
    fun anOpnameIsCountedSavedAndAppliedToTheStock() {
        val soap = runBlocking { app.stockedProduct("Sabun", 4000.0, 10.0, 2500.0) }
        val session = Robolectric.buildActivity(StockOpnameSessionActivity::class.java).setup().get()
        // Each stocked product gets one count row; with one product there is one row.
        awaitMain { session.pendingRows.size == 1 }
        session.binding.btnSave.performClick()
        assertEquals("Isi minimal 1 stok fisik produk.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        session.binding.etName.setText("Akhir bulan")
        // The count of 8 is set against 10 in stock.
        session.pendingRows.single().input.setText("8")
        session.binding.btnSave.performClick()
        // The saved session opens in its own screen.
        var next: Intent? = null
        // The intent is assigned inside the wait because the saved screen is only started once the
        // save finishes.
        awaitMain { next = shadowOf(session).nextStartedActivity; next != null }
        val savedScreen = Robolectric.buildActivity(StockOpnameSessionActivity::class.java, next).setup().get()
        awaitMain { savedScreen.binding.itemContainer.childCount == 1 }
        savedScreen.binding.btnApply.performClick()
        (shownDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Applying sets the stock to the counted 8.
        awaitMain { stockOf(soap.id) == 8.0 }
    }

    @Test
    fun aFailedOpnameApplyLeavesTheStockAsItWas() {
        val water = runBlocking { app.stockedProduct("Air", 3000.0, 5.0, 2000.0) }
        val soap = runBlocking { app.stockedProduct("Sabun", 4000.0, 10.0, 2500.0) }
        val session = Robolectric.buildActivity(StockOpnameSessionActivity::class.java).setup().get()
        awaitMain { session.pendingRows.size == 2 }
        session.binding.etName.setText("Akhir bulan")
        // Water counted 7 against 5 gives +2; soap counted 6 against 10 gives -4.
        session.pendingRows.single { it.name == "Air" }.input.setText("7")
        session.pendingRows.single { it.name == "Sabun" }.input.setText("6")
        session.binding.btnSave.performClick()
        var next: Intent? = null
        awaitMain { next = shadowOf(session).nextStartedActivity; next != null }
        // Eight soaps are sold before the apply, so its -4 finds only 2 after the water's +2.
        runBlocking { app.sell(soap, 8.0, 32000.0) }
        val savedScreen = Robolectric.buildActivity(StockOpnameSessionActivity::class.java, next).setup().get()
        awaitMain { savedScreen.binding.itemContainer.childCount == 2 }
        savedScreen.binding.btnApply.performClick()
        (shownDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.startsWith("Gagal menerapkan") == true }
        // Water keeps its 5, so its +2 was undone along with the failed soap line.
        assertEquals(5.0, stockOf(water.id), 0.0)
        // Soap stays at 10 - 8 sold = 2.
        assertEquals(2.0, stockOf(soap.id), 0.0)
    }
}
