package com.dormetec.kasir.ui.customer

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.db.dao.CustomerStatsRow
import com.dormetec.kasir.R
import com.dormetec.kasir.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CustomerActivityTest {
    private fun shownDialog(): AlertDialog {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun rows(activity: CustomerActivity) = activity.adapter.currentList.map { it as CustomerStatsRow }

    @Test
    fun aCustomerIsAddedListedAndDeleted() {
        val activity = Robolectric.buildActivity(CustomerActivity::class.java).setup().get()
        activity.binding.btnAdd.performClick()
        val form = shownDialog()
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A blank name keeps the form open with its error.
        assertEquals("Nama wajib diisi", form.findViewById<EditText>(R.id.etCustomerName)!!.error.toString())
        form.findViewById<EditText>(R.id.etCustomerName)!!.setText("  Budi ")
        form.findViewById<EditText>(R.id.etCustomerPhone)!!.setText("0812")
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { rows(activity).size == 1 }
        assertEquals("Budi", rows(activity).single().customer.name)
        assertEquals(0, rows(activity).single().transactionCount)

        awaitMain { activity.binding.customerList.childCount == 1 }
        activity.binding.customerList.getChildAt(0).performLongClick()
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { rows(activity).isEmpty() }
    }
}
