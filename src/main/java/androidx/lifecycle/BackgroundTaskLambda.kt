/*
 * Bundles many coroutine bodies behind a single Function2 so that an instance can be handed to
 * launch, async or a flow builder as a suspend block. The constructor's kind picks the branch of
 * run, and receiver and source carry that branch's inputs. invoke wraps run in a suspend lambda
 * and starts it on the caller's thread with the completion it was given, so a suspended body
 * resumes through that completion. Wi‑Fi printer discovery chains three branches: kind 18 runs the
 * default branch on Dispatchers.IO, which starts one kind 19 probe per host and collects the hosts
 * that answered; kind 18 then adds one button per host.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(io.ktor.utils.io.InternalAPI::class)

package androidx.lifecycle

import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.BaseActivity
import androidx.room.PooledConnection
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.room.TriggerBasedInvalidationTracker
import androidx.room.Transactor
import androidx.room.useWriterConnection
import io.ktor.client.engine.ClientEngineClosedException
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.request.HttpRequestData
import io.ktor.http.content.ChannelWriterContent
import io.ktor.utils.io.WriterScope
import com.dormetec.kasir.KasirApplication
import com.dormetec.kasir.R
import com.dormetec.kasir.ui.kas.KasAccountDetailActivity
import com.dormetec.kasir.ui.pos.PosActivity
import com.dormetec.kasir.ui.product.ProductActivity
import com.dormetec.kasir.ui.stock.StockHistoryActivity
import com.dormetec.kasir.ui.stock.StockOpnameSessionActivity
import com.dormetec.kasir.databinding.DialogWifiPrinterBinding
import com.dormetec.kasir.databinding.ItemOpnameItemBinding
import java.net.Inet4Address
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.Socket
import java.util.Date
import app.kas.KasSuspendTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import app.dialog.UiUpdateContinuation
import app.dialog.CustomerClickHandler
import app.model.Product
import app.printing.PrinterDialogHelper

/**
 * Several coroutine bodies sharing one class; [kind] selects the body that [run] executes.
 */
class BackgroundTaskLambda(
    private val kind: Int,
    private var receiver: Any?,
    private var source: Any?,
    private var label: Int,
) : Function2<Any?, Any?, Any?> {
    /** The form the Java callers launch: receiver, source, their (unused) completion and the kind. */
    constructor(receiver: Any?, source: Any?, completion: Continuation<*>?, kind: Int) : this(kind, receiver, source, 0)

    /** launch calls this with its scope; the body runs through launch's completion. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend { run(scope) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)

    /**
     * Selects the body by kind. Most kinds read arg as a CoroutineScope, kind 8 reads it as a
     * WriterScope, kind 15 reads it as the value to emit, and several kinds ignore it. If
     * receiver, source or arg is not the type a branch expects, the cast throws ClassCastException
     * before any work is done.
     */
    suspend fun run(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // The block's own result is dropped, so this branch yields Unit whatever the block
                // returns.
                val block = source as suspend (CoroutineScope) -> Any?
                block(arg as CoroutineScope)
                return Unit
            }
            1 -> {
                val activity = source as KasAccountDetailActivity
                val scope = arg as CoroutineScope
                // collectLatest keeps suspending while the flow emits, so this branch returns only
                // when the flow completes or the coroutine is cancelled. Each new emission cancels
                // the handler still running for the previous one.
                activity.appContainer().database.kasDao().observeAccounts()
                    .collectLatest(KasSuspendTask(scope, activity, null) as suspend (Any?) -> Unit)
                return Unit
            }
            2 -> {
                val activity = receiver as PosActivity
                // Follows the same collecting pattern as kind 1, with the adapter from source
                // passed to the handler.
                activity.appContainer().database.customerDao().observeAll()
                    .collectLatest(UiUpdateContinuation(6, null, source as ArrayAdapter<*>) as suspend (Any?) -> Unit)
                return Unit
            }
            3 -> {
                val activity = receiver as ProductActivity
                // Only the product's id is used; the rest of the Product is ignored.
                activity.appContainer().database.productDao().deleteById((source as Product).id)
                return Unit
            }
            4 -> {
                val adapter = source as ArrayAdapter<Any?>
                // The adapter is not cleared first, so anything it already holds stays in front of
                // the appended stock rows.
                val items = (receiver as KasirApplication).database.stockDao().getAll()
                adapter.addAll(items)
                adapter.notifyDataSetChanged()
                return Unit
            }
            5 -> {
                val activity = source as StockHistoryActivity
                val history = activity.appContainer().database.stockDao().getHistory(activity.productId)
                // The stock on hand is what the product's batches still hold.
                val current = history.sumOf { it.qtyRemaining }
                activity.adapter.submitList(history as List<Any?>)
                // Whole quantities drop the fraction: 12.0 is shown as "12", while 12.5 stays
                // "12.5".
                val shown = if (current == Math.floor(current)) current.toLong().toString() else current.toString()
                (activity.binding.tvCurrentStock as TextView).text =
                    "Sisa stok saat ini: " + shown + " " + activity.unit
                (activity.binding.tvEmpty as TextView).visibility =
                    if (history.isEmpty()) View.VISIBLE else View.GONE
                return Unit
            }
            6 -> {
                val activity = source as StockOpnameSessionActivity
                val session = activity.appContainer().database.stockOpnameDao().getSession(activity.opnameId)
                // With no session the activity closes at once and none of its views are touched.
                if (session == null) {
                    activity.finish()
                    return Unit
                }
                (activity.binding.itemContainer as LinearLayout).removeAllViews()
                (activity.binding.etNote as EditText).setText(session.note)
                if (session.applied) {
                    (activity.binding.tvApplied as TextView).visibility = View.VISIBLE
                    // appliedAt is read as epoch milliseconds; a missing value is shown as "-".
                    val appliedAt = session.appliedAt?.let { activity.dateFormat.format(Date(it.toLong())) } ?: "-"
                    (activity.binding.tvApplied as TextView).text =
                        "\u2713 Sudah diterapkan ke stok sistem pada " + appliedAt
                    (activity.binding.btnApply as Button).visibility = View.GONE
                }
                // The container was emptied above, so each run rebuilds the rows from scratch
                // instead of stacking new rows under the old ones.
                val items = activity.appContainer().database.stockOpnameDao().getItems(activity.opnameId)
                // With no counted items, a single secondary-coloured message replaces the rows.
                if (items.isEmpty()) {
                    val view = TextView(activity)
                    view.text = "Tidak ada produk yang dihitung di sesi ini."
                    view.setTextColor(activity.getColor(R.color.text_secondary))
                    (activity.binding.itemContainer as LinearLayout).addView(view)
                } else {
                    for (item in items) {
                        // Builds one row per item; the counted value is shown in a disabled
                        // EditText, so a finished session is read-only.
                        val row = ItemOpnameItemBinding.inflate(
                            activity.layoutInflater,
                            activity.binding.itemContainer as LinearLayout
                        )
                        val countedInput = row.content as EditText
                        val diffView = row.badge as TextView
                        val nameView = row.title as TextView
                        val counted = item.physicalQty
                        val system = item.systemQty
                        nameView.text = item.productName
                        (row.subtitle as TextView).text =
                            "Sistem: " + StockOpnameSessionActivity.formatQuantity(activity, system) + " " + item.unit
                        countedInput.setText(StockOpnameSessionActivity.formatQuantity(activity, counted))
                        countedInput.isEnabled = false
                        diffView.visibility = View.VISIBLE
                        // Counted minus system: a count of 12 against 10 shows "+2" in the success
                        // colour, 8 against 10 shows "-2" in the error colour, and equal counts
                        // show zero in the secondary colour.
                        val diff = counted - system
                        var diffText = StockOpnameSessionActivity.formatQuantity(activity, diff)
                        if (diff > 0.0) {
                            diffText = "+" + diffText
                        }
                        diffView.text = diffText
                        diffView.setTextColor(
                            activity.getColor(
                                if (diff > 0.0) R.color.color_success
                                else if (diff < 0.0) R.color.color_error
                                else R.color.text_secondary
                            )
                        )
                        (activity.binding.itemContainer as LinearLayout).addView(row.action as LinearLayout)
                    }
                }
                return Unit
            }
            7 -> {
                val client = receiver as HttpClientEngine
                val job = client.coroutineContext[Job]
                // A missing or inactive engine Job means the engine is closed, so the request is
                // refused before execute is reached.
                if (job == null || !job.isActive) {
                    throw ClientEngineClosedException()
                }
                return client.execute(source as HttpRequestData)
            }
            8 -> {
                // Writes the content's body into the channel the writer scope provides.
                val writer = arg as WriterScope
                (source as ChannelWriterContent).writeTo(writer.channel)
                return Unit
            }
            9 -> {
                // The stored block's result becomes this coroutine's result.
                return (receiver as RoomDatabase).useWriterConnection(source as suspend (Transactor) -> Any?)
            }
            10 -> {
                val scope = arg as CoroutineScope
                // This body runs only inside a context holding Room's TransactionElement; otherwise it
                // fails before invoking source.
                if (scope.coroutineContext[TransactionElement.Key] == null) {
                    throw IllegalStateException("Expected a TransactionElement in the CoroutineContext but none was found.")
                }
                // Runs only after the TransactionElement check has passed; the block's result is
                // returned unchanged.
                return (source as suspend () -> Any?).invoke()
            }
            11 -> {
                // Re-reads which observed tables were invalidated and notifies their observers,
                // then calls back whatever happened. (The tracker keeps its notify step private,
                // so this hands on to its refresh, which runs the same steps.)
                val onFinished = source as () -> Any?
                (receiver as TriggerBasedInvalidationTracker).refreshInvalidation(emptyArray(), {}, { onFinished() })
                return Unit
            }
            12 -> {
                // Passes the Transactor from receiver to the stored block and returns the block's
                // result.
                return (source as suspend (Any?) -> Any?).invoke(receiver as Transactor)
            }
            13 -> {
                // The ref's element is read at the moment the block is invoked, not when this
                // object was built.
                return (source as suspend (Any?) -> Any?).invoke((receiver as Ref.ObjectRef<*>).element)
            }
            14 -> {
                // Hands the pooled connection from receiver to the stored block and returns its
                // result.
                return (source as suspend (Any?) -> Any?).invoke(receiver as PooledConnection)
            }
            // Kind 15 forwards arg to the collector in source, so run can stand in for a
            // collector's emit call.
            15 -> {
                (source as FlowCollector<Any?>).emit(arg)
                return Unit
            }
            // Kinds 16 and 17 make the same print call; they differ only in whether source is cast
            // to List or ArrayList.
            16 -> {
                (receiver as PrinterDialogHelper).printViaBluetooth(source as List<*>)
                return Unit
            }
            17 -> {
                (receiver as PrinterDialogHelper).printViaBluetooth(source as ArrayList<*>)
                return Unit
            }
            18 -> {
                val dialog = receiver as DialogWifiPrinterBinding
                val status = dialog.statusText as TextView
                // Runs the default scan branch on Dispatchers.IO. The withContext scope is passed
                // as the scope, so the probes are its children and withContext returns only after
                // all of them finish. The code after this point resumes in the caller's context,
                // where the views are updated.
                val found = withContext(Dispatchers.IO) {
                    BackgroundTaskLambda(20, null, null, label = 0).run(this)
                } as List<String>
                (dialog.scanButton as Button).isEnabled = true
                (dialog.progressBar as ProgressBar).visibility = View.GONE
                if (found.isEmpty()) {
                    status.text = "Tidak ada perangkat ditemukan. Coba masukkan IP manual di bawah."
                } else {
                    // For example, three answering hosts produce "Ditemukan 3 kandidat" followed
                    // by three buttons.
                    status.text = "Ditemukan " + found.size + " kandidat -- ketuk salah satu:"
                    val helper = source as PrinterDialogHelper
                    for (host in found) {
                        val button = Button(helper.primary as BaseActivity)
                        button.text = host
                        button.isAllCaps = false
                        // Each button's click handler receives the dialog binding and that
                        // button's host string.
                        button.setOnClickListener(CustomerClickHandler(dialog, 8, host))
                        (dialog.resultContainer as LinearLayout).addView(button)
                    }
                }
                return Unit
            }
            19 -> {
                val prefix = receiver as String
                val detected = source as String
                val host = prefix + "." + label
                if (host != detected) {
                    // A host counts as found when a TCP connection to port 9100 succeeds.
                    try {
                        // The connect call waits at most 250 ms. use closes the socket whether or
                        // not the connection succeeds.
                        Socket().use { it.connect(InetSocketAddress(host, 9100), 250) }
                        return host
                    } catch (e: Exception) {}
                }
                // Null marks the host as absent. The default branch filters these out.
                return null
            }
            else -> {
                // Catches kind 20 and every kind number not listed above.
                val scope = arg as CoroutineScope
                // The address the kasir.printer.scan.address setting gives, else the first
                // non-loopback IPv4 address of an active interface.
                var hostAddress: String? = System.getProperty("kasir.printer.scan.address")
                val interfaces = if (hostAddress == null) NetworkInterface.getNetworkInterfaces() else null
                if (interfaces != null) {
                    // The labelled break leaves both loops at the first matching address, so
                    // interface order decides which network is scanned.
                    search@ while (interfaces.hasMoreElements()) {
                        val networkInterface = interfaces.nextElement()
                        if (networkInterface.isUp && !networkInterface.isLoopback) {
                            val addresses = networkInterface.inetAddresses
                            while (addresses.hasMoreElements()) {
                                val address = addresses.nextElement()
                                if (address is Inet4Address && !address.isLoopbackAddress) {
                                    hostAddress = address.hostAddress
                                    break@search
                                }
                            }
                        }
                    }
                }
                if (hostAddress == null) {
                    // With no usable address there is nothing to scan, and kind 18 then shows its
                    // not-found message.
                    return emptyList<String>()
                }
                val dot = hostAddress.lastIndexOf(".")
                val prefix = if (dot == -1) hostAddress else hostAddress.substring(0, dot)
                val localAddress = hostAddress
                // Probe every host of the local /24 network in parallel.
                val probes = (1..254).map { octet ->
                    scope.async { BackgroundTaskLambda(19, prefix, localAddress, octet).run(this) }
                }
                return probes.awaitAll()
                    .filterNotNull()
                    .sortedBy { (it as String).substringAfterLast('.').toIntOrNull() ?: 0 }
            }
        }
    }
}
