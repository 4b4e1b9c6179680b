/*
 * Runs a point-of-sale checkout. It saves the cart as a sale inside one writer connection, reloads
 * the saved items and formats a receipt. Only then does it reset the cart and customer fields,
 * start printing and show the preview. An InsufficientStockException thrown inside the try block
 * becomes a toast, and the rest of the steps are skipped.
 */
package app.kas

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.room.useWriterConnection
import app.coroutine.LaunchBlock
import app.share.ReceiptFormatter
import app.stock.InsufficientStockException
import app.stock.saveSaleLauncher
import com.dormetec.kasir.ui.pos.PosActivity
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Saves the cart as a sale, clears the cart and shows the receipt.
 */
class PosCheckoutJob(
    private val activity: PosActivity,
    private val payment: Double,
    private val paymentType: String,
    private val accountId: Long?
) : LaunchBlock() {
    /** The form PosResultHandler launches. */
    constructor(activity: PosActivity, payment: Double, paymentType: String, accountId: Long?, completion: Continuation<Any?>?) :
        this(activity, payment, paymentType, accountId)

    override suspend fun run() = invoke()

    suspend operator fun invoke() {
        try {
            val custId = PosActivity.resolveCustomerId(activity)
            // The sale is saved in one write transaction. If it throws, nothing below runs, so the
            // cart and search text stay as they were.
            val sale = activity.appContainer().database.useWriterConnection {
                activity.appContainer().stockDependencies.saveSaleLauncher(
                    it,
                    activity.cartItems.toList(),
                    custId,
                    payment,
                    paymentType,
                    accountId
                )
            }
            // The receipt is built from rows read back by the new sale's id, not from cartItems.
            val items = activity.appContainer().database.saleDao().getSaleById(sale.id)
            val receipt = ReceiptFormatter.buildReceipt(
                sale,
                items,
                activity.appContainer().storePreferences.currentStore(),
                activity.appContainer().licenseRepository.getSavedUsername()
            )
            val inv = sale.invoiceNo
            // Clearing happens only after the receipt is built, because the sale was saved from a
            // toList copy of cartItems. refreshCart then redraws the now empty cart.
            activity.cartItems.clear()
            activity.binding.searchInput.text.clear()
            // The next sale starts with no customer.
            activity.binding.customerInput.text.clear()
            activity.selectedCustomerId = null
            activity.refreshCart()

            // Printing runs in its own coroutine on the activity's lifecycle scope, so the preview
            // below is shown without waiting for it to finish.
            activity.lifecycleScope.launch {
                activity.autoPrintReceipt(receipt, inv)
            }

            activity.receiptPrintHelper.showReceiptPreview(
                receipt,
                inv,
                sale.customerId,
                "Transaksi $inv berhasil"
            )
        } catch (e: InsufficientStockException) {
            // Reports the shortfall using the exception's available and requested amounts. The
            // clearing steps after the failure point never ran, so the cart and inputs are left as
            // they were.
            Toast.makeText(
                activity,
                "Stok tidak cukup (tersedia ${e.available}, diminta ${e.requested})",
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
