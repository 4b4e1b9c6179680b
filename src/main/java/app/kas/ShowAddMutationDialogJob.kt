/*
 * Builds and shows a dialog for posting a manual mutation to any active cash account. It reads the
 * active accounts once and fills a spinner with each account's name and payment-type label. The
 * chosen direction lives in the activity's isIncoming flag: the two toggle buttons set it, and
 * applyLoginToggleStyle reads it to restyle them. On save, a positive amount is signed by that
 * flag and handed to InsertKasMutationJob in the activity's lifecycle scope.
 */
package app.kas

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.model.PaymentType
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dormetec.kasir.R
import com.dormetec.kasir.databinding.DialogAddKasMutationBinding
import com.dormetec.kasir.ui.kas.KasAccountDetailActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Shows the dialog for adding a manual mutation to one of the active cash accounts.
 */
class ShowAddMutationDialogJob(
    private val activity: KasAccountDetailActivity
) : app.coroutine.LaunchBlock() {
    /** The form the detail screen's add button launches (kind 3). */
    constructor(activity: KasAccountDetailActivity, completion: kotlin.coroutines.Continuation<Any?>?, kind: Int) : this(activity)

    override suspend fun run() = invoke()

    suspend operator fun invoke() {
        val db = activity.appContainer().database.kasDao()
        // first() takes only the current list, so the spinner is not refreshed if accounts change
        // while the dialog is open. If no account is active, only a toast is shown and no dialog
        // appears.
        val accounts = db.getActiveAccounts().first()
        if (accounts.isEmpty()) {
            Toast.makeText(activity, "Tidak ada akun kas aktif.", Toast.LENGTH_SHORT).show()
            return
        }

        val b = DialogAddKasMutationBinding.inflate(activity.layoutInflater)
        // Every dialog opens as incoming, whatever value the previous dialog left in the shared
        // flag.
        activity.isIncoming = true
        // Preselects the screen's own account. If that account is not in the list, indexOfFirst
        // gives -1, and coerceAtLeast turns it into 0, the first entry.
        val idx = accounts.indexOfFirst { it.id == activity.accountId }.coerceAtLeast(0)
        
        val accountDisplayNames = accounts.map { acc ->
            "${acc.name} (${PaymentType.toDisplayName(acc.type)})"
        }
        b.spinnerAccount.adapter = ArrayAdapter(
            activity, android.R.layout.simple_spinner_dropdown_item, accountDisplayNames
        )
        b.spinnerAccount.setSelection(idx)
        applyLoginToggleStyle(activity, b)
        b.btnJenisMasuk.setOnClickListener {
            activity.isIncoming = true
            applyLoginToggleStyle(activity, b)
        }
        b.btnJenisKeluar.setOnClickListener {
            activity.isIncoming = false
            applyLoginToggleStyle(activity, b)
        }
        
        MaterialAlertDialogBuilder(activity)
            .setTitle("Tambah Mutasi Manual")
            .setView(b.root)
            .setPositiveButton("Simpan") { _, _ ->
                val nominal = b.etAmount.text.toString().toDoubleOrNull()
                // Blank, non-numeric, zero and negative input are rejected with a toast. The
                // dialog still closes, so the user must reopen it and nothing is saved.
                if (nominal == null || nominal <= 0) {
                    Toast.makeText(activity, "Nominal harus lebih dari 0.", Toast.LENGTH_SHORT).show()
                } else {
                    val selectedAccountIndex = b.spinnerAccount.selectedItemPosition
                    // The spinner position indexes the same accounts list its adapter was built
                    // from, so it maps directly to an account id.
                    val selectedAccountId = accounts[selectedAccountIndex].id
                    // Direction is read at save time. For example, 50000 entered with the Keluar
                    // button selected is stored as -50000.
                    val signed = if (activity.isIncoming) nominal else -nominal
                    activity.lifecycleScope.launch {
                        InsertKasMutationJob(activity, selectedAccountId, signed, b.etNote.text.toString()).invoke()
                    }
                }
            }
            .setNegativeButton("Batal", null)
            .show()
    }

    companion object {
        @JvmStatic
        fun applyLoginToggleStyle(activity: KasAccountDetailActivity, binding: DialogAddKasMutationBinding) {
            val primary = activity.getColor(R.color.brand_primary)
            val masukActive = activity.isIncoming
            binding.btnJenisMasuk.apply {
                setTextColor(if (masukActive) Color.WHITE else primary)
                backgroundTintList = ColorStateList.valueOf(if (masukActive) primary else Color.TRANSPARENT)
            }
            binding.btnJenisKeluar.apply {
                setTextColor(if (masukActive) primary else Color.WHITE)
                backgroundTintList = ColorStateList.valueOf(if (masukActive) Color.TRANSPARENT else primary)
            }
            binding.tvAccountLabel.text = if (masukActive) "Masuk ke akun" else "Keluar dari akun"
        }
    }
}
