/*
 * Runs one of several suspend jobs, selected by caseIndex, each time it is invoked. Most branches
 * take a freshly emitted list in p1 and hand it to the adapter that host holds, and some also
 * toggle an empty-state view. The other branches register a lifecycle observer, test a byte
 * channel, read a document, pass a raw database connection to a callback, or print receipt lines
 * over a socket. Nothing is kept between calls, and host and value are cast to whatever each
 * branch expects, so a caseIndex paired with the wrong host fails with a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dialog

import android.net.Uri
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.room.coroutines.RawConnectionAccessor
import app.db.dao.KasAccountWithBalance
import app.model.Customer
import app.share.EscPosWriter
import app.share.ReceiptLine
import app.product.ProductAdapter
import com.dormetec.kasir.ui.customer.CustomerActivity
import com.dormetec.kasir.ui.kas.KasAccountDetailActivity
import com.dormetec.kasir.ui.kas.KasActivity
import com.dormetec.kasir.ui.pos.PosActivity
import com.dormetec.kasir.ui.product.ProductActivity
import com.dormetec.kasir.ui.stock.StockActivity
import com.dormetec.kasir.ui.stock.StockOpnameActivity
import io.ktor.utils.io.ByteReadChannel
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

// Suspend block whose work is chosen by caseIndex; cases 7 and 13 use the captured value,
// the others use the argument they are invoked with.
class UiUpdateContinuation(
    private val caseIndex: Int,
    private val value: Any?,
    private val host: Any?
) : suspend (Any?) -> Any? {

    /**
     * Branches 4, 7 and 12 return a computed value. Every other branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?): Any? {
        val unit = Unit

        return when (caseIndex) {
            0 -> {
                val list = p1 as List<Nothing>
                host as CustomerActivity
                // CustomerSearchLoader collects into this branch, so each emission of its flow
                // replaces the list the customer adapter shows.
                host.adapter.submitList(list)
                unit
            }
            1 -> {
                val scope = p1 as CoroutineScope
                val lifecycleScope = host as LifecycleCoroutineScopeImpl
                val lifecycle = lifecycleScope.lifecycle
                // Only DESTROYED ranks below INITIALIZED. A live lifecycle therefore gets the
                // scope as an observer, while a destroyed one cancels the calling coroutine
                // instead.
                if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    lifecycle.addObserver(lifecycleScope)
                } else {
                    scope.coroutineContext.cancel()
                }
                unit
            }
            2 -> {
                val list = p1 as List<Nothing>
                host as KasAccountDetailActivity
                host.mutationAdapter.submitList(list)
                // The placeholder shows only while the mutation list is empty, and a later
                // non-empty emission hides it again.
                host.binding.txtEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                unit
            }
            3 -> {
                val accounts = p1 as List<KasAccountWithBalance>
                host as KasActivity
                host.adapter.submitList(accounts)
                host.binding.txtEmpty.visibility = if (accounts.isEmpty()) View.VISIBLE else View.GONE
                // Only active accounts count toward the cash total. For example, active balances
                // of 50,000 and 25,000 give 75,000, and switched-off accounts are left out. An
                // empty list shows a formatted 0.0.
                var cash = 0.0
                for (ax in accounts.filter { it.account.isActive }) cash += ax.balance
                host.binding.txtTotalKas.text = host.formatter.format(cash)
                unit
            }
            4 -> {
                host as ByteReadChannel
                // This is false only when p1 is null and the channel is still open for reading. A
                // non-null value or a closed channel both give true.
                p1 != null || host.isClosedForRead
            }
            5 -> {
                val list = p1 as List<Nothing>
                host as PosActivity
                host.productAdapter.submitList(list)
                unit
            }
            6 -> {
                val list = p1 as List<Customer>
                host as ArrayAdapter<String>
                host.clear()
                // The suggestions are replaced with customer names in list order, duplicates
                // included, and the notify call then refreshes the bound view.
                host.addAll(list.map { it.name })
                host.notifyDataSetChanged()
                unit
            }
            7 -> {
                // Reads the whole document behind the Uri as UTF-8 text, or null when it can't be opened
                val activity = value as ProductActivity
                val uri = host as Uri
                // When no stream can be opened, invoke returns null rather than Unit. Otherwise
                // use closes the reader after the text is read.
                val stream = activity.contentResolver.openInputStream(uri) ?: return null
                stream.bufferedReader().use { it.readText() }
            }
            8 -> {
                val list = p1 as List<Nothing>
                host as ProductActivity
                host.adapter.submitList(list)
                unit
            }
            9 -> {
                val list = p1 as List<Nothing>
                host as StockActivity
                host.adapter.submitList(list)
                unit
            }
            10 -> {
                val items = p1 as List<Nothing>
                val pickAdapterRef = host as Ref.ObjectRef<ProductAdapter?>
                val pickAdapter = pickAdapterRef.element
                // A null element means the adapter was never assigned, and the branch throws an
                // UninitializedPropertyAccessException that names pickAdapter.
                if (pickAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pickAdapter")
                    throw NullPointerException()
                }
                pickAdapter.submitList(items)
                unit
            }
            11 -> {
                val rows = p1 as List<Nothing>
                host as StockOpnameActivity
                host.adapter.submitList(rows)
                // This follows the same empty-state rule as the mutation list: visible for zero
                // rows, GONE otherwise.
                host.binding.txtEmpty.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
                unit
            }
            12 -> {
                // The raw connection is extracted here, and whatever the host callback returns for
                // it becomes the result of invoke.
                val connection = (p1 as RawConnectionAccessor).rawConnection
                (host as (Any?) -> Any?).invoke(connection)
            }
            else -> {
                // Sends the lines to a network printer on raw port 9100, 5 s connect timeout
                val ip = value as String
                val lines = host as ArrayList<ReceiptLine>
                val socket = Socket()
                // use closes the socket after the write, and also when connect or the write
                // throws. A connect that exceeds 5000 ms fails with an exception that leaves
                // invoke.
                socket.use {
                    socket.connect(InetSocketAddress(ip, 9100), 5000)
                    val os = socket.getOutputStream()
                    EscPosWriter.writeLines(os, lines)
                }
                unit
            }
        }
    }
}
