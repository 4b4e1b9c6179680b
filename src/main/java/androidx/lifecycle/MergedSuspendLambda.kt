/*
 * Runs several small coroutine bodies from one SuspendLambda subclass, chosen by an integer kind
 * fixed at construction. A caller builds a template instance with one of the four constructors,
 * which park captured values in the L$ slots. invoke then calls create to copy those slots into a
 * fresh instance, adding the receiver where a body needs one, and runs invokeSuspend with a unit
 * result. invokeSuspend is a resumable state machine: each step records the next label before it
 * starts a suspend call with this object as the continuation, and the coroutine machinery
 * re-enters invokeSuspend with that call's outcome. The file-level suppressions let the code use
 * members that would otherwise be hidden from it, such as the SuspendLambda base.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package androidx.lifecycle

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import android.content.ContextWrapper
import com.dormetec.kasir.KasirApplication
import com.dormetec.kasir.ui.stock.StockActivity
import app.convert.ConverterRegistry
import app.model.Product
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.cancel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.job
import kotlinx.serialization.KSerializer
import kotlin.coroutines.jvm.internal.SuspendLambda
import java.nio.charset.Charset

/**
 * Five suspend lambdas share this class, and kind picks the body. 0 attaches a lifecycle observer,
 * 1 writes a converted body to a channel, 2 and 3 add a stock batch, and any other value (4 from
 * its constructor) runs a writer block and then closes the channel.
 */
class MergedSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine. It is 0 before the first run, and each body sets it just
     * before a call that may suspend, so the next invokeSuspend continues after that call; any
     * unexpected value throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    // Selects which of the merged coroutine bodies this instance runs.
    @JvmField
    val kind: Int

    /**
     * The L$ fields first hold captured arguments. The bodies then reuse some of them to keep
     * locals alive across a suspension, so a slot's type depends on kind and `label`.
     */
    @JvmField
    var `L$0`: Any? = null

    /**
     * Holds the product for kinds 2 and 3 and the converter for kind 1; kind 4 reuses it for the
     * exception that label 7 rethrows.
     */
    @JvmField
    var `L$1`: Any? = null

    /**
     * Holds the buy price for kinds 2 and 3, the body for kind 1 and the lifecycle for kind 0; for
     * kind 4 it holds the receiver scope that create stores.
     */
    @JvmField
    var `L$2`: Any? = null

    /**
     * L$0 to L$2 are reassigned while a body runs, but L$3 and L$4 are fixed at construction, so
     * create can always copy them as captured arguments.
     */
    @JvmField
    val `L$3`: Any?

    @JvmField
    val `L$4`: Any?

    constructor(
        wrapper: ContextWrapper?,
        product: Product?,
        buyPrice: Double?,
        qty: Double?,
        supplier: String?,
        completion: Continuation<Any?>?,
        classId: Int
    ) : super(2, completion) {
        // For kind 2 the wrapper must be a StockActivity and for kind 3 a KasirApplication,
        // because create casts it to that type before the body runs.
        kind = classId
        `L$0` = wrapper
        `L$1` = product
        `L$2` = buyPrice
        `L$3` = qty
        `L$4` = supplier
    }

    /**
     * Each invocation builds a fresh copy through `n` and starts it with unit, so captured state
     * is never shared between runs.
     */
    // Body 1 takes a channel as its receiver, while the others take a scope.
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as MergedSuspendLambda).invokeSuspend(Result.success(Unit))

    /**
     * Kinds 0, 2 and 3 ignore value. Kind 1 stores it in L$0 as the write channel and kind 4
     * stores it in L$2 as the scope, so the copy carries the receiver that invoke was given.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val completion = continuation as Continuation<Any?>
        when (kind) {
            0 -> return MergedSuspendLambda(`L$2` as Lifecycle?, `L$3` as CoroutineScope?, `L$4` as Function2<*, *, *>?, completion) as Continuation<Unit>

            1 -> {
                val copy = MergedSuspendLambda(`L$1` as ConverterRegistry?, `L$2`, `L$3` as KSerializer<*>?, `L$4` as Charset?, completion)
                copy.`L$0` = value
                return copy as Continuation<Unit>
            }

            2 -> return MergedSuspendLambda(
                `L$0` as StockActivity?,
                `L$1` as Product?,
                `L$2` as Double?,
                `L$3` as Double?,
                `L$4` as String?,
                completion,
                2
            ) as Continuation<Unit>

            3 -> return MergedSuspendLambda(
                `L$0` as KasirApplication?,
                `L$1` as Product?,
                `L$2` as Double?,
                `L$3` as Double?,
                `L$4` as String?,
                completion,
                3
            ) as Continuation<Unit>

            else -> {
                val copy = MergedSuspendLambda(`L$4` as Function2<*, *, *>?, `L$3` as ByteChannel?, completion)
                copy.`L$2` = value
                return copy as Continuation<Unit>
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                // Launches the block in the scope each time the lifecycle is started and cancels
                // it when it stops, until the lifecycle is destroyed; nothing is started for a
                // destroyed lifecycle. (The library's own start/stop observer is private to it, so
                // this hands on to repeatOnLifecycle.)
                val lifecycle = `L$2` as Lifecycle
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = `L$4` as suspend CoroutineScope.() -> Unit
                        label = 1
                        // label becomes 1 before the start, so if repeatOnLifecycle suspends, the
                        // later resume lands in the branch below instead of starting the block
                        // again.
                        if (suspend { lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }

                    // Reached when repeatOnLifecycle returns, which happens once the lifecycle is
                    // destroyed; a failure from it is rethrown here.
                    1 -> result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }

            1 -> {
                val channel = `L$0` as ByteWriteChannel?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val converter = `L$1` as ConverterRegistry?
                        val body = `L$2` as Flow<*>
                        val serializer = `L$3` as KSerializer<Any?>
                        val charset = `L$4` as Charset?
                        `L$0` = null
                        label = 1
                        // A null converter, charset or channel receiver throws at the !! before
                        // anything is written. L$0 has already been cleared, so while suspended
                        // the channel is held only by this call.
                        if (suspend { converter!!.writeBody(body, serializer, charset!!, channel!!) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }

            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Same batch insert as kind 3, but the stock manager comes from the
                        // activity's app container. A null product, price or quantity fails these
                        // casts, while a null supplier becomes an empty string.
                        val stockManager = (`L$0` as StockActivity).appContainer().stockManager
                        val productId = (`L$1` as Product).id
                        val buyPrice = `L$2` as Double
                        val qty = `L$3` as Double
                        val supplier = `L$4` as String?
                        label = 1
                        if (suspend {
                                stockManager.addBatch(
                                    productId,
                                    buyPrice,
                                    qty,
                                    supplier.orEmpty()
                                )
                            }.startCoroutineUninterceptedOrReturn(this) === suspended
                        ) {
                            return suspended
                        }
                    }

                    1 -> result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }

            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Here the stock manager is read directly from the application object.
                        val stockManager = (`L$0` as KasirApplication).stockManager
                        val productId = (`L$1` as Product).id
                        val buyPrice = `L$2` as Double
                        val qty = `L$3` as Double
                        val supplier = `L$4` as String?
                        label = 1
                        if (suspend {
                                stockManager.addBatch(
                                    productId,
                                    buyPrice,
                                    qty,
                                    supplier.orEmpty()
                                )
                            }.startCoroutineUninterceptedOrReturn(this) === suspended
                        ) {
                            return suspended
                        }
                    }

                    1 -> result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }

            else -> {
                // Kind 4 path by label: a normal run goes 0 or 1, then 2 once the job is joined,
                // then 3 once the channel is closed. A writer failure goes to 4 and then 5. If
                // cancelling after that failure itself throws, the run goes through 6 and 7 and
                // ends by rethrowing that new exception.
                val channel = `L$3` as ByteChannel
                val scope = `L$2` as CoroutineScope

                // Closes the channel; a failure while closing is swallowed.
                fun closeQuietly(nextLabel: Int): Any? {
                    return try {
                        `L$2` = null
                        `L$0` = null
                        `L$1` = null
                        label = nextLabel
                        if (suspend { channel.flushAndClose() }.startCoroutineUninterceptedOrReturn(this) === suspended) suspended else unit
                    } catch (e: Throwable) {
                        Result.failure<Any?>(e)
                        unit
                    }
                }

                // Closes the channel and then rethrows the original failure.
                fun closeAndRethrow(cause: Throwable): Any? {
                    try {
                        `L$2` = null
                        `L$0` = null
                        `L$1` = cause
                        label = 7
                        if (suspend { channel.flushAndClose() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        Result.failure<Any?>(e)
                    }
                    throw cause
                }

                // Cancels the writer job and the channel with the failure as cause, waits for the
                // job, and then closes quietly. On this path the failure is not rethrown and is
                // passed on only through those cancellations.
                fun failWriting(job: CompletableJob, cause: Throwable): Any? {
                    try {
                        job.cancel(CancellationException("Exception thrown while writing to channel", cause))
                        channel.cancel(cause)
                    } catch (e: Throwable) {
                        // If either cancel throws, that new exception is kept in L$1 across the
                        // join, so label 6 can close the channel and rethrow it.
                        `L$2` = scope
                        `L$0` = null
                        `L$1` = e
                        label = 6
                        if (suspend { job.join() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                        return closeAndRethrow(e)
                    }
                    `L$2` = scope
                    `L$0` = null
                    label = 4
                    if (suspend { job.join() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                    return closeQuietly(5)
                }

                // Marks the writer job complete and waits for its children. If the outer scope's
                // job was cancelled by then, the channel is first cancelled with that job's
                // cancellation exception. An exception here goes to failWriting, like a writer
                // failure.
                fun completeJob(job: CompletableJob): Any? {
                    try {
                        job.complete()
                        if (scope.coroutineContext.job.isCancelled) {
                            channel.cancel(scope.coroutineContext.job.getCancellationException())
                        }
                    } catch (e: Throwable) {
                        return failWriting(job, e)
                    }
                    // L$0 drops the job because labels 2 to 7 never read it.
                    `L$2` = scope
                    `L$0` = null
                    label = 2
                    if (suspend { job.join() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                    return closeQuietly(3)
                }

                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val parent = scope.coroutineContext.job
                        // The writer runs under a child of the scope's job, so cancelling the
                        // scope also cancels the writer, and joining this job waits for anything
                        // the block launched in its WriterScope.
                        val job = Job(parent)
                        try {
                            val block = `L$4` as suspend WriterScope.() -> Unit
                            val writerScope = WriterScope(channel, scope.coroutineContext.plus(job))
                            `L$2` = scope
                            // The job is kept in L$0 because label 1 needs it after the block
                            // resumes.
                            `L$0` = job
                            label = 1
                            // A block that finishes without suspending goes straight to
                            // completeJob, and a synchronous throw goes to failWriting.
                            if (block.startCoroutineUninterceptedOrReturn(writerScope, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            return failWriting(job, e)
                        }
                        return completeJob(job)
                    }

                    1 -> {
                        val job = `L$0` as CompletableJob
                        try {
                            // The block's outcome arrives here on resume, and an exception from it
                            // takes the failure path.
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            return failWriting(job, e)
                        }
                        return completeJob(job)
                    }

                    2 -> {
                        result.getOrThrow()
                        return closeQuietly(3)
                    }

                    // Final states after the close: a close failure delivered on resume is
                    // dropped, and the coroutine completes with unit.
                    3, 5 -> {
                        return try {
                            result.getOrThrow()
                            unit
                        } catch (e: Throwable) {
                            Result.failure<Any?>(e)
                            unit
                        }
                    }

                    4 -> {
                        result.getOrThrow()
                        return closeQuietly(5)
                    }

                    6 -> {
                        val cause = `L$1` as Throwable
                        // If the join itself fails, that exception propagates in place of the
                        // saved cause.
                        result.getOrThrow()
                        return closeAndRethrow(cause)
                    }

                    7 -> {
                        val cause = `L$1` as Throwable
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            Result.failure<Any?>(e)
                        }
                        // Any close error is dropped, so the caller sees the saved cause.
                        throw cause
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }

    /**
     * Template for kind 0, whose three slots create copies into each new instance.
     */
    constructor(lifecycle: Lifecycle?, scope: CoroutineScope?, block: Function2<*, *, *>?, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 0
        `L$2` = lifecycle
        `L$3` = scope
        `L$4` = block
    }

    /**
     * Template for kind 4. The scope is not captured here; it arrives as invoke's first argument,
     * and create places it in L$2.
     */
    constructor(block: Function2<*, *, *>?, channel: ByteChannel?, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 4
        `L$4` = block
        `L$3` = channel
    }

    constructor(
        converter: ConverterRegistry?,
        body: Any?,
        serializer: KSerializer<*>?,
        charset: Charset?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // Kind 1 leaves L$0 empty until create fills it with the channel passed to invoke.
        kind = 1
        `L$1` = converter
        `L$2` = body
        `L$3` = serializer
        `L$4` = charset
    }
}
