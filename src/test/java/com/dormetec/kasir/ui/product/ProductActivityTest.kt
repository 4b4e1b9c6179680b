/*
 * Tests the product management screen: adding plain and composite products through the form,
 * editing prices, attaching and removing an image, importing a CSV file, saving a recipe for a
 * composite product, receiving stock and deleting. Dialogs are driven through their real views,
 * found by resource id, and results are read back from the adapter list or straight from the
 * product DAO. PickedImageProvider stands in for a gallery by serving one cached PNG through a
 * content URI, so the image path of the editor can run under Robolectric.
 */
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
import com.dormetec.kasir.shownDialog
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

    /**
     * Adapter items are cast to Product, which the assertions read fields from.
     */
    private fun products(activity: ProductActivity) = activity.adapter.currentList.map { it as Product }


    @Test
    fun aProductAddedInTheFormIsListed() {
        val activity = Robolectric.buildActivity(ProductActivity::class.java).setup().get()
        activity.binding.btnAdd.performClick()
        val plain = shownDialog()
        plain.findViewById<android.widget.EditText>(com.dormetec.kasir.R.id.nameInput)!!.setText("Teh Botol")
        plain.findViewById<android.widget.EditText>(com.dormetec.kasir.R.id.priceInput)!!.setText("4500")
        plain.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { products(activity).size == 1 }
        // A plain product opens no recipe editor, and its edit form shows no empty image box.
        assertEquals(null, ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(com.dormetec.kasir.R.id.addButton))
        activity.openProductEditor(products(activity).single())
        val plainEdit = shownDialog()
        assertEquals(android.view.View.GONE, plainEdit.findViewById<android.view.View>(com.dormetec.kasir.R.id.imagePreview)!!.visibility)
        plainEdit.dismiss()

        activity.binding.btnAdd.performClick()
        val dialog = shownDialog()
        dialog.findViewById<android.widget.EditText>(com.dormetec.kasir.R.id.nameInput)!!.setText("Gula")
        dialog.findViewById<android.widget.EditText>(com.dormetec.kasir.R.id.priceInput)!!.setText("15000")
        // Checking the box marks the new product as composite.
        dialog.findViewById<android.widget.CheckBox>(com.dormetec.kasir.R.id.checkBox)!!.isChecked = true
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { products(activity).size == 2 }
        // A new composite product opens its recipe editor.
        awaitMain { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(com.dormetec.kasir.R.id.addButton) != null }
        val sugar = products(activity).single { it.name == "Gula" }
        assertEquals("Gula", sugar.name)
        assertEquals(15000.0, sugar.sellPrice, 0.0)
        // No unit was entered, so the product gets pcs.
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
        // Waits for the list to show the new price of 13000, not the seeded 12000.
        awaitMain { products(activity).single().sellPrice == 13000.0 }
        // The stock stays as it was.
        assertEquals(3.0, products(activity).single().stockQtyCache, 0.0)
    }

    /** Serves the test's picked image, as a gallery app's provider would. */
    class PickedImageProvider : android.content.ContentProvider() {
        /**
         * Returning true tells Android the provider loaded successfully.
         */
        override fun onCreate() = true
        // No type: ImageDecoder then reads the image as a stream, the one source Robolectric decodes.
        override fun getType(uri: Uri): String? = null
        /**
         * Serves the same cached picked.png whatever URI is asked for, opened read-only.
         */
        override fun openFile(uri: Uri, mode: String): android.os.ParcelFileDescriptor =
            android.os.ParcelFileDescriptor.open(File(context!!.cacheDir, "picked.png"), android.os.ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Only openFile and getType matter to the image pick; the other operations return nothing
         * or zero rows.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun insert(uri: Uri, values: android.content.ContentValues?) = null
        override fun update(uri: Uri, values: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun aPickedImageIsKeptAndARemovedOneIsDeleted() {
        val rice = runBlocking { app.stockedProduct("Beras", 12000.0, 3.0, 10000.0) }
        // A 4 by 4 bitmap compressed as PNG, small but a real image that the decoder accepts.
        val png = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        File(app.cacheDir, "picked.png").writeBytes(png)
        // Registers the provider under the authority used by the URI returned to the picker below.
        Robolectric.setupContentProvider(PickedImageProvider::class.java, "com.dormetec.kasir.test.images")
        val activity = Robolectric.buildActivity(ProductActivity::class.java).setup().get()
        activity.openProductEditor(rice)
        val form = shownDialog()
        form.findViewById<android.view.View>(com.dormetec.kasir.R.id.pickImageButton)!!.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().setData(Uri.parse("content://com.dormetec.kasir.test.images/picked.png")))
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val dao = app.database.productDao()
        // Saving copies the picked image asynchronously; the wait ends once the product row has a
        // path.
        awaitMain { runBlocking { dao.findProductById(rice.id)!!.imagePath } != null }
        val saved = File(runBlocking { dao.findProductById(rice.id)!!.imagePath }!!)
        // The stored file holds the same bytes as the picked PNG.
        assertEquals(png.toList(), saved.readBytes().toList())

        // Reloaded from the DAO so the editor opens with the saved image path.
        activity.openProductEditor(runBlocking { dao.findProductById(rice.id)!! })
        val again = shownDialog()
        again.findViewById<android.view.View>(com.dormetec.kasir.R.id.removeImageButton)!!.performClick()
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { runBlocking { dao.findProductById(rice.id)!!.imagePath } == null }
        // Removing the image clears the path and also deletes the stored file.
        assertEquals(false, saved.exists())
    }

    @Test
    fun aCsvFileImportsItsRows() {
        runBlocking { app.stockedProduct("Teh", 5000.0, 1.0, 3000.0) }
        val csv = File(app.cacheDir, "produk.csv").apply {
            // Row K1 has a quoted name containing a comma and a price of 8.000 read as 8000; K2's
            // price is not a number; TEH collides with the seeded product.
            writeText("kode,nama,harga_jual,stok_awal\nK1,\"Kopi, Bubuk\",\"8.000\",5\nK2,Susu,murah,1\nTEH,Teh Lain,4000,0\n")
        }
        val activity = Robolectric.buildActivity(ProductActivity::class.java).setup().get()
        // Delivers the CSV file as the result of a file pick made by the activity.
        ProductResultCallback(activity, 2).onActivityResult(Uri.fromFile(csv))
        awaitMain { products(activity).size == 2 }
        // The bad price and the SKU already in use are skipped.
        val coffee = products(activity).single { it.name == "Kopi, Bubuk" }
        assertEquals(8000.0, coffee.sellPrice, 0.0)
        // The stok_awal value of 5 becomes Kopi's stock, which appears after the import.
        awaitMain { coffee.let { runBlocking { app.database.productDao().findProductById(it.id)!!.stockQtyCache } } == 5.0 }
    }

    @Test
    fun aCompositeProductsRecipeIsSavedFromItsEditForm() {
        val (drink, sugar) = runBlocking {
            val sugar = app.stockedProduct("Gula", 15000.0, 5.0, 12000.0)
            // Inserted straight through the DAO, so the drink exists without a recipe.
            val id = app.database.productDao().insertProduct(Product(0, "ES1", "Es Teh", "gelas", 5000.0, "Minuman", 0.0, true, true, null, 1L, null, 1L))
            app.database.productDao().findProductById(id)!! to sugar
        }
        val activity = Robolectric.buildActivity(ProductActivity::class.java).setup().get()
        activity.openProductEditor(drink)
        // On this composite product's editor, the view with id removeButton opens the recipe
        // dialog.
        shownDialog().findViewById<android.view.View>(com.dormetec.kasir.R.id.removeButton)!!.performClick()
        val recipe = shownDialog()
        recipe.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A recipe with no ingredients is refused.
        assertEquals("Tambahkan minimal 1 bahan", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        recipe.findViewById<android.view.View>(com.dormetec.kasir.R.id.addButton)!!.performClick()
        val picker = shownDialog()
        val list = picker.findViewById<androidx.recyclerview.widget.RecyclerView>(com.dormetec.kasir.R.id.list)!!
        // The drink itself is left out of its ingredients.
        awaitMain { list.childCount == 1 }
        list.getChildAt(0).performClick()
        val qty = shownDialog()
        // 0.02 units of sugar per drink, a fraction smaller than one unit.
        qty.findViewById<android.widget.EditText>(com.dormetec.kasir.R.id.etIngredientQty)!!.setText("0.02")
        qty.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the ingredient dialog closes, saving the recipe now succeeds and shows a toast.
        recipe.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Resep tersimpan" }
        val items = runBlocking { app.database.recipeDao().findRecipeItemsByProductId(drink.id) }
        assertEquals(sugar.id, items.single().ingredientProductId)
        assertEquals(0.02, items.single().qtyPerUnit, 0.0)
    }

    @Test
    fun stockIsReceivedForAProductAndADeletedProductLeavesTheList() {
        val rice = runBlocking { app.stockedProduct("Beras", 12000.0, 3.0, 10000.0) }
        val activity = Robolectric.buildActivity(ProductActivity::class.java).setup().get()
        awaitMain { activity.binding.productList.childCount == 1 }
        // A long press on the row opens the receive-stock dialog.
        activity.binding.productList.getChildAt(0).performLongClick()
        val receive = shownDialog()
        receive.findViewById<android.widget.EditText>(com.dormetec.kasir.R.id.etQty)!!.setText("2")
        receive.findViewById<android.widget.EditText>(com.dormetec.kasir.R.id.etCostPrice)!!.setText("11000")
        receive.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Receiving 2 on top of 3 gives a stock of 5.
        awaitMain { runBlocking { app.database.productDao().findProductById(rice.id)!!.stockQtyCache } == 5.0 }

        awaitMain { activity.binding.productList.childCount == 1 }
        activity.binding.productList.getChildAt(0).findViewById<android.view.View>(com.dormetec.kasir.R.id.btnDeleteProduct)!!.performClick()
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { products(activity).isEmpty() }
        // The deleted product leaves the list, but its row stays in the database with isActive set
        // to false.
        assertEquals(false, runBlocking { app.database.productDao().findProductById(rice.id)!!.isActive })
    }
}
