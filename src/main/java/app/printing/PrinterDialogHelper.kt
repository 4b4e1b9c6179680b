/*
 * Shares one class among several unrelated roles. Each constructor picks a role by setting variant
 * and filling the four Any? slots, and every method casts those slots to the types its own variant
 * stored, so calling a method on the wrong variant fails with a ClassCastException. The printing
 * variant (11) holds the activity and application, reads saved printer preferences, binds inflated
 * dialog layouts by hand, and launches print or share work in the activity's lifecycleScope. The
 * dispatcher variant (5) keeps ready and running AsyncCall deques under this object's monitor and
 * feeds a lazily built thread pool through promoteAndExecute. The fragment store (3), the
 * action-mode adapter (6), the socket wrapper (12) and the default variant's dependency map for
 * dfs each use their own slot layout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.printing

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.DialogInterface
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
import androidx.lifecycle.SharedSuspendLambda
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.dormetec.kasir.KasirApplication
import com.dormetec.kasir.R
import com.dormetec.kasir.databinding.DialogReceiptPreviewBinding
import com.dormetec.kasir.databinding.DialogWifiPrinterBinding
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ActionModeWrapperAccess
import androidx.appcompat.view.SupportActionModeWrapper
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.appcompat.view.menu.MenuWrapperICS
import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import androidx.collection.SimpleArrayMap
import androidx.core.internal.view.SupportMenu
import androidx.core.internal.view.SupportMenuItem
import androidx.core.os.CancellationSignal
import androidx.core.util.Pools
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStateManager
import androidx.fragment.app.FragmentStoreAccess
import androidx.fragment.app.SpecialEffectsController
import app.dialog.CustomerClickHandler
import app.dialog.AlertDialogBuilder
import app.kas.KasSuspendTask
import app.pos.cart.PosCallback
import app.share.PrinterMenuClickListener
import app.share.PrinterUuids
import app.share.ReceiptLine
import app.share.sharePrintPdf
import app.share.sharePrintViaWifi
import java.io.IOException
import java.io.InterruptedIOException
import java.net.Socket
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.internal.connection.RealCall.AsyncCall
import okhttp3.internal.okHttpName
import okhttp3.internal.threadFactory
import okio.Sink
import okio.Source
import okio.sink
import okio.source
import app.ui.BaseActivity

/**
 * Holds several unrelated roles; [variant] tells which one an instance plays
 * and what the four value slots contain.
 */
@Suppress("UNCHECKED_CAST")
class PrinterDialogHelper : CancellationSignal.OnCancelListener, okio.Socket {

    /**
     * Picks the role: 3 fragment store, 4 maps and sets, 5 call dispatcher, 6 action-mode adapter,
     * 8 and 9 form view holders, 11 printing and sharing, 12 socket. inflateAddKasAccount passes
     * 7, and any other value given to the Int constructor gets the default pool, map, list and
     * set.
     */
    @JvmField
    val variant: Int

    /**
     * Set per variant: the activity in 11, the socket in 12, the added-fragment list in 3, the
     * callback in 6. In 5 it starts null and executorService stores the thread pool here on first
     * use.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Being a val, this is fixed by the constructor: the ready-call deque in 5, the active-manager
     * map in 3, the Context in 6, the application in 11 and the dependency map in the default
     * variant.
     */
    @JvmField
    val secondary: Any?

    @JvmField
    var tertiary: Any? = null

    /**
     * Holds the permission launcher in 11, the okio sink in 12 and the menu-wrapper cache in 6.
     */
    @JvmField
    var quaternary: Any? = null

    /**
     * Generic holder for views and values. onCancel reads these slots as the animated view, its
     * parent ViewGroup and two special-effects operations. inflateAddKasAccount passes the root
     * and three input views with variant 7.
     */
    constructor(primaryView: View, secondaryView: View, tertiaryValue: Any?, quaternaryValue: Any?, variantValue: Int) {
        variant = variantValue
        primary = primaryView
        secondary = secondaryView
        tertiary = tertiaryValue
        quaternary = quaternaryValue
    }

    /**
     * AndroidX throws IllegalStateException if registerForActivityResult runs after the activity
     * reaches STARTED, so this helper must be built during activity setup. The launcher for the
     * multiple-permission request is kept in quaternary, and its result is delivered to
     * PosCallback bound to this helper.
     */
    constructor(activity: BaseActivity, app: KasirApplication) {
        variant = 11
        primary = activity
        secondary = app
        quaternary = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PosCallback(1, this) as ActivityResultCallback<Map<String, Boolean>>)
    }

    /**
     * Keeps the two edit texts, the autocomplete field and the label. The root layout is not
     * stored.
     */
    constructor(root: LinearLayout, firstInput: EditText, secondInput: EditText, autoCompleteInput: AutoCompleteTextView, label: TextView) {
        variant = 8
        primary = firstInput
        secondary = secondInput
        tertiary = autoCompleteInput
        quaternary = label
    }

    /**
     * Wrapping the socket's input and output streams as an okio Source and Sink is what can throw
     * the IOException.
     */
    @Throws(IOException::class)
    constructor(socket: Socket) {
        variant = 12
        primary = socket
        secondary = AtomicInteger()
        tertiary = socket.source()
        quaternary = socket.sink()
    }

    /**
     * Builds empty containers for the collection-based roles. Variants 3, 4 and 5 get their own
     * sets. Every other value gets a pool of up to 10 objects, a SimpleArrayMap that dfs reads as
     * node to dependency list, a list and a set.
     */
    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            3 -> {
                primary = ArrayList<Fragment>()
                secondary = HashMap<String, FragmentStateManager?>()
                tertiary = HashMap<Any?, Any?>()
            }
            4 -> {
                primary = ArrayMap<Any?, Any?>(0)
                secondary = SparseArray<Any?>()
                tertiary = ArraySet<Any?>()
                quaternary = ArrayMap<Any?, Any?>(0)
            }
            // Leaves primary null so executorService creates the pool lazily. secondary holds
            // ready calls, tertiary holds running calls and quaternary holds a third deque.
            5 -> {
                secondary = ArrayDeque<AsyncCall>()
                tertiary = ArrayDeque<AsyncCall>()
                quaternary = ArrayDeque<Any?>()
            }
            else -> {
                primary = Pools.SimplePool<Any>(10)
                secondary = SimpleArrayMap<Any?, Any?>(0)
                tertiary = ArrayList<Any?>()
                quaternary = HashSet<Any?>()
            }
        }
    }

    /**
     * Stores the first container, the input, the second container and the first label. The scroll
     * view, button and second label are not kept.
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

    /**
     * Adapts a platform ActionMode.Callback to AndroidX action modes. tertiary caches one
     * SupportActionModeWrapper per mode, and quaternary maps each support menu to its platform
     * wrapper.
     */
    constructor(context: Context, callback: ActionMode.Callback) {
        variant = 6
        secondary = context
        primary = callback
        tertiary = ArrayList<SupportActionModeWrapper?>()
        quaternary = SimpleArrayMap<Any?, Any?>(0)
    }

    /**
     * Collects bonded Bluetooth devices, then runs the print task on Dispatchers.IO. If there is
     * no adapter, no bonded set or an empty one, it shows a toast and returns without starting any
     * work.
     */
    suspend fun printViaBluetooth(jobs: List<*>) {
        val activity = primary as BaseActivity
        val printer = PrinterUuids()
        val adapter = BluetoothAdapter.getDefaultAdapter()
        var devices: List<BluetoothDevice> = emptyList()
        if (adapter != null) {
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
            // withContext suspends until the IO block ends, so the failure toast runs back on the
            // caller's context. Any Exception from KasSuspendTask is caught and shown with its
            // message, so the caller never receives it.
            withContext(Dispatchers.IO, KasSuspendTask(printer, devices, jobs, null, 2) as suspend CoroutineScope.() -> Any?)
        } catch (error: Exception) {
            Toast.makeText(activity, "Gagal cetak Bluetooth: " + error.message, Toast.LENGTH_SHORT).show()
        }
    }

    // Moves ready calls into the running set while the limits allow and starts them.
    fun promoteAndExecute(enqueuedCall: AsyncCall? = null, finishedCall: AsyncCall? = null) {
        // Shutdown state is read once, before the lock. When the pool is shut down, every ready
        // call is drained and failed instead of promoted.
        val shutdown = (executorService() as ThreadPoolExecutor).isShutdown
        // Locks on this, the same monitor that @Synchronized executorService uses, so queue
        // changes and pool creation never interleave.
        val batch = synchronized(this) {
            val readyCalls = secondary as ArrayDeque<AsyncCall>
            val runningCalls = tertiary as ArrayDeque<AsyncCall>
            // The finished call's per-host count is decremented before it is removed from the
            // running deque. A call that was not running throws IllegalStateException after that
            // decrement.
            if (finishedCall != null) {
                finishedCall.callsPerHost.decrementAndGet()
                if (!runningCalls.remove(finishedCall)) {
                    throw IllegalStateException("Call wasn't in-flight!")
                }
            }
            // The new call goes to the back of the ready deque. Unless it is for a web socket, it
            // then takes the per-host counter of the first running or ready call with the same
            // host. All calls to one host thus share one AtomicInteger, and the limit of 5 counts
            // per host.
            if (enqueuedCall != null) {
                readyCalls.add(enqueuedCall)
                val realCall = enqueuedCall.call
                if (!realCall.forWebSocket) {
                    val existingCall = findExistingCallWithHost(enqueuedCall.host)
                    if (existingCall != null) {
                        enqueuedCall.reuseCallsPerHostFrom(existingCall)
                    }
                }
            }
            if (finishedCall != null && (shutdown || runningCalls.isEmpty())) {
                (quaternary as ArrayDeque<*>).isEmpty()
            }
            // Promotion walks the ready deque in order. Reaching 64 running calls stops the walk,
            // while a call whose host already has 5 running is skipped and stays queued. Example:
            // with 63 running and ready [a (host at 5), b, c], a stays, b moves to make 64, and
            // the walk stops with c still waiting.
            if (!shutdown) {
                val executableCalls = ArrayList<AsyncCall>()
                val iterator = readyCalls.iterator()
                while (iterator.hasNext()) {
                    val call = iterator.next()
                    if (runningCalls.size >= 64) {
                        break
                    }
                    if (call.callsPerHost.get() < 5) {
                        iterator.remove()
                        call.callsPerHost.incrementAndGet()
                        executableCalls.add(call)
                        runningCalls.add(call)
                    }
                }
                executableCalls
            } else {
                // Nothing is promoted during shutdown; the ready deque is emptied and its calls
                // are returned for rejection.
                val allCalls = readyCalls.toList()
                readyCalls.clear()
                allCalls
            }
        }
        val calls = batch as List<AsyncCall>
        val size = calls.size
        // Calls are started or failed after the lock is released, so the lock is not held while
        // the executor or a call's failure path runs.
        for (index in 0 until size) {
            val call = calls[index]
            // Each drained call is failed with an InterruptedIOException. These calls never
            // entered the running deque, so no slot is released for them.
            if (shutdown) {
                val rejected = InterruptedIOException("executor rejected")
                rejected.initCause(null)
                val realCall = call.call
                realCall.noMoreExchanges(rejected)
                call.failRejected(null)
            } else {
                val service = executorService()
                val realCall = call.call
                try {
                    try {
                        (service as ThreadPoolExecutor).execute(call)
                        // On success the call stays in the running deque, and continue skips the
                        // slot release below.
                        continue
                    } catch (error: RejectedExecutionException) {
                        val rejected = InterruptedIOException("executor rejected")
                        rejected.initCause(error)
                        val rejectedCall = call.call
                        rejectedCall.noMoreExchanges(rejected)
                        call.failRejected(error)
                    }
                } catch (error: Throwable) {
                    promoteAndExecute(finishedCall = call)
                    throw error
                }
                // The recursive call removes the rejected call from running, decrements its host
                // count and promotes waiting calls under the same limits.
                promoteAndExecute(finishedCall = call)
            }
        }
    }

    /**
     * For variant 12, returns the okio source opened on the socket in the constructor.
     */
    override val source: Source
        get() = tertiary as Source

    /**
     * The duplicate check runs before the lock. The add itself is synchronized on the list,
     * matching the copy taken in getFragments. Afterwards the fragment is marked as added.
     */
    fun addFragment(fragment: Fragment) {
        val added = primary as ArrayList<Fragment>
        if (added.contains(fragment)) {
            throw IllegalStateException("Fragment already added: $fragment")
        }
        synchronized(added) {
            added.add(fragment)
        }
        FragmentStoreAccess.setAdded(fragment)
    }

    /**
     * For variant 12, cancelling closes the socket, which also closes the streams behind its
     * source and sink.
     */
    @Throws(IOException::class)
    override fun cancel() {
        (primary as Socket).close()
    }

    // Depth-first visit that appends nodes after their dependencies.
    fun dfs(node: Any?, result: ArrayList<Any?>, visiting: HashSet<Any?>) {
        // A node already in result is done, so a shared dependency is emitted once. A node still
        // in visiting was reached again on its own path, which is a cycle. Example: A→[B,C], B→[C]
        // gives C, B, A, while A→[B], B→[A] throws.
        if (result.contains(node)) {
            return
        }
        if (visiting.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visiting.add(node)
        // Edges come from the default variant's SimpleArrayMap; a node with no entry has no
        // dependencies.
        val edges = (secondary as SimpleArrayMap<Any?, Any?>).get(node) as ArrayList<Any?>?
        if (edges != null) {
            val size = edges.size
            for (index in 0 until size) {
                dfs(edges[index], result, visiting)
            }
        }
        // The node leaves visiting before it is appended. A later path that reaches it again
        // therefore hits the result check, not the cycle check.
        visiting.remove(node)
        result.add(node)
    }

    /**
     * On first call, creates a pool with no core threads, no thread cap and a SynchronousQueue.
     * Each task is handed straight to an idle thread or a new one, and idle threads end after 60
     * seconds. Threads are named okHttpName plus " Dispatcher" and are not daemon threads.
     */
    @Synchronized
    fun executorService(): ExecutorService {
        if (primary == null) {
            val name = okHttpName + " Dispatcher"
            primary = ThreadPoolExecutor(
                0,
                Int.MAX_VALUE,
                60L,
                TimeUnit.SECONDS,
                SynchronousQueue<Runnable>(),
                threadFactory(name, false)
            )
        }
        return primary as ThreadPoolExecutor
    }

    /**
     * Looks only at the active map. A who whose manager makeInactive set to null yields null, just
     * like an unknown who.
     */
    fun findActiveFragment(who: String): Fragment? {
        val stateManager = (secondary as HashMap<String, FragmentStateManager?>)[who]
        if (stateManager != null) {
            return FragmentStoreAccess.fragmentOf(stateManager)
        }
        return null
    }

    /**
     * Running calls are searched before ready ones, each in deque order, and the first host match
     * wins.
     */
    fun findExistingCallWithHost(host: String): AsyncCall? {
        for (existingCall in tertiary as ArrayDeque<AsyncCall>) {
            if (existingCall.host == host) {
                return existingCall
            }
        }
        for (existingCall in secondary as ArrayDeque<AsyncCall>) {
            if (existingCall.host == host) {
                return existingCall
            }
        }
        return null
    }

    /**
     * Checks each active fragment and, when its who differs, searches that fragment's children for
     * the who. Entries nulled by makeInactive are skipped.
     */
    fun findFragmentByWho(who: String): Fragment? {
        for (stateManager in (secondary as HashMap<String, FragmentStateManager?>).values) {
            if (stateManager != null) {
                var fragment: Fragment? = FragmentStoreAccess.fragmentOf(stateManager)
                if (who != FragmentStoreAccess.who(fragment!!)) {
                    fragment = FragmentStoreAccess.findInChildren(fragment, who)
                }
                if (fragment != null) {
                    return fragment
                }
            }
        }
        return null
    }

    /**
     * Matches modes by identity, so the same AndroidX mode always maps to the same platform
     * wrapper. An unseen mode gets a new wrapper appended to the cache.
     */
    fun getActionModeWrapper(mode: androidx.appcompat.view.ActionMode): SupportActionModeWrapper {
        val wrappers = tertiary as ArrayList<SupportActionModeWrapper?>
        val size = wrappers.size
        for (index in 0 until size) {
            val wrapper = wrappers[index]
            if (wrapper != null && ActionModeWrapperAccess.wrapped(wrapper) === mode) {
                return wrapper
            }
        }
        val wrapper = SupportActionModeWrapper(secondary as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * Copies only non-null managers; the nulls left by makeInactive are dropped here but kept by
     * getActiveFragments.
     */
    fun getActiveFragmentStateManagers(): ArrayList<FragmentStateManager> {
        val list = ArrayList<FragmentStateManager>()
        for (stateManager in (secondary as HashMap<String, FragmentStateManager?>).values) {
            if (stateManager != null) {
                list.add(stateManager)
            }
        }
        return list
    }

    /**
     * Adds a null for each who that makeInactive cleared, so the list is as long as the map.
     */
    fun getActiveFragments(): ArrayList<Fragment?> {
        val list = ArrayList<Fragment?>()
        for (stateManager in (secondary as HashMap<String, FragmentStateManager?>).values) {
            if (stateManager != null) {
                list.add(FragmentStoreAccess.fragmentOf(stateManager))
                continue
            }
            list.add(null)
        }
        return list
    }

    /**
     * An empty list returns the shared immutable Collections.EMPTY_LIST. Otherwise it returns a
     * copy taken under the list's lock, so callers can iterate it while addFragment runs.
     */
    fun getFragments(): List<Any?> {
        val added = primary as ArrayList<Fragment>
        if (added.isEmpty()) {
            return Collections.EMPTY_LIST
        }
        synchronized(added) {
            return ArrayList(added)
        }
    }

    /**
     * For variant 12, returns the okio sink opened on the socket in the constructor.
     */
    override val sink: Sink
        get() = quaternary as Sink

    /**
     * A who that already has a non-null manager keeps its first manager. A who cleared to null by
     * makeInactive can be filled again.
     */
    fun makeActive(newlyActive: FragmentStateManager) {
        val fragment = FragmentStoreAccess.fragmentOf(newlyActive)
        val who = FragmentStoreAccess.who(fragment)
        val active = secondary as HashMap<String, FragmentStateManager?>
        if (active[who] != null) {
            return
        }
        active[FragmentStoreAccess.who(fragment)] = newlyActive
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Added fragment to active set $fragment")
        }
    }

    /**
     * Handles cancellation of the animation. Clearing the view's animation before
     * endViewTransition lets the parent finish removing the view it held for the transition, and
     * only then is the operation in tertiary completed.
     */
    override fun onCancel() {
        val view = primary as View
        view.clearAnimation()
        (secondary as ViewGroup).endViewTransition(view)
        (tertiary as SpecialEffectsController.Operation).complete()
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animation from operation " + (quaternary as SpecialEffectsController.Operation) + " has been cancelled.")
        }
    }

    /**
     * A retained fragment is first dropped from the retained store in quaternary. The who key is
     * then set to null rather than removed, and the log runs only if a manager was present.
     */
    fun makeInactive(inactive: FragmentStateManager) {
        val fragment = FragmentStoreAccess.fragmentOf(inactive)
        if (FragmentStoreAccess.retainInstance(fragment)) {
            FragmentStoreAccess.removeRetained(quaternary, fragment)
        }
        if ((secondary as HashMap<String, FragmentStateManager?>).put(FragmentStoreAccess.who(fragment), null) != null && FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Removed fragment from active set $fragment")
        }
    }

    /**
     * Builds a new item wrapper on each click, unlike menus, which onCreateActionMode caches.
     */
    fun onActionItemClicked(mode: androidx.appcompat.view.ActionMode, item: MenuItem): Boolean {
        return (primary as ActionMode.Callback).onActionItemClicked(
            getActionModeWrapper(mode),
            MenuItemWrapperICS(secondary as Context, item as SupportMenuItem)
        )
    }

    /**
     * Reuses the platform wrapper for a support menu seen before, so repeated creation with the
     * same menu gives the callback the same Menu object.
     */
    fun onCreateActionMode(mode: androidx.appcompat.view.ActionMode, menu: Menu): Boolean {
        val callback = primary as ActionMode.Callback
        val wrapper = getActionModeWrapper(mode)
        val menus = quaternary as SimpleArrayMap<Any?, Any?>
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapperICS(secondary as Context, menu as SupportMenu)
            menus.put(menu, wrappedMenu)
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu)
    }

    /**
     * Shows a dialog for manually entering a WiFi printer IP address.
     */
    fun showWifiIpDialog(jobs: ArrayList<*>) {
        // Binds views by hand. id always holds the view looked up last, so when a lookup returns
        // null the exception at the end names that missing view.
        val activity = primary as BaseActivity
        val view = activity.layoutInflater.inflate(R.layout.dialog_wifi_printer, null, false)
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
                            // Fills the field with the last IP saved under wifi_printer_ip, or
                            // leaves it empty when none is saved.
                            val prefs = app.printerSettings.value.preferences
                            etIp.setText(prefs.getString("wifi_printer_ip", null).orEmpty())

                            val builder = AlertDialogBuilder(activity)
                            val params = builder.params
                            params.title = "Alamat IP Printer WiFi"
                            params.view = root
                            // Both buttons start with null listeners, and the print click is
                            // replaced after show. AlertDialog's own button handler dismisses the
                            // dialog, which would close it even when the IP is blank.
                            builder.setPositiveButton("Cetak", null)
                            builder.setNegativeButton("Batal", null)
                            val dialog = builder.create()

                            btnScan.setOnClickListener(CustomerClickHandler(binding, 7, this))

                            // Dialog buttons only exist once the dialog is shown, so the override
                            // is made in the show listener.
                            dialog.setOnShowListener {
                                val btnPrint = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                                btnPrint.setOnClickListener {
                                    val ip = etIp.text.toString().trim()
                                    if (ip.isBlank()) {
                                        Toast.makeText(activity, "IP printer wajib diisi", Toast.LENGTH_SHORT).show()
                                        return@setOnClickListener
                                    }
                                    // The IP is saved before the jobs are filtered, so it is kept
                                    // even when no receipt lines remain to print.
                                    prefs.edit().putString("wifi_printer_ip", ip).apply()
                                    // Only receipt lines go over WiFi. Other job types are
                                    // dropped, and with none left no print starts.
                                    val byteJobs = jobs.filterIsInstance<ReceiptLine>()
                                    if (byteJobs.isNotEmpty()) {
                                        // Printing runs in the activity's scope, so it continues
                                        // after the dialog is dismissed just below.
                                        activity.lifecycleScope.launch {
                                            sharePrintViaWifi(this@PrinterDialogHelper, ip, ArrayList(byteJobs))
                                        }
                                    }
                                    dialog.dismiss()
                                }
                            }
                            dialog.show()
                            return
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the id into its resource name
        // for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Variant 12 describes itself by its socket; every other variant uses the default Object form.
     */
    override fun toString(): String {
        return when (variant) {
            12 -> (primary as Socket).toString()
            else -> super.toString()
        }
    }

    /**
     * Shows the Receipt Preview dialog with all options logic and image loading.
     */
    fun showReceiptPreview(jobs: ArrayList<*>, invoiceNo: String, saleId: Long?, dialogTitle: String) {
        // Uses the same manual binding as showWifiIpDialog, with id naming the first missing view.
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
                            val builder = AlertDialogBuilder(activity)
                            val params = builder.params
                            params.title = dialogTitle
                            params.view = root
                            builder.setNegativeButton("Tutup", null)
                            val dialog = builder.create()

                            // Starts the preview work as soon as the dialog is built, in the
                            // activity's scope, with the binding and a ReceiptSharer over the
                            // activity and the application.
                            activity.lifecycleScope.launch(block = SharedSuspendLambda(binding, ReceiptSharer(activity, secondary as KasirApplication), jobs, invoiceNo, null, 6) as suspend CoroutineScope.() -> Unit)

                            // Each action dismisses the dialog first. Bluetooth printing asks for
                            // the Bluetooth permissions first and runs in the activity's scope, so
                            // its toasts don't depend on the dialog; WiFi offers the saved printer.
                            btnPrintBluetooth.setOnClickListener(PrinterMenuClickListener(dialog, this, jobs as ArrayList<*>, 0))
                            btnPrintWifi.setOnClickListener(PrinterMenuClickListener(dialog, this, jobs as ArrayList<*>, 1))

                            // Dismisses before launching, so the share work runs without the
                            // dialog. saleId may be null and is passed through unchanged.
                            btnShareWhatsapp.setOnClickListener {
                                dialog.dismiss()
                                activity.lifecycleScope.launch(block = SharedSuspendLambda(saleId, ReceiptSharer(activity, secondary as KasirApplication), jobs, invoiceNo, null, 5) as suspend CoroutineScope.() -> Unit)
                            }

                            // Keeps the same dismiss-then-launch order, passing the jobs and
                            // invoice number to sharePrintPdf.
                            btnShareOther.setOnClickListener {
                                dialog.dismiss()
                                activity.lifecycleScope.launch { sharePrintPdf(this@PrinterDialogHelper, jobs as ArrayList<ReceiptLine>, invoiceNo) }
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
            // Uses the same id-tracking lookups. On success it stores the root scroll view and the
            // initial balance, name and type views in primary through quaternary, with variant 7.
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
                        return PrinterDialogHelper(view as ScrollView, etInitialBalance, etName, spinnerType, 7)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
