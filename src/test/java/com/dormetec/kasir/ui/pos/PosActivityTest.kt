/*
 * Runs the point-of-sale screen end to end: adding products to the cart by tap, search, scan or
 * typed code, changing cart lines, paying through the payment dialog, and checking the sale, the
 * customer, the kas mutation and the stock afterwards. Products are seeded with stockedProduct on
 * the shared application before each activity is built, and every check waits with awaitMain
 * because the lists fill in asynchronously. The payment dialog sets its pay handler in a show
 * listener, so the main looper is idled before its positive button is pressed.
 */
package com.dormetec.kasir.ui.pos

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.model.Customer
import app.model.KasAccount
import com.dormetec.kasir.KasirApplication
import com.dormetec.kasir.awaitMain
import com.dormetec.kasir.stockedProduct
import kotlinx.coroutines.flow.first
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
    /**
     * The application context shared with the activity, so the data seeded here is what the
     * activity loads.
     */
    private val app = ApplicationProvider.getApplicationContext<KasirApplication>()

    @Test
    fun aProductTappedIntoTheCartIsPaidAndItsStockGoesDown() {
        val tea = runBlocking { app.stockedProduct("Teh", 5000.0, 10.0, 3000.0) }
        val activity = Robolectric.buildActivity(PosActivity::class.java).setup().get()
        // Waits for both the adapter count and a laid-out child, since only a child view can be
        // clicked.
        awaitMain { activity.productAdapter.itemCount == 1 && activity.binding.productList.childCount == 1 }
        activity.binding.productList.getChildAt(0).performClick()
        activity.binding.productList.getChildAt(0).performClick()
        awaitMain { activity.cartItems.singleOrNull()?.quantity == 2.0 }
        // Two taps at 5000 each make a total of 10000.
        assertEquals("Total: " + activity.currencyFormat.format(10000.0), activity.binding.tvTotal.text.toString())

        activity.binding.btnPay.performClick()
        val payment = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's show listener, which sets the pay button's handler, runs on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        payment.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Paying empties the cart and replaces the payment dialog with another one.
        awaitMain { activity.cartItems.isEmpty() && ShadowDialog.getLatestDialog() !== payment }
        val stock = runBlocking { app.database.productDao().findProductById(tea.id)!!.stockQtyCache }
        // The stock was 10 and two were sold, leaving 8.
        assertEquals(8.0, stock, 0.0)
        // The dialog shown after payment is still open when the test ends.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * Presses the button with the given id in the only cart row, after waiting for that row to be
     * laid out.
     */
    private fun cartButton(activity: PosActivity, id: Int) {
        awaitMain { activity.binding.cartList.childCount == 1 }
        activity.binding.cartList.getChildAt(0).findViewById<android.view.View>(id)!!.performClick()
    }

    @Test
    fun theSearchNarrowsTheListAndTheCartButtonsChangeTheLine() {
        runBlocking {
            app.stockedProduct("Kopi", 8000.0, 5.0, 5000.0)
            app.stockedProduct("Teh", 5000.0, 5.0, 3000.0)
        }
        val activity = Robolectric.buildActivity(PosActivity::class.java).setup().get()
        awaitMain { activity.productAdapter.itemCount == 2 }
        // Kop matches Kopi only, so two products narrow to one.
        activity.binding.searchInput.setText("Kop")
        awaitMain { activity.productAdapter.itemCount == 1 && activity.binding.productList.childCount == 1 }
        activity.binding.productList.getChildAt(0).performClick()
        awaitMain { activity.cartItems.size == 1 }
        cartButton(activity, com.dormetec.kasir.R.id.btnPlus)
        awaitMain { activity.cartItems.single().quantity == 2.0 }
        cartButton(activity, com.dormetec.kasir.R.id.btnMinus)
        // Checked without waiting, so the minus button updates cartItems at once.
        assertEquals(1.0, activity.cartItems.single().quantity, 0.0)
        cartButton(activity, com.dormetec.kasir.R.id.btnRemove)
        // Remove drops the whole line, not just one unit.
        assertTrue(activity.cartItems.isEmpty())
    }

    @Test
    fun aListLongerThanTheScreenReachesItsLastRow() {
        // Fourteen products named Produk 10 to Produk 23, more than fit on screen without
        // scrolling.
        runBlocking { for (i in 10..23) app.stockedProduct("Produk $i", 1000.0, 5.0, 500.0) }
        val activity = Robolectric.buildActivity(PosActivity::class.java).setup().get()
        awaitMain { activity.productAdapter.itemCount == 14 }
        // The RecyclerView has to lay out the last position before its holder exists.
        awaitMain { activity.binding.productList.findViewHolderForAdapterPosition(13) != null }
        activity.binding.productList.findViewHolderForAdapterPosition(13)!!.itemView.performClick()
        // Position 13, the last row, holds Produk 23.
        awaitMain { activity.cartItems.singleOrNull()?.productName == "Produk 23" }
    }

    @Test
    fun thePlusIsRefusedPastTheStock() {
        runBlocking { app.stockedProduct("Teh", 5000.0, 2.0, 3000.0) }
        val activity = Robolectric.buildActivity(PosActivity::class.java).setup().get()
        awaitMain { activity.binding.productList.childCount == 1 }
        activity.binding.productList.getChildAt(0).performClick()
        awaitMain { activity.cartItems.size == 1 }
        // With a stock of 2 the first plus is accepted and quantity becomes 2.
        cartButton(activity, com.dormetec.kasir.R.id.btnPlus)
        awaitMain { activity.cartItems.single().quantity == 2.0 }
        // A third unit would exceed the stock of 2, so this press is refused with a toast and the
        // quantity stays 2.
        cartButton(activity, com.dormetec.kasir.R.id.btnPlus)
        awaitMain { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Stok \"Teh\" habis" }
        assertEquals(2.0, activity.cartItems.single().quantity, 0.0)
    }

    @Test
    fun aScannedOrTypedCodeAddsItsProductAndAnUnknownCodeIsNamed() {
        runBlocking { app.stockedProduct("Gula", 15000.0, 3.0, 12000.0) }
        val activity = Robolectric.buildActivity(PosActivity::class.java).setup().get()
        activity.binding.btnScan.performClick()
        // The scan button starts an activity for result; the test answers it with a SCAN_RESULT
        // extra, as a scanner app would.
        val scan = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(scan.intent, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("SCAN_RESULT", "GULA"))
        awaitMain { activity.cartItems.singleOrNull()?.productName == "Gula" }

        activity.binding.searchInput.setText("GULA")
        // Pressing the search action treats the typed text as a code, so GULA adds a second Gula
        // rather than only filtering.
        activity.binding.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        awaitMain { activity.cartItems.single().quantity == 2.0 }

        activity.binding.searchInput.setText("X-1")
        activity.binding.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        // An unknown code adds nothing and names the code in a toast.
        awaitMain { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Produk dengan kode \"X-1\" tidak ditemukan" }
    }

    @Test
    fun thePaymentDialogRefusesTooLittleAndTheSaleGoesToTheCustomerAndTheChosenAccount() {
        val rice = runBlocking { app.stockedProduct("Beras", 12000.0, 5.0, 10000.0) }
        runBlocking {
            app.database.customerDao().insert(Customer(0L, "Budi", "", "", "", 1L, null, 1L, false))
            app.database.kasDao().addAccountWithInitialBalance(KasAccount("QRIS", "QRIS", true, 0.0, null, 0L, 233))
        }
        val activity = Robolectric.buildActivity(PosActivity::class.java).setup().get()
        // Paying with an empty cart shows a toast and opens no dialog.
        activity.binding.btnPay.performClick()
        assertEquals("Keranjang masih kosong", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        // Waits until the customer autocomplete has loaded Budi, so position 0 in its adapter is
        // that customer.
        awaitMain { activity.binding.productList.childCount == 1 && activity.binding.customerInput.adapter.count == 1 }
        activity.binding.productList.getChildAt(0).performClick()
        awaitMain { activity.cartItems.size == 1 }
        activity.binding.customerInput.setText("Budi")
        // Calls the item-click listener directly, as picking the suggestion would; the selected id
        // is set asynchronously.
        activity.binding.customerInput.onItemClickListener.onItemClick(null, null, 0, 0)
        awaitMain { activity.selectedCustomerId != null }

        activity.binding.btnPay.performClick()
        val payment = ShadowDialog.getLatestDialog() as AlertDialog
        // One child, the QRIS account, means the payment methods have loaded into the dialog.
        awaitMain { payment.findViewById<android.widget.LinearLayout>(com.dormetec.kasir.R.id.containerPaymentMethods)!!.childCount == 1 }
        // The dialog's show listener, which sets the pay button's handler, runs on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        val paid = payment.findViewById<android.widget.EditText>(com.dormetec.kasir.R.id.etPaidAmount)!!
        paid.setText("10000")
        // Paying 10000 against a total of 12000 previews a shortfall of 2000.
        assertEquals("Kurang: " + activity.currencyFormat.format(2000.0), payment.findViewById<android.widget.TextView>(com.dormetec.kasir.R.id.tvChangePreview)!!.text.toString())
        payment.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("Nominal bayar kurang dari total", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        paid.setText("20000")
        // 20000 covers the 12000 total and leaves change of 8000.
        payment.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { activity.cartItems.isEmpty() }
        val sale = runBlocking { app.database.saleDao().sales(0L, Long.MAX_VALUE, "") }.single()
        val budi = runBlocking { app.database.customerDao().getAllFlow().first() }.single().customer
        assertEquals(budi.id, sale.customerId)
        // The customer field is cleared once the sale is saved.
        assertEquals("", activity.binding.customerInput.text.toString())
        assertEquals("QRIS", sale.paymentMethod)
        assertEquals(8000.0, sale.changeAmount, 0.0)
        // The takings go to the chosen account as a "sale" mutation.
        val mutation = runBlocking { app.database.kasDao().observeMutations(sale.kasAccountId!!).first() }.single()
        // The account gets the sale total of 12000, not the 20000 handed over.
        assertEquals(12000.0, mutation.amount, 0.0)
        assertEquals("sale", mutation.source)
        val stock = runBlocking { app.database.productDao().findProductById(rice.id)!!.stockQtyCache }
        // A stock of 5 less the one sold leaves 4.
        assertEquals(4.0, stock, 0.0)
    }
}
