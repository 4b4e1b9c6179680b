/*
 * Exercises the customer list screen: adding a customer through its dialog, listing them with
 * transaction counts and spending, sorting, searching, editing and deleting. Tests act on the real
 * views and dialogs and wait with awaitMain for the adapter list, since updates arrive
 * asynchronously from the database. One test seeds customers and a sale through the DAO and
 * saveSaleLauncher before the activity starts, so the stats rows already hold counts and totals.
 */
package com.dormetec.kasir.ui.customer

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.room.useWriterConnection
import androidx.test.core.app.ApplicationProvider
import app.db.dao.CustomerStatsRow
import app.model.Customer
import app.stock.CartLine
import app.stock.saveSaleLauncher
import com.dormetec.kasir.KasirApplication
import com.dormetec.kasir.stockedProduct
import kotlinx.coroutines.runBlocking
import com.dormetec.kasir.R
import com.dormetec.kasir.awaitMain
import com.dormetec.kasir.shownDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CustomerActivityTest {

    /**
     * The adapter holds CustomerStatsRow items; the cast fails loudly if another row type appears.
     */
    private fun rows(activity: CustomerActivity) = activity.adapter.currentList.map { it as CustomerStatsRow }

    @Test
    fun aCustomerIsAddedListedAndDeleted() {
        val activity = Robolectric.buildActivity(CustomerActivity::class.java).setup().get()
        activity.binding.btnAdd.performClick()
        val form = shownDialog()
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A blank name keeps the form open with its error.
        assertEquals("Nama wajib diisi", form.findViewById<EditText>(R.id.etCustomerName)!!.error.toString())
        // The padding around Budi is there to check that the saved name is trimmed.
        form.findViewById<EditText>(R.id.etCustomerName)!!.setText("  Budi ")
        form.findViewById<EditText>(R.id.etCustomerPhone)!!.setText("0812")
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { rows(activity).size == 1 }
        assertEquals("Budi", rows(activity).single().customer.name)
        // A customer with no sales still gets a row, with a count of zero.
        assertEquals(0, rows(activity).single().transactionCount)

        // Waits for the RecyclerView to lay out its row; the adapter list alone being updated does
        // not guarantee a child view to click.
        awaitMain { activity.binding.customerList.childCount == 1 }
        // A long press asks for deletion, and the positive button of the confirmation dialog
        // carries it out.
        activity.binding.customerList.getChildAt(0).performLongClick()
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { rows(activity).isEmpty() }
    }

    @Test
    fun theListIsSearchedSortedAndACustomerEdited() {
        val kasir = ApplicationProvider.getApplicationContext<KasirApplication>()
        runBlocking {
            // Two customers are inserted directly, so the default listing order can be checked
            // without the form.
            kasir.database.customerDao().insert(Customer(0L, "Ani", "", "", "", 1L, null, 1L, false))
            val budiId = kasir.database.customerDao().insert(Customer(0L, "Budi", "", "", "", 1L, null, 1L, false))
            val tea = kasir.stockedProduct("Teh", 5000.0, 5.0, 3000.0)
            // The sale is saved inside a writer connection, so Budi has one transaction of 5000
            // before the screen opens.
            kasir.database.useWriterConnection {
                kasir.stockDependencies.saveSaleLauncher(it, listOf(CartLine(tea.id, tea.name, 1.0, 5000.0)), budiId, 5000.0, "cash", null)
            }
        }
        val activity = Robolectric.buildActivity(CustomerActivity::class.java).setup().get()
        awaitMain { rows(activity).size == 2 }
        // With no sort chosen the list is alphabetical: Ani before Budi.
        assertEquals(listOf("Ani", "Budi"), rows(activity).map { it.customer.name })
        activity.binding.btnSortCount.performClick()
        // Sorting by transaction count moves Budi, with 1 sale, ahead of Ani, with 0.
        awaitMain { rows(activity).first().customer.name == "Budi" }
        assertEquals(1, rows(activity).first().transactionCount)
        // Each row shows its customer's spending.
        val spending = "1x transaksi \u00b7 Total belanja: " + activity.adapter.currencyFormat.format(5000.0)
        // Scrolling makes sure the first row is bound before its text is read.
        activity.binding.customerList.scrollToPosition(0)
        awaitMain { activity.binding.customerList.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.widget.TextView>(R.id.tvSpending)?.text == spending }
        // The query an matches Ani only, so the search ignores case; Budi holds no an.
        activity.binding.searchInput.setText("an")
        awaitMain { rows(activity).map { it.customer.name } == listOf("Ani") }

        awaitMain { activity.binding.customerList.childCount == 1 }
        // A plain tap opens the edit form for that customer, unlike the long press used for
        // deletion.
        activity.binding.customerList.getChildAt(0).performClick()
        val form = shownDialog()
        form.findViewById<EditText>(R.id.etCustomerPhone)!!.setText("0812")
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { rows(activity).singleOrNull()?.customer?.phone == "0812" }
    }
}
