/*
 * Covers the cash account (kas) screens: adding an account with an opening balance, recording a
 * mutation that moves its balance, renaming, switching it off, and the rule that only an account
 * without mutations can be deleted. The list activity and KasAccountDetailActivity are built
 * separately, the detail one from an Intent carrying account_id. Validation errors appear as
 * toasts, so the main looper is idled before the latest toast is read.
 */
package com.dormetec.kasir.ui.kas

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.db.dao.KasAccountWithBalance
import com.dormetec.kasir.R
import com.dormetec.kasir.awaitMain
import com.dormetec.kasir.shownDialog
import com.dormetec.kasir.ui.MainActivity
import org.junit.Assert.assertEquals
import kotlinx.coroutines.flow.first
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class KasActivityTest {

    @Test
    fun anAccountIsAddedItsMutationMovesItsBalanceAndItCanBeSwitchedOff() {
        // The same rupiah formatter the app uses, so expected amounts match the displayed text
        // exactly.
        val rupiah = MainActivity.rupiah()
        val kas = Robolectric.buildActivity(KasActivity::class.java).setup().get()
        kas.binding.btnAdd.performClick()
        val add = shownDialog()
        // Saving with an empty name is refused; idling the looper lets the toast be posted.
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Nama akun wajib diisi", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        kas.binding.btnAdd.performClick()
        val add2 = shownDialog()
        add2.findViewById<EditText>(R.id.etName)!!.setText("Laci")
        add2.findViewById<EditText>(R.id.etInitialBalance)!!.setText("50000")
        add2.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { kas.adapter.currentList.size == 1 }
        // The total across accounts equals the single account's opening balance of 50000.
        assertEquals(rupiah.format(50000.0), kas.binding.txtTotalKas.text.toString())

        val account = (kas.adapter.currentList.single() as KasAccountWithBalance).account
        val intent = Intent(kas, KasAccountDetailActivity::class.java).putExtra("account_id", account.id)
        // Opens the detail screen for the account just created, as the list would, by passing its
        // id.
        val detail = Robolectric.buildActivity(KasAccountDetailActivity::class.java, intent).setup().get()
        awaitMain { detail.binding.tvBalance.text.isNotEmpty() }
        detail.binding.btnAddMutation.performClick()
        // Waits for a dialog other than the earlier add form, since the latest dialog is still
        // add2 until the mutation dialog appears.
        awaitMain { ShadowDialog.getLatestDialog() !== add2 }
        val mutation = shownDialog()
        // An amount of 0 is refused; the amount must be more than zero.
        mutation.findViewById<EditText>(R.id.etAmount)!!.setText("0")
        mutation.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Nominal harus lebih dari 0.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        mutation.findViewById<EditText>(R.id.etAmount)!!.setText("20000")
        mutation.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The balance becomes 50000 + 20000 = 70000, and the mutation list holds that one entry.
        awaitMain { detail.mutationAdapter.currentList.size == 1 && detail.binding.tvBalance.text.toString() == rupiah.format(70000.0) }

        detail.binding.btnToggleActive.performClick()
        // Once switched off, the button offers to switch the account back on, and the type line
        // ends with the inactive label.
        awaitMain { detail.binding.btnToggleActive.text.toString() == "Aktifkan" }
        assert(detail.binding.tvAccountType.text.endsWith("Nonaktif"))
        // With a mutation the account is not deleted; the dialog says to switch it off instead.
        val before = ShadowDialog.getLatestDialog()
        detail.binding.btnDelete.performClick()
        awaitMain { ShadowDialog.getLatestDialog() !== before }
        assertEquals("Mengerti", shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        // The detail screen stays open because the account was not deleted.
        assert(!detail.isFinishing)
    }

    @Test
    fun anAccountIsRenamedAndOnlyAnAccountWithoutMutationsCanBeDeleted() {
        val kasir = ApplicationProvider.getApplicationContext<com.dormetec.kasir.KasirApplication>()
        val id = kotlinx.coroutines.runBlocking {
            // Created directly through the DAO with a balance of 0, so it has no mutations and may
            // be deleted.
            kasir.database.kasDao().addAccountWithInitialBalance(app.model.KasAccount("Laci", "CASH", true, 0.0, null, 0L, 233))
        }
        val detail = Robolectric.buildActivity(KasAccountDetailActivity::class.java,
            Intent().putExtra("account_id", id)).setup().get()
        // The account is loaded asynchronously; the edit button needs it before it can open a
        // form.
        awaitMain { detail.account != null }
        detail.binding.btnEdit.performClick()
        val edit = shownDialog()
        edit.findViewById<EditText>(R.id.etName)!!.setText("Laci Depan")
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { detail.binding.tvAccountName.text.toString() == "Laci Depan" }

        detail.binding.btnDelete.performClick()
        awaitMain { ShadowDialog.getLatestDialog() !== edit }
        // With no mutations the delete dialog is a real confirmation, and confirming removes the
        // account and closes the screen.
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { detail.isFinishing }
        val left = kotlinx.coroutines.runBlocking { kasir.database.kasDao().observeAccounts().first() }
        assert(left.isEmpty())
    }
}
