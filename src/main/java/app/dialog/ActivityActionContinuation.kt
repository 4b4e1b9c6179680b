/*
 * Runs suspend actions for several Android screens from one launch block chosen by an integer
 * kind, and also holds suspend helpers for coroutine, Room and ktor plumbing. run() casts the
 * untyped first, second and third values to the types its chosen action expects, so a wrong kind
 * or argument order fails with a ClassCastException at run time. Selection state is shared through
 * Ref.ObjectRef holders that the caller keeps: the payment dialog writes the chosen account into
 * one, and the stock filter hands list updates to another. The product import reads a CSV file off
 * the main thread, parses it into rows and row errors, stores the rows and reports the outcome in
 * a dialog.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.dialog

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MergedSuspendLambda
import androidx.room.Transactor
import androidx.room.TriggerBasedInvalidationTracker
import androidx.viewbinding.ViewBindings
import app.printing.PrinterDialogHelper
import app.coroutine.LaunchBlock
import app.data.schema.ProductImportHeaders
import app.data.schema.ProductImportParseResult
import app.data.schema.ProductImportRow
import app.data.schema.ProductImportRowError
import app.model.Customer
import app.model.copy
import app.model.KasAccount
import app.model.PaymentType
import app.license.StaffAccount
import app.sync.loadStaffListQuietly
import app.receipt.ReceiptRenderer
import app.pos.cart.ReceiptImageSaver
import com.dormetec.kasir.R
import com.dormetec.kasir.ui.customer.CustomerActivity
import com.dormetec.kasir.ui.pos.PosActivity
import com.dormetec.kasir.ui.product.ProductActivity
import com.dormetec.kasir.ui.settings.StaffActivity
import com.dormetec.kasir.ui.stock.StockActivity
import io.ktor.client.engine.ENGINE_CAPABILITIES_KEY
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.HttpTimeoutCapability
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.util.logging.KtorSimpleLogger
import io.ktor.util.logging.isTraceEnabled
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.cancel
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.copyTo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The launch block the Java listeners build: kind 0 saves an edited customer, 1 fills the stock-in
 * product picker, 3 loads the payment accounts into the payment dialog, 4 imports products from a
 * CSV file, any other kind deletes a staff account.
 */
@Suppress("UNCHECKED_CAST")
class ActivityActionContinuation private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : LaunchBlock() {
    /**
     * Both public constructors ignore completion and only reorder their arguments so that kind
     * comes first.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, kind: Int) : this(kind, first, second, third)

    /**
     * Two-value form for actions that need no third value, such as kind 4 (activity, uri); third
     * stays null.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, kind: Int) : this(kind, first, second, null)

    /**
     * Each branch casts the stored values without checking them, so a mismatch throws before the
     * action starts.
     */
    override suspend fun run() {
        when (kind) {
            0 -> loadCustomerUpdate(first as CustomerActivity, second as Customer, third as Customer)
            1 -> updateStockFilter(first as StockActivity, second as String, third as Ref.ObjectRef<Any?>)
            3 -> loadPaymentAccounts(first as PosActivity, second as PrinterDialogHelper, third as Ref.ObjectRef<KasAccount?>)
            4 -> importProductsFromUri(first as ProductActivity, second as Uri)
            else -> editStaffAndReport(first as StaffActivity, second as String, third as StaffAccount)
        }
    }

    companion object {
        /**
         * Rebuilds the whole method list on every call: it clears the container, inflates one row
         * per account and marks the row whose id equals the one in selectedRef. A row click stores
         * its account in selectedRef and calls this again, so the highlight moves by redrawing
         * every row. An empty list leaves the container empty.
         */
        @JvmStatic
        fun populatePaymentMethods(dialog: PrinterDialogHelper, methods: List<KasAccount>, activity: PosActivity, selectedRef: Ref.ObjectRef<KasAccount?>) {
            // The cast requires primary to be a LinearLayout; any other view type throws here
            // before any row is added.
            val paymentMethodContainer = dialog.primary as LinearLayout
            paymentMethodContainer.removeAllViews()
            methods.forEach { method ->
                val view = LayoutInflater.from(activity).inflate(R.layout.item_payment_method, paymentMethodContainer, false)
                val row = view as LinearLayout
                // missingId holds the id of the lookup in progress, so the exception below names
                // the first child that was not found.
                var missingId = R.id.tvName
                val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tvName)
                if (tvName != null) {
                    missingId = R.id.tvType
                    val tvType = ViewBindings.findChildViewById<TextView>(view, R.id.tvType)
                    if (tvType != null) {
                        tvName.text = method.name
                        tvType.text = PaymentType.toDisplayName(method.type)
                        val selected = selectedRef.element
                        // Accounts are compared by id, so a selected object that is not the same
                        // instance as a list item still highlights its row; with nothing selected,
                        // no row is highlighted.
                        val isSelected = selected != null && method.id == selected.id
                        row.setBackgroundResource(if (isSelected) R.drawable.bg_payment_method_row_selected else R.drawable.bg_payment_method_row)
                        // The listener captures this account and the same list, so each click
                        // redraws from the list as it was when the dialog was filled.
                        row.setOnClickListener { selectedRef.element = method
                            populatePaymentMethods(dialog, methods, activity, selectedRef) }
                        paymentMethodContainer.addView(row)
                        // Only a row with both TextViews reaches this early return and moves on to
                        // the next account.
                        return@forEach
                    }
                }
                // Reached when tvName or tvType is missing; if both are missing the message names
                // tvName, since it is checked first.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    suspend fun loadCustomerUpdate(activity: CustomerActivity, current: Customer, update: Customer) {
        // Keeps the id and createdAt of update and takes every other field from current, then
        // overwrites the stored row.
        activity.appContainer().database.customerDao().update(current.copy(
            id = update.id,
            createdAt = update.createdAt
        ))
    }

    /**
     * Switches to the main dispatcher, running at once when already on the main thread, and runs
     * MergedSuspendLambda built from lifecycle, scope and block as the coroutine body.
     */
    suspend fun runWithLifecycle(lifecycle: Lifecycle, scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) {
        withContext(Dispatchers.Main.immediate, MergedSuspendLambda(lifecycle, scope, block as Function2<*, *, *>, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * The ReceiptRenderer is built on the caller's thread; ReceiptImageSaver then runs with it,
     * the cart lines and scanResult on the IO dispatcher.
     */
    suspend fun importReceiptImage(activity: PosActivity, cart: ArrayList<String>, scanResult: String) {
        val saver = ReceiptRenderer(activity)
        withContext(Dispatchers.IO, ReceiptImageSaver(saver, cart, scanResult, null, 0) as suspend CoroutineScope.() -> Any?)
    }

    /**
     * Takes one snapshot of the accounts flow with first(), so later account changes do not
     * refresh the dialog. With no accounts, the method section and selectedRef are left untouched.
     */
    suspend fun loadPaymentAccounts(activity: PosActivity, dialog: PrinterDialogHelper, selectedRef: Ref.ObjectRef<KasAccount?>) {
        val methods = activity.appContainer().database.kasAccountDao().observeAll().first()
        if (methods.isNotEmpty()) {
            // The payment dialog keeps the paid amount in secondary and the method section in
            // tertiary.
            val paymentSection = dialog.tertiary as LinearLayout
            paymentSection.visibility = View.VISIBLE
            // Set before the rows are drawn so that the first account starts highlighted.
            selectedRef.element = methods.first()
            populatePaymentMethods(dialog, methods, activity, selectedRef)
        }
    }

    /**
     * Reads the file on IO, parses it here, and then either shows the first error when no row is
     * usable or stores the rows and shows a summary. Example: a header plus three data lines, the
     * second with an empty name, gives two rows and one error for row 3.
     */
    suspend fun importProductsFromUri(activity: ProductActivity, uri: Uri) {
        // UiUpdateContinuation kind 7 runs on IO with the activity and uri, and its result is cast
        // to String?; null or blank text stops the import with a toast.
        val text = withContext(Dispatchers.IO) { UiUpdateContinuation(7, activity, uri).invoke(null) } as String?
        if (text == null || text.isBlank()) {
            Toast.makeText(activity, "File tidak bisa dibaca", Toast.LENGTH_SHORT).show()
            return
        }

        // Blank lines are dropped before numbering, so the row numbers reported below count
        // non-empty lines only.
        val lines = text.lines().map { line -> line.trim() }.filter { line -> line.isNotEmpty() }
        val parsed: ProductImportParseResult = if (lines.isEmpty()) {
            ProductImportParseResult(emptyList<ProductImportRow>(), emptyList<ProductImportRowError>())
        } else {
            // Header cells are trimmed and lowercased with Locale.ROOT, so matching does not
            // depend on the device language.
            val headers = ArrayList(ProductImportHeaders.parseCsvLine(lines.first()).map { cell ->
                (cell as String).trim().lowercase(Locale.ROOT)
            })
            val idxSku = ProductImportHeaders.findColumnIndex(headers, "sku")
            val idxName = ProductImportHeaders.findColumnIndex(headers, "name")
            val idxCategory = ProductImportHeaders.findColumnIndex(headers, "category")
            val idxUnit = ProductImportHeaders.findColumnIndex(headers, "unit")
            val idxPrice = ProductImportHeaders.findColumnIndex(headers, "sellPrice")
            val idxStock = ProductImportHeaders.findColumnIndex(headers, "initialStockQty")
            // Only the name and sellPrice columns are required; the other indexes are passed to
            // getTrimmedCell as they are, even when the column was not found.
            if (idxName >= 0 && idxPrice >= 0) {
                val accRows = ArrayList<ProductImportRow>()
                val errors = ArrayList<ProductImportRowError>()
                lines.drop(1).forEachIndexed { index, line ->
                    // row numbers are 1-based and the header is row 1
                    val rowNumber = index + 2
                    val cols = ProductImportHeaders.parseCsvLine(line)
                    val name = ProductImportHeaders.getTrimmedCell(cols, idxName)
                    val priceRaw = ProductImportHeaders.getTrimmedCell(cols, idxPrice)
                    // Dots are removed as thousands separators and a comma becomes the decimal
                    // mark: "12.500" gives 12500.0 and "12,5" gives 12.5, but "1.5" gives 15.0.
                    // The raw text is tried only if the cleaned text does not parse.
                    val priceClean = priceRaw.replace(".", "").replace(",", ".")
                    val price = priceClean.toDoubleOrNull() ?: priceRaw.toDoubleOrNull()
                    when {
                        // Name is checked first, so a row with neither a name nor a valid price is
                        // reported only for the name.
                        name.isEmpty() ->
                            errors.add(ProductImportRowError(rowNumber, line, "Nama produk kosong"))

                        // A zero price is accepted; negative or unparsable prices fall to the
                        // error branch.
                        price != null && !(price < 0.0) -> {
                            // Stock defaults to 0.0 when its cell is blank or not a number, so a
                            // bad stock value never rejects a row.
                            var qty = 0.0
                            val stockRaw = ProductImportHeaders.getTrimmedCell(cols, idxStock)
                            if (!stockRaw.isBlank()) {
                                val d = stockRaw.toDoubleOrNull()
                                if (d != null) qty = d
                            }
                            val sku = ProductImportHeaders.getTrimmedCell(cols, idxSku)
                            val category = ProductImportHeaders.getTrimmedCell(cols, idxCategory)
                            var unit = ProductImportHeaders.getTrimmedCell(cols, idxUnit)
                            if (unit.isBlank()) unit = "pcs"
                            accRows.add(
                                ProductImportRow(
                                    sku, name, category, unit, price, qty
                                )
                            )
                        }

                        else ->
                            errors.add(ProductImportRowError(rowNumber, line, "Harga jual tidak valid"))
                    }
                }
                ProductImportParseResult(accRows, errors)
            } else {
                // Without name and price columns, no data line is parsed; the single error is tied
                // to row 1, the header.
                val headerLine = lines.first()
                ProductImportParseResult(
                    emptyList<ProductImportRow>(),
                    listOf(ProductImportRowError(1, headerLine, "Header wajib ada kolom nama produk & harga_jual"))
                )
            }
        }
        val errors = parsed.errors
        // Errors block the import only when no row parsed, and then only the first error's reason
        // is shown. With at least one good row, bad rows are skipped and listed in the summary
        // instead.
        if ((parsed.rows as List<*>).isEmpty() && errors.isNotEmpty()) {
            AlertDialogBuilder(activity).apply {
                params.title = "Format File Tidak Sesuai"
                params.message = (errors.first() as ProductImportRowError).reason + "\n\nGunakan header kolom: sku,nama,kategori,satuan,harga_jual,stok_awal"
                setPositiveButton("OK", null)
                show()
            }
            return
        }
        // The result reports how many products were created and which rows were skipped because
        // their sku was already used; both feed the summary.
        val result = activity.appContainer().stockManager.importProducts(parsed.rows as List<ProductImportRow>)
        val summary = buildString {
            append("Berhasil impor ").append(result.importedCount).append(" produk baru.")
            if (errors.isNotEmpty()) {
                append("\n\n").append(errors.size).append(" baris dilewati (format salah):\n")
                // At most ten format errors and ten duplicate skus are listed, while the counts
                // still give full totals: 25 bad rows print 25 followed by lines for the first
                // ten.
                append(errors.take(10).joinToString("\n") { "Baris ${(it as ProductImportRowError).rowNumber}: ${it.reason}" })
            }
            if (!result.skippedDuplicateSku.isEmpty()) {
                append("\n\n").append(result.skippedDuplicateSku.size).append(" baris dilewati (kode sudah dipakai):\n")
                append(result.skippedDuplicateSku.take(10).joinToString("\n"))
            }
        }
        AlertDialogBuilder(activity).apply {
            params.title = "Impor Produk Selesai"
            params.message = summary
            setPositiveButton("OK", null)
            show()
        }
    }

    suspend fun editStaffAndReport(activity: StaffActivity, username: String, newAccount: StaffAccount) {
        // resetStaffPassword is the repository's delete call (owner code, staff username).
        val result = activity.appContainer().licenseRepository.resetStaffPassword(
            username,
            newAccount.username
        )
        // The staff list reloads only on success, while the result message is shown as a toast
        // either way.
        if (result.success) activity.loadStaffListQuietly(username)
        Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show()
    }

    suspend fun updateStockFilter(activity: StockActivity, q: String, flowCollector: Ref.ObjectRef<Any?>) {
        // A blank query shows all products; the list fills the stock-in product picker.
        val flow = if (q.isBlank()) {
            activity.appContainer().database.productDao().observeAll()
        } else {
            activity.appContainer().database.productDao().search(q)
        }
        // collectLatest drops work on an older list when a newer one arrives and keeps suspending
        // while the flow stays open, so the launched job runs until it is cancelled. Each list
        // goes to UiUpdateContinuation kind 10 with the flowCollector holder.
        flow.collectLatest(UiUpdateContinuation(10, null, flowCollector) as suspend (Any?) -> Unit)
    }

    /**
     * Returns early inside an open transaction; otherwise the tracker rewrites the triggers of the
     * tables whose observed state changed. (The tracker keeps its table states private, so this
     * hands on to its own trigger sync.)
     */
    suspend fun syncTriggers(tracker: TriggerBasedInvalidationTracker, connection: Transactor) {
        if (connection.inTransaction()) return
        tracker.syncTriggers()
    }

    /**
     * Copies the whole body into the writer's channel (Long.MAX_VALUE sets no length limit), then
     * cancels the source. On cancellation, the response is cancelled with the same cause and that
     * cause is rethrown; any other failure cancels the response with a wrapping
     * CancellationException and rethrows the original.
     */
    suspend fun receiveChannel(response: HttpResponse, channel: Any, out: WriterScope) {
        try {
            (channel as ByteReadChannel).copyTo(out.channel, Long.MAX_VALUE)
            channel.cancel()
        } catch (cause: CancellationException) {
            response.cancel(cause)
            throw cause
        } catch (t: Throwable) {
            response.cancel(CancellationException("Receive failed", t))
            throw t
        }
    }

    /**
     * delay returns only if this coroutine is not cancelled first, so job is cancelled only after
     * the full timeout passes. The configured requestTimeoutMillis, read from the engine
     * capabilities when present, only goes into the exception; the wait itself uses timeout.
     */
    suspend fun requestWithTimeout(builder: HttpRequestBuilder, timeout: Long, job: Job) {
        delay(timeout.toDuration(DurationUnit.MILLISECONDS))
        val url = builder.url
        val urlText = url.buildString()
        val capabilities = builder.attributes.getOrNull(ENGINE_CAPABILITIES_KEY)
        val timeoutConfig = capabilities?.get(HttpTimeoutCapability) as HttpTimeoutConfig?
        val requestTimeout = timeoutConfig?.requestTimeoutMillis
        val cause: Throwable = HttpRequestTimeoutException(urlText, requestTimeout, null)
        val logger = KtorSimpleLogger("io.ktor.client.plugins.HttpTimeout")
        if (logger.isTraceEnabled()) {
            logger.trace("Request timeout: $url")
        }
        val message = cause.message!!
        // The job's cancellation carries the timeout exception as its cause and reuses its
        // message, so code awaiting the job can tell a timeout from other cancellation.
        job.cancel(CancellationException(message, cause))
    }

    /**
     * Stores whatever loader returns, including null; if loader throws, resultRef keeps its
     * previous value.
     */
    suspend fun completeBinding(resultRef: Ref.ObjectRef<Any?>, loader: suspend () -> Any?) {
        resultRef.element = loader()
    }

    @OptIn(InternalCoroutinesApi::class)
    suspend fun collectChannelFlow(scope: CoroutineScope, collector: FlowCollector<Any?>, flow: ChannelFlow<Any?>) {
        // The flow's producer: an optional channel (-3) is produced as a buffered one (-2), and the
        // producer starts ATOMIC, so it runs its block even if it is cancelled before starting.
        collector.emitAll(flow.produceImpl(scope))
    }

    /**
     * Copies at most 8193 bytes, fewer if source closes first, then flushes so the copied bytes
     * reach the reader.
     */
    suspend fun writeBody(source: ByteReadChannel, target: ByteWriteChannel, writer: WriterScope) {
        source.copyTo(writer.channel, 8193L)
        writer.channel.flush()
    }
}
