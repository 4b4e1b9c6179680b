package com.dormetec.kasir.ui.product

import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.model.Product
import app.product.ProductResultCallback
import com.dormetec.kasir.KasirApplication
import com.dormetec.kasir.awaitMain
import com.dormetec.kasir.stockedProduct
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProductActivityTest {
    private val app = ApplicationProvider.getApplicationContext<KasirApplication>()

    private fun products(activity: ProductActivity) = activity.adapter.currentList.map { it as Product }

    private fun shownDialog(): AlertDialog {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun aProductAddedInTheFormIsListed() {
        val activity = Robolectric.buildActivity(ProductActivity::class.java).setup().get()
        activity.binding.btnAdd.performClick()
        val dialog = shownDialog()
        dialog.findViewById<android.widget.EditText>(com.dormetec.kasir.R.id.nameInput)!!.setText("Gula")
        dialog.findViewById<android.widget.EditText>(com.dormetec.kasir.R.id.priceInput)!!.setText("15000")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { products(activity).size == 1 }
        val sugar = products(activity).single()
        assertEquals("Gula", sugar.name)
        assertEquals(15000.0, sugar.sellPrice, 0.0)
        assertEquals("pcs", sugar.unit)
    }

    @Test
    fun anEditedPriceIsSavedOverTheProduct() {
        val rice = runBlocking { app.stockedProduct("Beras", 12000.0, 3.0, 10000.0) }
        val activity = Robolectric.buildActivity(ProductActivity::class.java).setup().get()
        awaitMain { products(activity).size == 1 }
        activity.openProductEditor(rice)
        val dialog = shownDialog()
        dialog.findViewById<android.widget.EditText>(com.dormetec.kasir.R.id.priceInput)!!.setText("13000")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { products(activity).single().sellPrice == 13000.0 }
        // The stock stays as it was.
        assertEquals(3.0, products(activity).single().stockQtyCache, 0.0)
    }

    @Test
    fun aCsvFileImportsItsRows() {
        val csv = File(app.cacheDir, "produk.csv").apply { writeText("nama,harga_jual,stok_awal\nKopi,\"8.000\",5\n,1000,1\n") }
        val activity = Robolectric.buildActivity(ProductActivity::class.java).setup().get()
        ProductResultCallback(activity, 2).onActivityResult(Uri.fromFile(csv))
        awaitMain { products(activity).isNotEmpty() }
        val coffee = products(activity).single()
        assertEquals(8000.0, coffee.sellPrice, 0.0)
        awaitMain { coffee.let { runBlocking { app.database.productDao().findProductById(it.id)!!.stockQtyCache } } == 5.0 }
    }
}
