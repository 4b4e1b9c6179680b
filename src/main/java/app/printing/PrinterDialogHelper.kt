package app.printing

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.util.Log
import android.util.SparseArray
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.dormetec.kasir.KasirApplication
import com.dormetec.kasir.R
import com.dormetec.kasir.databinding.DialogReceiptPreviewBinding
import com.dormetec.kasir.databinding.DialogWifiPrinterBinding
import e1.j0_2
import e1.o0_2
import java.io.IOException
import java.io.InterruptedIOException
import java.net.Socket
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import printer.BluetoothPrinter
import app.ui.BaseActivity

/**
 * Holds several unrelated roles; [variant] tells which one an instance plays
 * and what the four value slots contain.
 */
@Suppress("UNCHECKED_CAST")
class PrinterDialogHelper : l0.a_2, x8.r_2 {

    @JvmField
    val variant: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    val secondary: Any?

    @JvmField
    var tertiary: Any? = null

    @JvmField
    var quaternary: Any? = null

    /**
     * Values go to the slots in argument order, so the meaning of each slot depends on
     * variantValue.
     */
    constructor(primaryView: View, secondaryView: View, tertiaryValue: Any?, quaternaryValue: Any?, variantValue: Int) {
        variant = variantValue
        primary = primaryView
        secondary = secondaryView
        tertiary = tertiaryValue
        quaternary = quaternaryValue
    }

    constructor(activity: BaseActivity, app: KasirApplication) {
        variant = 11
        primary = activity
        secondary = app
        quaternary = activity.j(e.a_2(3)) { }
    }

    /**
     * Variant 8. The root is not kept.
     */
    constructor(root: LinearLayout, firstInput: EditText, secondInput: EditText, autoCompleteInput: AutoCompleteTextView, label: TextView) {
        variant = 8
        primary = firstInput
        secondary = secondInput
        tertiary = autoCompleteInput
        quaternary = label
    }

    @Throws(IOException::class)
    constructor(socket: Socket) {
        variant = 12
        primary = socket
        secondary = AtomicInteger()
        tertiary = y8.d_2(this)
        quaternary = y8.c_2(this)
    }

    /**
     * Variant 3 holds added fragments, active state managers by who, and a map. Variant 4 holds
     * four collections. Variant 5 holds ready and running calls plus a deque, with the executor
     * created later in primary. Any other variant holds the dependency edges that dfs reads from
     * secondary.
     */
    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            3 -> {
                primary = ArrayList<e1.p_2>()
                secondary = HashMap<String, j0_2?>()
                tertiary = HashMap<Any?, Any?>()
            }
            4 -> {
                primary = s.f_2<Any?, Any?>(0)
                secondary = SparseArray<Any?>()
                tertiary = s.h_2<Any?>()
                quaternary = s.f_2<Any?, Any?>(0)
            }
            5 -> {
                secondary = ArrayDeque<l8.m_2>()
                tertiary = ArrayDeque<l8.m_2>()
                quaternary = ArrayDeque<Any?>()
            }
            else -> {
                primary = o0.b_2<Any?>(10)
                secondary = s.j_2<Any?, Any?>(0)
                tertiary = ArrayList<Any?>()
                quaternary = HashSet<Any?>()
            }
        }
    }

    /**
     * Variant 9. The root, the button and secondLabel are not kept.
     */
    constructor(
        root: ScrollView,
        button: Button,
        firstContainer: LinearLayout,
        input: EditText,
        secondContainer: LinearLayout,
        firstLabel: TextView,
        secondLabel: TextView
    ) {
        variant = 9
        primary = firstContainer
        secondary = input
        tertiary = secondContainer
        quaternary = firstLabel
    }

    constructor(typeface: Typeface, metadataList: b1.b_2) {
        variant = 0
        quaternary = typeface
        primary = metadataList
        // Root node of size 1024. Every metadata entry is added to it below.
        tertiary = a1.z_2(1024)
        val listOffset = metadataList.a(6)
        val listLength: Int
        // A zero field offset means the field is absent, and the length counts as 0.
        if (listOffset != 0) {
            // The field holds a relative offset to a vector whose first int is its length. For
            // example, a field offset of 8 with b = 100 gives position 108. If the int there is
            // 20, the length is read at 128.
            val position = listOffset + metadataList.b
            val vectorStart = (metadataList.e as ByteBuffer).getInt(position) + position
            listLength = (metadataList.e as ByteBuffer).getInt(vectorStart)
        } else {
            listLength = 0
        }
        // Two chars per entry, because one code point needs at most two UTF-16 chars.
        secondary = CharArray(listLength * 2)
        val countOffset = metadataList.a(6)
        val count: Int
        if (countOffset != 0) {
            val position = countOffset + metadataList.b
            val vectorStart = (metadataList.e as ByteBuffer).getInt(position) + position
            count = (metadataList.e as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val metadata = a1.d0_2(this, index)
            val item = metadata.b()
            val idOffset = item.a(4)
            // Entry i writes its id at index 2*i. A supplementary code point fills both chars,
            // while a BMP one fills only the first and leaves the second as written before.
            Character.toChars(
                if (idOffset != 0) (item.e as ByteBuffer).getInt(idOffset + item.b) else 0,
                secondary as CharArray,
                index * 2
            )
            val lengthItem = metadata.b()
            val lengthOffset = lengthItem.a(16)
            val codepointsLength: Int
            if (lengthOffset != 0) {
                val position = lengthOffset + lengthItem.b
                val vectorStart = (lengthItem.e as ByteBuffer).getInt(position) + position
                codepointsLength = (lengthItem.e as ByteBuffer).getInt(vectorStart)
            } else {
                codepointsLength = 0
            }
            // Every entry's codepoint list is expected to be non-empty. The check receives that
            // condition together with its message.
            o0.d_2.i("invalid metadata codepoint length", codepointsLength > 0)
            val rootNode = tertiary as a1.z_2
            val endItem = metadata.b()
            val endOffset = endItem.a(16)
            val endLength: Int
            if (endOffset != 0) {
                val position = endOffset + endItem.b
                val vectorStart = (endItem.e as ByteBuffer).getInt(position) + position
                endLength = (endItem.e as ByteBuffer).getInt(vectorStart)
            } else {
                endLength = 0
            }
            // The entry is added from index 0 through its last codepoint index, so a length of 3
            // covers indices 0 to 2.
            rootNode.a(metadata, 0, endLength - 1)
        }
    }

    constructor(context: Context, callback: ActionMode.Callback) {
        variant = 6
        secondary = context
        primary = callback
        tertiary = ArrayList<l.e_2?>()
        quaternary = s.j_2<Any?, Any?>(0)
    }

    private suspend fun printViaBluetooth(jobs: List<*>) {
        val activity = primary as BaseActivity
        val printer = BluetoothPrinter()
        val adapter = BluetoothAdapter.getDefaultAdapter()
        var devices: List<BluetoothDevice> = emptyList()
        if (adapter != null) {
            // No adapter or no bonded devices leaves the list empty. The user then sees a toast
            // and nothing is sent.
            val bondedDevices = adapter.bondedDevices
            if (bondedDevices != null) {
                devices = bondedDevices.toList()
            }
        }
        if (devices.isEmpty()) {
            Toast.makeText(activity, "Tidak ada printer Bluetooth terpasang", Toast.LENGTH_SHORT).show()
            return
        }
        try {
            // Printing runs on the IO dispatcher. The failure toast below runs back on the
            // launching dispatcher, which is main for lifecycleScope.
            withContext(Dispatchers.IO) {
                printer.print(devices, jobs)
            }
        } catch (error: Exception) {
            Toast.makeText(activity, "Gagal cetak Bluetooth: " + error.message, Toast.LENGTH_SHORT).show()
        }
    }

    // Moves ready calls into the running set while the limits allow and starts them.
    fun promoteAndExecute(enqueuedCall: l8.m_2? = null, finishedCall: l8.m_2? = null) {
        // Shutdown is read once before taking the lock, so every call in one pass is either
        // started or failed, never a mix.
        val shutdown = (executorService() as ThreadPoolExecutor).isShutdown
        val batch = synchronized(this) {
            // Ready calls wait in secondary and started calls sit in tertiary. A call moves from
            // the first to the second only inside this lock.
            val readyCalls = secondary as ArrayDeque<l8.m_2>
            val runningCalls = tertiary as ArrayDeque<l8.m_2>
            // A finished call gives back its host slot. It must still be in the running set, so
            // finishing the same call twice throws.
            if (finishedCall != null) {
                finishedCall.c.decrementAndGet()
                if (!runningCalls.remove(finishedCall)) {
                    throw IllegalStateException("Call wasn't in-flight!")
                }
            }
            if (enqueuedCall != null) {
                readyCalls.add(enqueuedCall)
                val realCall = enqueuedCall.d
                // Unless the real call's d flag is set, the new call takes the counter of an
                // existing call to the same host. All calls to that host then count against one
                // shared limit.
                if (!realCall.d) {
                    val existingCall = findExistingCallWithHost((realCall.c.b as h8.m_2).d)
                    if (existingCall != null) {
                        enqueuedCall.c = existingCall.c
                    }
                }
            }
            if (finishedCall != null && (shutdown || runningCalls.isEmpty())) {
                (quaternary as ArrayDeque<*>).isEmpty()
            }
            if (!shutdown) {
                val executableCalls = ArrayList<l8.m_2>()
                val iterator = readyCalls.iterator()
                while (iterator.hasNext()) {
                    val call = iterator.next()
                    // Two limits apply. Once 64 calls run, the scan stops. A call whose host
                    // already has 5 running is skipped but stays queued, so with 5 calls on host A
                    // running, a queued A call waits while a B call behind it still starts.
                    if (runningCalls.size >= 64) {
                        break
                    }
                    if (call.c.get() < 5) {
                        iterator.remove()
                        call.c.incrementAndGet()
                        executableCalls.add(call)
                        runningCalls.add(call)
                    }
                }
                a1.q_2(executableCalls)
            } else {
                // On shutdown every ready call is drained. None were counted as running, so
                // failing them needs no finished-call pass.
                val allCalls = readyCalls.toList()
                readyCalls.clear()
                a1.q_2(allCalls)
            }
        }
        // Calls are started or failed outside the lock, so their callbacks and the recursive
        // promoteAndExecute calls below don't run while it is held.
        val calls = batch.b as List<l8.m_2>
        val size = calls.size
        for (index in 0 until size) {
            val call = calls[index]
            if (shutdown) {
                val rejected = InterruptedIOException("executor rejected")
                rejected.initCause(null)
                val realCall = call.d
                realCall.h(rejected)
                call.b.Q(realCall, rejected)
            } else {
                val service = executorService()
                val realCall = call.d
                // A call that reached this point was already counted as running. Whether execute
                // rejects it or failing it throws, it is passed back as finished to free its slot,
                // and any throwable is rethrown after that.
                try {
                    try {
                        (service as ThreadPoolExecutor).execute(call)
                        continue
                    } catch (error: RejectedExecutionException) {
                        val rejected = InterruptedIOException("executor rejected")
                        rejected.initCause(error)
                        val rejectedCall = call.d
                        rejectedCall.h(rejected)
                        call.b.Q(rejectedCall, rejected)
                    }
                } catch (error: Throwable) {
                    realCall.b.a.promoteAndExecute(finishedCall = call)
                    throw error
                }
                realCall.b.a.promoteAndExecute(finishedCall = call)
            }
        }
    }

    override fun b(): x8.s_2 {
        return tertiary as y8.d_2
    }

    fun addFragment(fragment: e1.p_2) {
        val added = primary as ArrayList<e1.p_2>
        // A duplicate throws before anything changes. The contains check runs outside the lock,
        // while the add runs inside it.
        if (added.contains(fragment)) {
            throw IllegalStateException("Fragment already added: $fragment")
        }
        synchronized(added) {
            added.add(fragment)
        }
        fragment.l = true
    }

    /**
     * For variant 12, cancelling means closing the socket.
     */
    @Throws(IOException::class)
    override fun cancel() {
        (primary as Socket).close()
    }

    // Depth-first visit that appends nodes after their dependencies.
    fun dfs(node: Any?, result: ArrayList<Any?>, visiting: HashSet<Any?>) {
        // A node already in result is finished, which keeps shared dependencies from being added
        // twice.
        if (result.contains(node)) {
            return
        }
        // Meeting a node still on the current path means a cycle, and the whole sort throws.
        if (visiting.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visiting.add(node)
        val edges = (secondary as s.j_2<Any?, Any?>).get(node) as ArrayList<Any?>?
        if (edges != null) {
            val size = edges.size
            for (index in 0 until size) {
                dfs(edges[index], result, visiting)
            }
        }
        // Dependencies are appended before the node itself. With edges A→[B] and B→[C], dfs(A)
        // yields [C, B, A].
        visiting.remove(node)
        result.add(node)
    }

    @Synchronized
    fun executorService(): ExecutorService {
        // The executor is built on first use, once, under this object's lock.
        if (primary == null) {
            val name = i8.f_2.b + " Dispatcher"
            // It has no core threads, no thread cap and a SynchronousQueue, so each task goes
            // straight to an idle or new thread, and idle threads end after 60 seconds.
            // Concurrency is bounded only by the 64-call limit in promoteAndExecute.
            primary = ThreadPoolExecutor(
                0,
                Int.MAX_VALUE,
                60L,
                TimeUnit.SECONDS,
                SynchronousQueue<Runnable>(),
                i8.e_2(name, false)
            )
        }
        return primary as ThreadPoolExecutor
    }

    fun findActiveFragment(who: String): e1.p_2? {
        val stateManager = (secondary as HashMap<String, j0_2?>)[who]
        if (stateManager != null) {
            return stateManager.c
        }
        return null
    }

    /**
     * Running calls are searched before ready ones, and hosts match by string equality.
     */
    fun findExistingCallWithHost(host: String): l8.m_2? {
        for (existingCall in tertiary as ArrayDeque<l8.m_2>) {
            if ((existingCall.d.c.b as h8.m_2).d == host) {
                return existingCall
            }
        }
        for (existingCall in secondary as ArrayDeque<l8.m_2>) {
            if ((existingCall.d.c.b as h8.m_2).d == host) {
                return existingCall
            }
        }
        return null
    }

    fun findFragmentByWho(who: String): e1.p_2? {
        for (stateManager in (secondary as HashMap<String, j0_2?>).values) {
            if (stateManager != null) {
                var fragment: e1.p_2? = stateManager.c
                // Each active fragment is assumed non-null. A non-matching fragment has its child
                // manager searched recursively, so the lookup covers nested fragments.
                if (who != fragment!!.f) {
                    fragment = fragment.u.c.findFragmentByWho(who)
                }
                if (fragment != null) {
                    return fragment
                }
            }
        }
        return null
    }

    fun getActionModeWrapper(mode: l.a_2): l.e_2 {
        val wrappers = tertiary as ArrayList<l.e_2?>
        val size = wrappers.size
        for (index in 0 until size) {
            val wrapper = wrappers[index]
            // Wrappers are matched by identity with the mode, so one mode always gets the same
            // wrapper.
            if (wrapper != null && wrapper.b === mode) {
                return wrapper
            }
        }
        val wrapper = l.e_2(secondary as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    fun getActiveFragmentStateManagers(): ArrayList<j0_2> {
        val list = ArrayList<j0_2>()
        for (stateManager in (secondary as HashMap<String, j0_2?>).values) {
            if (stateManager != null) {
                list.add(stateManager)
            }
        }
        return list
    }

    fun getActiveFragments(): ArrayList<e1.p_2?> {
        val list = ArrayList<e1.p_2?>()
        for (stateManager in (secondary as HashMap<String, j0_2?>).values) {
            if (stateManager != null) {
                list.add(stateManager.c)
                continue
            }
            list.add(null)
        }
        return list
    }

    fun getFragments(): List<Any?> {
        val added = primary as ArrayList<e1.p_2>
        // An empty list returns the shared immutable empty list. Otherwise the caller gets a copy
        // taken under the same lock as addFragment.
        if (added.isEmpty()) {
            return Collections.EMPTY_LIST
        }
        synchronized(added) {
            return ArrayList(added)
        }
    }

    override fun n(): x8.q_2 {
        return quaternary as y8.c_2
    }

    fun makeActive(newlyActive: j0_2) {
        val fragment = newlyActive.c
        val who = fragment.f
        val active = secondary as HashMap<String, j0_2?>
        // Activating a who that already has a live state manager does nothing, and the first
        // manager stays.
        if (active[who] != null) {
            return
        }
        active[fragment.f] = newlyActive
        if (e1.d0_2.G(2)) {
            Log.v("FragmentManager", "Added fragment to active set $fragment")
        }
    }

    override fun onCancel() {
        val view = primary as View
        view.clearAnimation()
        (secondary as ViewGroup).endViewTransition(view)
        (tertiary as e1.f_2).d()
        if (e1.d0_2.G(2)) {
            Log.v("FragmentManager", "Animation from operation " + (quaternary as o0_2) + " has been cancelled.")
        }
    }

    fun makeInactive(inactive: j0_2) {
        val fragment = inactive.c
        if (fragment.B) {
            (quaternary as e1.f0_2).e(fragment)
        }
        // The key is kept with a null value. getActiveFragments reports such keys as null entries,
        // getActiveFragmentStateManagers skips them, and findActiveFragment returns null for them.
        if ((secondary as HashMap<String, j0_2?>).put(fragment.f, null) != null && e1.d0_2.G(2)) {
            Log.v("FragmentManager", "Removed fragment from active set $fragment")
        }
    }

    fun onActionItemClicked(mode: l.a_2, item: MenuItem): Boolean {
        return (primary as ActionMode.Callback).onActionItemClicked(
            getActionModeWrapper(mode),
            m.s_2(secondary as Context, item as j0.a_2)
        )
    }

    fun onCreateActionMode(mode: l.a_2, menu: Menu): Boolean {
        val callback = primary as ActionMode.Callback
        val wrapper = getActionModeWrapper(mode)
        val menus = quaternary as s.j_2<Any?, Any?>
        // Wrapped menus are cached per original menu, so repeated calls pass the callback the same
        // wrapper.
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = m.a0_2(secondary as Context, menu as m.l_2)
            menus.put(menu, wrappedMenu)
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu)
    }

    /**
     * Shows a dialog for manually entering a WiFi printer IP address.
     */
    fun showWifiIpDialog(jobs: ArrayList<*>) {
        val activity = primary as BaseActivity
        val view = activity.layoutInflater.inflate(R.layout.dialog_wifi_printer, null, false)
        // id always names the view currently being looked up, so the exception at the end names
        // the first missing one.
        var id = R.id.btnScan
        val btnScan = ViewBindings.findChildViewById<Button>(view, R.id.btnScan)
        if (btnScan != null) {
            id = R.id.containerFound
            val containerFound = ViewBindings.findChildViewById<LinearLayout>(view, R.id.containerFound)
            if (containerFound != null) {
                id = R.id.etIp
                val etIp = ViewBindings.findChildViewById<EditText>(view, R.id.etIp)
                if (etIp != null) {
                    id = R.id.progressScan
                    val progressScan = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressScan)
                    if (progressScan != null) {
                        id = R.id.tvScanStatus
                        val tvScanStatus = ViewBindings.findChildViewById<TextView>(view, R.id.tvScanStatus)
                        if (tvScanStatus != null) {
                            val root = view as ScrollView
                            val binding = DialogWifiPrinterBinding(root, btnScan, containerFound, etIp, progressScan, tvScanStatus)

                            val app = secondary as KasirApplication
                            val prefs = app.printerSettings.value.preferences
                            etIp.setText(prefs.getString("wifi_printer_ip", null).orEmpty())

                            val builder = f8.w_2(activity)
                            val params = builder.d as h.d_2
                            params.d = "Alamat IP Printer WiFi"
                            params.r = root
                            builder.j("Cetak", null)
                            builder.i("Batal", null)
                            val dialog = builder.a()

                            btnScan.setOnClickListener {
                                WifiPrinterScanUseCase().execute(binding)
                            }

                            // The positive button exists only once the dialog is shown, so its
                            // click handler is attached here. A blank IP shows a toast and returns
                            // without printing.
                            dialog.setOnShowListener {
                                val btnPrint = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                                btnPrint.setOnClickListener {
                                    val ip = etIp.text.toString().trim()
                                    if (ip.isBlank()) {
                                        Toast.makeText(activity, "IP printer wajib diisi", Toast.LENGTH_SHORT).show()
                                        return@setOnClickListener
                                    }
                                    // The IP is saved before the jobs are filtered, so it is
                                    // stored even when nothing is printed.
                                    prefs.edit().putString("wifi_printer_ip", ip).apply()
                                    // Only ByteArray jobs go over WiFi. Other job types are
                                    // dropped, and with none left no print starts.
                                    val byteJobs = jobs.filterIsInstance<ByteArray>()
                                    if (byteJobs.isNotEmpty()) {
                                        activity.lifecycleScope.launch {
                                            PrinterRouter(activity, app.printerSettings.value, ThermalPrintManager())
                                                .printDirectRawViaWifi(ip, byteJobs, "Printer")
                                        }
                                    }
                                }
                            }
                            dialog.show()
                            return
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun toString(): String {
        return when (variant) {
            // A socket-backed instance prints as its socket.
            12 -> (primary as Socket).toString()
            else -> super.toString()
        }
    }

    /**
     * Shows the Receipt Preview dialog with all options logic and image loading.
     */
    fun showReceiptPreview(jobs: ArrayList<*>, invoiceNo: String, saleId: Long?, dialogTitle: String) {
        val activity = primary as BaseActivity
        val view = activity.layoutInflater.inflate(R.layout.dialog_receipt_preview, null, false)
        var id = R.id.btnPrintBluetooth
        val btnPrintBluetooth = ViewBindings.findChildViewById<Button>(view, R.id.btnPrintBluetooth)
        if (btnPrintBluetooth != null) {
            id = R.id.btnPrintWifi
            val btnPrintWifi = ViewBindings.findChildViewById<Button>(view, R.id.btnPrintWifi)
            if (btnPrintWifi != null) {
                id = R.id.btnShareOther
                val btnShareOther = ViewBindings.findChildViewById<Button>(view, R.id.btnShareOther)
                if (btnShareOther != null) {
                    id = R.id.btnShareWhatsapp
                    val btnShareWhatsapp = ViewBindings.findChildViewById<Button>(view, R.id.btnShareWhatsapp)
                    if (btnShareWhatsapp != null) {
                        id = R.id.ivPreview
                        val ivPreview = ViewBindings.findChildViewById<ImageView>(view, R.id.ivPreview)
                        if (ivPreview != null) {
                            val root = view as LinearLayout
                            val binding = DialogReceiptPreviewBinding(
                                root,
                                btnPrintBluetooth,
                                btnPrintWifi,
                                btnShareOther,
                                btnShareWhatsapp,
                                ivPreview
                            )
                            val builder = f8.w_2(activity)
                            val params = builder.d as h.d_2
                            params.d = dialogTitle
                            params.r = root
                            builder.i("Tutup", null)
                            val dialog = builder.a()

                            // The preview is set when rendering finishes, which can be after the
                            // dialog is shown. The coroutine ends with the activity's lifecycle.
                            activity.lifecycleScope.launch {
                                binding.ivPreview.setImageBitmap(ReceiptRenderer.render(activity, jobs, invoiceNo))
                            }

                            btnPrintBluetooth.setOnClickListener {
                                // Each action dismisses the dialog first. Bluetooth printing runs
                                // in the activity's scope, so its toasts don't depend on the
                                // dialog.
                                dialog.dismiss()
                                activity.lifecycleScope.launch {
                                    printViaBluetooth(jobs)
                                }
                            }

                            btnPrintWifi.setOnClickListener {
                                dialog.dismiss()
                                showWifiIpDialog(jobs)
                            }

                            btnShareWhatsapp.setOnClickListener {
                                dialog.dismiss()
                                ReceiptSharer.shareToWhatsApp(activity, jobs, invoiceNo, saleId)
                            }

                            btnShareOther.setOnClickListener {
                                dialog.dismiss()
                                ReceiptSharer.shareToOther(activity, jobs, invoiceNo)
                            }

                            dialog.show()
                            return
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {

        /**
         * Inflates the "Add Kas Account" dialog layout and binds its views.
         */
        @JvmStatic
        fun inflateAddKasAccount(inflater: LayoutInflater): PrinterDialogHelper {
            val view = inflater.inflate(R.layout.dialog_add_kas_account, null, false)
            var id = R.id.etInitialBalance
            val etInitialBalance = ViewBindings.findChildViewById<EditText>(view, R.id.etInitialBalance)
            if (etInitialBalance != null) {
                id = R.id.etName
                val etName = ViewBindings.findChildViewById<EditText>(view, R.id.etName)
                if (etName != null) {
                    id = R.id.spinnerType
                    val spinnerType = ViewBindings.findChildViewById<Spinner>(view, R.id.spinnerType)
                    if (spinnerType != null) {
                        // Slots become primary = root, secondary = etInitialBalance, tertiary =
                        // etName, quaternary = spinnerType, with variant 7.
                        return PrinterDialogHelper(view as ScrollView, etInitialBalance, etName, spinnerType, 7)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
