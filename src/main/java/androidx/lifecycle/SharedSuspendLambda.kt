/*
 * Runs one of ten coroutine bodies in a single SuspendLambda, chosen by kind: a mutex-guarded
 * block, staff and owner account calls that update their activity, a Room transaction runner,
 * invalidation-flow collection, receipt sharing and preview, and applying pulled sync rows inside
 * a transaction. A caller builds an instance holding the captured values; invoke has create copy
 * them into a fresh instance with the real completion, then starts invokeSuspend. Each body is a
 * state machine on label: before a suspending call it saves what it needs afterwards in receiver
 * or arg1 and advances label. On resumption invokeSuspend is re-entered with that call's result in
 * value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package androidx.lifecycle

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast

import com.dormetec.kasir.databinding.DialogReceiptPreviewBinding
import com.dormetec.kasir.ui.auth.LoginActivity
import com.dormetec.kasir.ui.settings.StaffActivity

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

import app.dialog.AlertDialogBuilder
import app.license.StaffAccount
import app.license.StaffActionResult
import app.sync.StaffLoader
import app.dialog.DialogClickHandler
import app.license.AuthResult
import app.model.Customer
import app.network.client.StoreQuery
import app.pos.cart.ReceiptImageSaver
import app.pos.cart.SyncQuery
import app.printing.ReceiptSharer
import app.receipt.ReceiptRenderer
import app.share.SeparatorLine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.room.TransactionScope
import androidx.room.TriggerBasedInvalidationTracker
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import androidx.room.Transactor
import app.sync.StoreProfilePayload
import app.sync.SyncPullResponse
import app.sync.SyncRowDto
import kotlinx.serialization.KSerializer
import sync.SyncApplier
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending

// Bodies of several suspend lambdas sharing one class: kind selects the body, label is the resume
// label.
class SharedSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body. It is 0 on the first pass and is set before each
     * suspending call. A label that a body does not handle throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0
    /**
     * Fixed at construction and passed unchanged by create, except that any kind above 8 becomes
     * 9. invokeSuspend switches on it.
     */
    @JvmField
    val kind: Int
    /**
     * Holds the first captured value (an activity, a customer id or a dialog binding) or, for
     * kinds 3, 4 and 8, the lambda argument. Several bodies overwrite it to keep state across a
     * suspension.
     */
    @JvmField
    var receiver: Any? = null
    /**
     * Mutable because kind 0 parks its block here while suspended on the lock, and clears it
     * later.
     */
    @JvmField
    var arg1: Any? = null
    /**
     * For the four-value constructor arg3 must be a String, because create casts it back to String
     * when copying kinds 1, 2, 5, 6 and 9.
     */
    @JvmField
    val arg2: Any?
    @JvmField
    val arg3: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: String, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        // The first value goes straight into receiver. This is the form for bodies whose activity,
        // id or binding is captured at creation rather than passed as the lambda argument.
        this.kind = kind
        this.receiver = first
        this.arg1 = second
        this.arg2 = third
        this.arg3 = fourth
    }

    /**
     * This form leaves receiver unset; create fills it with the lambda argument afterwards.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        // Kind 7 also uses this form. Its receiver stays null until the sync loop stores its
        // iterator there.
        this.kind = kind
        this.arg1 = first
        this.arg2 = second
        this.arg3 = third
    }

    /**
     * Kind 0 form. The mutex sits in arg3 and the block in arg2, which leaves receiver and arg1
     * free for the state kept while suspended.
     */
    constructor(mutex: Mutex, block: Function2<*, *, *>, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 0
        this.arg3 = mutex
        this.arg2 = block
    }

    /**
     * Called with the lambda argument and the completion. A fresh copy does the work, so this
     * instance's captured values are never changed, and the copy starts at label 0 with a
     * successful Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SharedSuspendLambda).invokeSuspend(Result.success(Unit))

    /**
     * Builds the running copy with the given completion. value is only stored for kinds 3, 4 and
     * 8; the other kinds ignore it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val c = completion as Continuation<Any?>
        return when (kind) {
            0 -> SharedSuspendLambda(arg3 as Mutex, arg2 as Function2<*, *, *>, c)
            1 -> SharedSuspendLambda(receiver, arg1, arg2, arg3 as String, c, 1)
            2 -> SharedSuspendLambda(receiver, arg1, arg2, arg3 as String, c, 2)
            // Kinds 3, 4 and 8 receive the lambda argument in receiver; the other kinds carry their own
            // first value in receiver from the constructor.
            3 -> SharedSuspendLambda(arg1, arg2, arg3, c, 3).apply { this.receiver = value }
            4 -> SharedSuspendLambda(arg1, arg2, arg3, c, 4).apply { this.receiver = value }
            5 -> SharedSuspendLambda(receiver, arg1, arg2, arg3 as String, c, 5)
            6 -> SharedSuspendLambda(receiver, arg1, arg2, arg3 as String, c, 6)
            // For kind 7 run from kind 8, value is the transaction scope that withTransaction
            // passes in. The body never reads it, so it is dropped.
            7 -> SharedSuspendLambda(arg1, arg2, arg3, c, 7)
            8 -> SharedSuspendLambda(arg1, arg2, arg3, c, 8).apply { this.receiver = value }
            else -> SharedSuspendLambda(receiver, arg1, arg2, arg3 as String, c, 9)
        } as Continuation<Unit>
    }

    /**
     * Within each body, value carries the result of the last suspending call. getOrThrow rethrows
     * a failure from that call at the point of resumption. Returning COROUTINE_SUSPENDED gives
     * control back until the body is resumed with label already advanced.
     */
    override fun invokeSuspend(value: Result<Any?>): Any? {
        when (kind) {
        0 -> {
            // Runs the block inside coroutineScope while holding the mutex.
            val mutex: Mutex
            // Both locals are filled either on the first pass or from the fields after the lock
            // resumed.
            val block: Any?
            when (label) {
                0 -> {
                    value.getOrThrow()
                    val lock = arg3 as Mutex
                    val action = arg2
                    receiver = lock
                    arg1 = action
                    label = 1
                    // The lock and block are saved in receiver and arg1 first, because a suspension here
                    // resumes at label 1 with only the fields left.
                    if (suspend { lock.lock(null) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    mutex = lock
                    block = action
                }
                // Resumed after lock suspended. The mutex is now held, and the lock and block come
                // back from the fields.
                1 -> {
                    block = arg1
                    mutex = receiver as Mutex
                    value.getOrThrow()
                }
                2 -> {
                    mutex = receiver as Mutex
                    // At label 2 the block has finished. The mutex is released exactly once on
                    // both the success and the failure path, matching every other exit after lock
                    // succeeded.
                    try {
                        value.getOrThrow()
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                    mutex.unlock(null)
                    return Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // From here the mutex is held. Any exception thrown while starting the block unlocks
            // it before propagating.
            val o = try {
                // The block is wrapped in a BackgroundTaskLambda and run through coroutineScope.
                // coroutineScope returns only after every child started inside it completes, so
                // the lock covers all of them.
                val scoped = BackgroundTaskLambda(0, null, block, 0)
                receiver = mutex
                // arg1 is cleared before suspending so the finished block is not kept reachable;
                // only the mutex is needed to resume.
                arg1 = null
                label = 2
                suspend { coroutineScope(scoped as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this)
            } catch (e: Throwable) {
                mutex.unlock(null)
                throw e
            }
            // Suspended inside the block. The unlock happens later, at label 2.
            if (o === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            // The block finished without suspending, so the lock is released here instead of at
            // label 2.
            mutex.unlock(null)
            return Unit
        }
        1 -> {
            // receiver holds the StaffActivity captured at creation. arg1, arg2 and arg3 are the
            // three strings passed to the repository.
            val activity = receiver as StaffActivity
            val o0 = when (label) {
                0 -> {
                    value.getOrThrow()
                    val repo = activity.appContainer().licenseRepository
                    label = 1
                    // editStaff is the repository's create call (owner code, username, password).
                    val o = suspend { repo.editStaff(arg1 as String, arg2 as String, arg3 as String) }.startCoroutineUninterceptedOrReturn(this)
                    if (o === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    o
                }
                // Resumed with the repository result. A failed call throws here, and the button
                // and status lines below are then skipped.
                1 -> value.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val actionResult = o0 as StaffActionResult
            // The button is enabled and the message is shown whatever the outcome. The inputs are
            // cleared and the staff list reloaded only when the action succeeded.
            activity.binding.addStaffButton.setEnabled(true)
            activity.binding.addStaffStatusText.setText(actionResult.message)
            if (actionResult.success) {
                activity.binding.staffUsernameInput.text.clear()
                activity.binding.staffPasswordInput.text.clear()
                // ownerToken!! throws if the token is null. The reload runs as its own job in
                // lifecycleScope, so this body ends without waiting for it.
                activity.lifecycleScope.launch(block = StaffLoader(activity, activity.ownerToken!!, null, 1) as suspend CoroutineScope.() -> Unit)
            }
            return Unit
        }
        2 -> {
            val activity = receiver as StaffActivity
            val o0 = when (label) {
                0 -> {
                    value.getOrThrow()
                    val repo = activity.appContainer().licenseRepository
                    label = 1
                    // addStaff is the repository's status toggle (owner code, username, new status).
                    val o = suspend { repo.addStaff(arg1 as String, (arg2 as StaffAccount).username, arg3 as String) }.startCoroutineUninterceptedOrReturn(this)
                    if (o === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    o
                }
                1 -> value.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val actionResult = o0 as StaffActionResult
            // A failed action skips the reload, but the toast shows its message in either case.
            if (actionResult.success) {
                activity.lifecycleScope.launch(block = StaffLoader(activity, activity.ownerToken!!, null, 1) as suspend CoroutineScope.() -> Unit)
            }
            Toast.makeText(activity, actionResult.message, Toast.LENGTH_SHORT).show()
            return Unit
        }
        3 -> {
            // Runs the block in a transaction context and resumes the waiting continuation with its result.
            val continuation: Continuation<Any?>
            val o0 = when (label) {
                0 -> {
                    value.getOrThrow()
                    // The interceptor of the scope passed as the lambda argument becomes the
                    // transaction's dispatcher. The !! throws if that scope's context has none.
                    val dispatcher = (receiver as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
                    val database = arg1 as RoomDatabase
                    val transactionElement = TransactionElement(dispatcher)
                    // The context gets a TransactionElement, plus the database's
                    // suspendingTransactionContext thread-local set to this same context while the
                    // block runs.
                    val context = dispatcher.plus(transactionElement)
                    val transactionContext = context.plus(database.suspendingTransactionContext.asContextElement(context))
                    continuation = arg2 as Continuation<Any?>
                    val block = arg3 as suspend CoroutineScope.() -> Any?
                    receiver = continuation
                    label = 1
                    val o = suspend { withContext(transactionContext, block) }.startCoroutineUninterceptedOrReturn(this)
                    if (o === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    o
                }
                1 -> {
                    continuation = receiver as Continuation<Any?>
                    value.getOrThrow()
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // The block's result resumes the continuation taken from arg2, not this coroutine's
            // completion, which gets Unit. If the block failed, getOrThrow has already thrown and
            // this line is not reached.
            continuation.resumeWith(Result.success(o0))
            return Unit
        }
        4 -> {
            // The invalidation flow of the observed tables: the tracker counts the observers of
            // each table id, syncs the triggers when a count changes, collects the invalidations
            // into the collector and releases the counts when collecting ends. (The tracker keeps
            // its table states and versions private, so this hands on to its own flow.)
            when (label) {
                0 -> {
                    value.getOrThrow()
                    val tracker = arg1 as TriggerBasedInvalidationTracker
                    // arg3 supplies the table names and arg2 the matching table ids. Both are
                    // passed to createFlow together with the true flag.
                    val flow = tracker.createFlow(arg3 as Array<String>, arg2 as IntArray, true)
                    val collector = receiver as FlowCollector<Set<String>>
                    // receiver is cleared before collecting, so this frame does not keep the
                    // collector while collect suspends.
                    receiver = null
                    label = 1
                    if (suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> value.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }
        5 -> {
            // Shares the receipt over WhatsApp: as text to the customer's number, else as an image.
            val sales = arg2 as ArrayList<*>
            val sharer = arg1 as ReceiptSharer
            val ctx = sharer.context
            val shared: Any?
            if (label == 2) {
                shared = value.getOrThrow()
            } else {
                val customer: Any? = when (label) {
                    0 -> {
                        value.getOrThrow()
                        // A null id skips the lookup and leaves customer null, which leads to the
                        // image share.
                        val id = receiver as Long?
                        if (id == null) {
                            null
                        } else {
                            val dao = sharer.app.database.customerDao()
                            label = 1
                            // The customer is read through performSuspending on the customer DAO's
                            // database, with a SyncQuery built from the id. The result is treated
                            // as Customer?.
                            val o = suspend { performSuspending(dao.db, true, false, SyncQuery(id, 2)) }.startCoroutineUninterceptedOrReturn(this)
                            if (o === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            o
                        }
                    }
                    1 -> value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A missing customer, a null phone or a blank phone falls through to the image
                // share. Otherwise text is sent and no image is made.
                val customerPhone = ((customer as Customer?)?.phone ?: "").trim()
                if (!customerPhone.isBlank()) {
                    val lines = ArrayList<Any?>()
                    // Leading BLANK_LINE and DOUBLE_LINE items are dropped. After the first other
                    // item, every item is kept, separators included. Example: [BLANK, DOUBLE, A,
                    // BLANK, B] gives [A, BLANK, B].
                    var started = false
                    for (item in sales) {
                        if (started) {
                            lines.add(item)
                            continue
                        }
                        if (item != SeparatorLine.BLANK_LINE && item != SeparatorLine.DOUBLE_LINE) {
                            lines.add(item)
                            started = true
                        }
                    }
                    // Each kept item is turned into text by StoreQuery(21), and the results are
                    // joined with newlines.
                    val stockLines = lines.joinToString("\n", transform = StoreQuery(21) as (Any?) -> CharSequence)
                    val digits = StringBuilder()
                    // Only digits are kept. For example, "0812-345 67" becomes "081234567".
                    for (ch in customerPhone) {
                        if (Character.isDigit(ch)) {
                            digits.append(ch)
                        }
                    }
                    var phoneNumber = digits.toString()
                    // Example: "081234567" drops its leading 0 and becomes "6281234567";
                    // "81234567" becomes "6281234567"; "6281234567" is unchanged. A phone
                    // containing no digits becomes just "62".
                    if (!phoneNumber.startsWith("62")) {
                        phoneNumber = if (phoneNumber.startsWith("0")) {
                            "62" + phoneNumber.substring(1)
                        } else {
                            "62" + phoneNumber
                        }
                    }
                    // The joined text is URI-encoded into the text query parameter of the wa.me
                    // link for that number.
                    val uri = Uri.parse("https://wa.me/" + phoneNumber + "?text=" + Uri.encode(stockLines))
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // setPackage limits the intent to that app. If it is not installed,
                    // startActivity throws ActivityNotFoundException and a toast is shown instead.
                    intent.setPackage("com.whatsapp")
                    try {
                        ctx.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(ctx, "WhatsApp tidak terpasang di perangkat ini", Toast.LENGTH_SHORT).show()
                    }
                    // The text path ends here, so the image is never rendered when a phone number
                    // exists.
                    return Unit
                }
                // The receipt is rendered through ReceiptImageSaver on Dispatchers.IO. The result,
                // whether it comes back directly or on resumption at label 2, is used as the image
                // Uri.
                val renderer = ReceiptRenderer(ctx)
                val requestBuilder = ReceiptImageSaver(renderer, sales, arg3 as String, null, 2)
                label = 2
                shared = suspend { withContext(Dispatchers.IO, requestBuilder as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this)
                if (shared === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            val imageUri = shared as Uri
            val intent = Intent(Intent.ACTION_SEND)
            intent.setType("image/png")
            intent.putExtra(Intent.EXTRA_STREAM, imageUri)
            // The flag gives the receiving app read access to the image Uri it is handed.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setPackage("com.whatsapp")
            try {
                ctx.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(ctx, "WhatsApp tidak terpasang di perangkat ini", Toast.LENGTH_SHORT).show()
            }
            return Unit
        }
        6 -> {
            val o0 = when (label) {
                0 -> {
                    value.getOrThrow()
                    // Built like the kind 5 saver except for its last argument, and run on
                    // Dispatchers.Default. Here the result is used as a Bitmap rather than a Uri.
                    val builder = ReceiptImageSaver(ReceiptRenderer((arg1 as ReceiptSharer).context), arg2 as ArrayList<*>, arg3 as String, null, 1)
                    label = 1
                    val o = suspend { withContext(Dispatchers.Default, builder as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this)
                    if (o === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    o
                }
                1 -> value.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // withContext resumes in the caller's context, so the bitmap is set on the preview
            // view from there rather than from Default.
            val bitmap = o0 as Bitmap
            (receiver as DialogReceiptPreviewBinding).ivPreview.setImageBitmap(bitmap)
            return Unit
        }
        7 -> {
            // Applies each pulled record to its local table.
            var result: Any? = Unit
            val iterator: Iterator<*> = when (label) {
                0 -> {
                    value.getOrThrow()
                    (arg1 as SyncPullResponse).rows.iterator()
                }
                1 -> {
                    // Resuming at label 1 picks up the saved iterator. The row that suspended has
                    // finished, so it is not applied again.
                    val pending = receiver as Iterator<*>
                    value.getOrThrow()
                    pending
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Rows are applied one at a time in response order. When a step suspends, the loop
            // breaks and returns COROUTINE_SUSPENDED with the iterator and label already saved.
            while (iterator.hasNext()) {
                val entry = iterator.next() as SyncRowDto
                val handler = arg2 as SyncApplier
                // arg3 is passed only to the sale_item_batch and stock_batch handlers.
                val handlerData = arg3 as Set<*>
                receiver = iterator
                label = 1

                // Any entity type not listed is skipped as Unit.
                val step: Any? = suspend { when (entry.entityType) {
                    "product" -> handler.applyProduct(entry)
                    "recipe_item" -> handler.applyRecipeItem(entry)
                    "customer" -> handler.applyCustomer(entry)
                    "kas_account" -> handler.applyKasAccount(entry)
                    "kas_mutation" -> handler.applyKasMutation(entry)
                    "sale" -> handler.applySale(entry)
                    "sale_item" -> handler.applySaleItem(entry)
                    "sale_item_batch" -> handler.applySaleItemBatch(entry, handlerData)
                    "stock_batch" -> handler.applyStockBatch(entry, handlerData)
                    "store_profile" -> {
                        val storeProfilePayload = handler.json.decodeFromJsonElement(StoreProfilePayload.Companion.serializer() as KSerializer<StoreProfilePayload>, entry.payload)
                        val storePreferences = handler.container.storePreferences
                        // The stored profile wins on an equal or later updatedAt. For example,
                        // stored 500 and row 500 means the row is skipped; row 501 means it is
                        // written.
                        val hasNewerStoreProfile = storePreferences.load().updatedAt >= entry.updatedAt
                        if (hasNewerStoreProfile) {
                            Unit
                        } else {
                            // A blank name or footer is replaced by a default text. Address and
                            // phone are written exactly as received.
                            val name = if (storeProfilePayload.storeName.isBlank()) "Toko Saya" else storeProfilePayload.storeName
                            val address = storeProfilePayload.address
                            val phone = storeProfilePayload.phone
                            val footerNote = if (storeProfilePayload.footerNote.isBlank()) "Terima kasih telah berbelanja!" else storeProfilePayload.footerNote
                            val version = entry.updatedAt
                            // All five keys go in one edit. commit writes them synchronously, and
                            // the row's updatedAt becomes the stored version that later rows
                            // compare against.
                            storePreferences.prefs.edit().putString("store_name", name).putString("store_address", address).putString("store_phone", phone).putString("store_footer_note", footerNote).putLong("store_updated_at", version).commit()
                            Unit
                        }
                    }
                    else -> Unit
                } }.startCoroutineUninterceptedOrReturn(this)
                if (step === COROUTINE_SUSPENDED) {
                    result = COROUTINE_SUSPENDED
                    break
                }
            }
            return result
        }
        8 -> {
            // receiver holds the Transactor passed as the lambda argument. The !! below throws if
            // it is null.
            val transactor = receiver as Transactor?
            when (label) {
                0 -> {
                    value.getOrThrow()
                    // The inner body gets this body's pull response, applier and set with a null
                    // completion. withTransaction invokes it, and create then makes the running
                    // copy.
                    val internal = SharedSuspendLambda(arg1, arg2, arg3, null, 7)
                    receiver = null
                    label = 1
                    // The kind 7 body runs as one IMMEDIATE transaction through the transactor
                    // taken from receiver. receiver is cleared first so the transactor is not held while
                    // suspended.
                    if (suspend { transactor!!.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE, internal as suspend TransactionScope<Any?>.() -> Any?) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Resumed after the transaction ended. A failure inside it is rethrown here.
                1 -> value.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }
        else -> {
            // arg1 is the email and arg3 the display name. arg2 is passed through as the second
            // repository argument.
            val displayName = arg3 as String
            val email = arg1 as String
            val activity = receiver as LoginActivity
            val o0 = when (label) {
                0 -> {
                    value.getOrThrow()
                    val repo = activity.appContainer().licenseRepository
                    val deviceId = arg2 as String
                    // An empty display name falls back to the email, both for the request and for
                    // registeredName below.
                    val name = if (displayName.isEmpty()) email else displayName
                    label = 1
                    // registerOwner registers the new owner with the typed password and the display name.
                    val o = suspend { repo.registerOwner(email, deviceId, name) }.startCoroutineUninterceptedOrReturn(this)
                    if (o === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    o
                }
                1 -> value.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val registerResult = o0 as AuthResult
            // Loading is turned off before either outcome is handled.
            activity.setLoading(false)
            // On failure the message goes to errorText and no dialog is shown.
            if (!registerResult.success) {
                activity.binding.errorText.setText(registerResult.message)
                return Unit
            } else {
                activity.registeredName = if (displayName.isEmpty()) email else displayName
                activity.registeredUsername = email
                val licenseKey = registerResult.licenseKey
                val expRaw: String? = registerResult.licenseExpiresAt
                // The expiry is parsed as yyyy-MM-dd HH:mm:ss and reformatted as dd MMM yyyy, both
                // with the Indonesian locale. A string that fails to parse is shown as received,
                // and a null expiry shows "-".
                val finalExp: String = if (expRaw != null) {
                    try {
                        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("id", "ID"))
                        val parsed = inputFormat.parse(expRaw)
                        val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale("id", "ID"))
                        outputFormat.format(parsed!!)
                    } catch (e: Exception) {
                        expRaw
                    }
                } else {
                    "-"
                }
                val builder = AlertDialogBuilder(activity)
                val alert = builder.params
                alert.title = "Registrasi Berhasil"
                alert.message = "License Key kamu:\n" + licenseKey + "\n\nTrial berlaku sampai: " + finalExp + "\n\nSimpan License Key ini untuk referensi (misal kalau perlu install ulang di HP lain)."
                // The dialog is set not cancelable. The positive button's DialogClickHandler
                // receives the activity, 6 and the email.
                alert.cancelable = false
                builder.setPositiveButton("Lanjut ke Login", DialogClickHandler(activity, 6, email))
                builder.show()
                return Unit
            }
        }
        }
    }
}
