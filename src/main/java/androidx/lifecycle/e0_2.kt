package androidx.lifecycle

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import android.content.ContextWrapper
import com.dormetec.kasir.KasirApplication
import com.dormetec.kasir.ui.stock.StockActivity
import app.convert.ConverterRegistry
import app.model.Product
import n7.c1_2
import n7.e1_2
import java.nio.charset.Charset

/**
 * Five suspend lambdas share this class, and `$c` picks the body. 0 attaches a lifecycle observer,
 * 1 writes a converted body to a channel, 2 and 3 add a stock batch, and any other value (4 from
 * its constructor) runs a writer block and then closes the channel.
 */
class e0_2 : u6.i, c7.p_2 {
    /**
     * Resume point within the selected body. It is 0 on the first run, and any value the body does
     * not handle throws the "resume before invoke" error.
     */
    @JvmField
    var label: Int = 0

    // Selects which of the merged coroutine bodies this instance runs.
    @JvmField
    val `$c`: Int

    /**
     * The L$ fields first hold captured arguments. The bodies then reuse some of them to keep
     * locals alive across a suspension, so a slot's type depends on `$c` and `label`.
     */
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var `L$1`: Any? = null

    @JvmField
    var `L$2`: Any? = null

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
        // Only 2 and 3 are passed here by `n`. Bodies 0, 1 and 4 have their own constructors.
        `$c` = classId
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
    override fun i(p1: Any?, p2: Any?): Any? {
        return when (`$c`) {
            0 -> (n(p1 as n7.a0_2?, p2 as Continuation<Any?>?) as e0_2).r(o6.v_2.a)

            // Body 1 takes a channel as its receiver, while the others take a scope.
            1 -> (n(p1 as io.ktor.utils.io.e0_2?, p2 as Continuation<Any?>?) as e0_2).r(o6.v_2.a)

            2 -> (n(p1 as n7.a0_2?, p2 as Continuation<Any?>?) as e0_2).r(o6.v_2.a)

            3 -> (n(p1 as n7.a0_2?, p2 as Continuation<Any?>?) as e0_2).r(o6.v_2.a)

            else -> (n(p1 as n7.a0_2?, p2 as Continuation<Any?>?) as e0_2).r(o6.v_2.a)
        }
    }

    override fun n(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        when (`$c`) {
            0 -> return e0_2(`L$2` as t_2?, `L$3` as n7.a0_2?, `L$4` as c7.p_2?, completion)

            1 -> {
                // The receiver channel goes into L$0 because L$1 to L$4 already hold the captured
                // arguments.
                val copy = e0_2(`L$1` as ConverterRegistry?, `L$2`, `L$3` as z7.a_2?, `L$4` as Charset?, completion)
                copy.`L$0` = value
                return copy
            }

            2 -> return e0_2(
                `L$0` as StockActivity?,
                `L$1` as Product?,
                `L$2` as Double?,
                `L$3` as Double?,
                `L$4` as String?,
                completion,
                2
            )

            3 -> return e0_2(
                `L$0` as KasirApplication?,
                `L$1` as Product?,
                `L$2` as Double?,
                `L$3` as Double?,
                `L$4` as String?,
                completion,
                3
            )

            else -> {
                val copy = e0_2(`L$4` as c7.p_2?, `L$3` as io.ktor.utils.io.k_2?, completion)
                // The receiver scope goes into L$2, which is the slot body 4 reads it from.
                copy.`L$2` = value
                return copy
            }
        }
    }

    override fun r(`$result`: Any?): Any? {
        val unit: Any? = o6.v_2.a
        val suspended = t6.a_2.COROUTINE_SUSPENDED
        when (`$c`) {
            0 -> {
                val lifecycle = `L$2` as t_2

                // Cancels the launched block and detaches the observer once waiting ends.
                fun release(launchedJob: d7.p_2, observer: d7.p_2) {
                    val job = launchedJob.b as c1_2?
                    job?.i(null)
                    val registered = observer.b as p_2?
                    if (registered != null) {
                        lifecycle.f(registered)
                    }
                }

                val launchedJob: d7.p_2
                val observer: d7.p_2
                when (label) {
                    0 -> {
                        o6.a_2.e(`$result`)
                        // Nothing is started for a destroyed lifecycle, and the call completes at
                        // once.
                        if (lifecycle.d == l_2.DESTROYED) {
                            return unit
                        }
                        launchedJob = d7.p_2()
                        observer = d7.p_2()
                        val outcome = try {
                            val scope = `L$3` as n7.a0_2?
                            val block = `L$4` as c7.p_2?
                            `L$0` = launchedJob
                            `L$1` = observer
                            label = 1
                            val waiter = n7.k_2(1, o0.d_2.y(this))
                            waiter.v()
                            val startEvent = k_2.ON_START
                            val stopEvent = k_2.ON_STOP
                            val mutex = v7.c_2()
                            val lifecycleObserver =
                                d0_2(startEvent, launchedJob, scope, stopEvent, waiter, mutex, block)
                            // The observer is put in its holder before it is added, so a throw
                            // from `lifecycle.a` still leads to its removal.
                            observer.b = lifecycleObserver
                            lifecycle.a(lifecycleObserver)
                            // This suspends until `waiter` is resumed, presumably by the observer,
                            // and the whole call waits for that point.
                            waiter.u()
                        } catch (e: Throwable) {
                            release(launchedJob, observer)
                            throw e
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        observer = `L$1` as d7.p_2
                        launchedJob = `L$0` as d7.p_2
                        try {
                            o6.a_2.e(`$result`)
                        } catch (e: Throwable) {
                            release(launchedJob, observer)
                            throw e
                        }
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                release(launchedJob, observer)
                return unit
            }

            1 -> {
                val channel = `L$0` as io.ktor.utils.io.e0_2?
                when (label) {
                    0 -> {
                        o6.a_2.e(`$result`)
                        val converter = `L$1` as ConverterRegistry?
                        val body = `L$2` as q7.b_2
                        val serializer = `L$3` as z7.a_2
                        val charset = `L$4` as Charset?
                        `L$0` = null
                        label = 1
                        if (ConverterRegistry.writeBody(converter, body, serializer, charset, channel, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> o6.a_2.e(`$result`)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }

            2 -> {
                when (label) {
                    0 -> {
                        o6.a_2.e(`$result`)
                        // `L$0`, `L$1`, `L$2` and `L$3` must be non-null here, or the cast throws
                        // before `addBatch` runs. The supplier may be null.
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

                    1 -> o6.a_2.e(`$result`)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }

            3 -> {
                when (label) {
                    0 -> {
                        o6.a_2.e(`$result`)
                        // Same contract as body 2, but it reaches the stock manager through the
                        // application and not an activity.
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

                    1 -> o6.a_2.e(`$result`)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }

            else -> {
                // Labels 2, 4 and 6 resume after `job.n`. Labels 3, 5 and 7 resume after
                // `channel.h`. Even labels other than 2 are the failure path.
                val channel = `L$3` as io.ktor.utils.io.k_2
                val scope = `L$2` as n7.a0_2

                // Closes the channel; a failure while closing is swallowed.
                fun closeQuietly(nextLabel: Int): Any? {
                    return try {
                        `L$2` = null
                        `L$0` = null
                        `L$1` = null
                        label = nextLabel
                        if (channel.h(this) === suspended) suspended else unit
                    } catch (e: Throwable) {
                        o6.a_2.b(e)
                        unit
                    }
                }

                // Closes the channel and then rethrows the original failure.
                fun closeAndRethrow(cause: Throwable): Any? {
                    try {
                        `L$2` = null
                        `L$0` = null
                        // The cause is kept in L$1 so that it survives the suspension and can be
                        // rethrown at label 7.
                        `L$1` = cause
                        label = 7
                        if (channel.h(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        o6.a_2.b(e)
                    }
                    throw cause
                }

                fun failWriting(job: e1_2, cause: Throwable): Any? {
                    try {
                        // The writer job is failed with a wrapping exception, and the channel is
                        // failed with the raw cause.
                        job.i(n7.d0_2.a("Exception thrown while writing to channel", cause))
                        channel.b(cause)
                    } catch (e: Throwable) {
                        // This runs if failing the job or the channel threw. That newer error
                        // replaces the original one and is rethrown after the job and the channel
                        // are done.
                        `L$2` = scope
                        `L$0` = null
                        `L$1` = e
                        label = 6
                        if (job.n(this) === suspended) {
                            return suspended
                        }
                        return closeAndRethrow(e)
                    }
                    `L$2` = scope
                    `L$0` = null
                    label = 4
                    if (job.n(this) === suspended) {
                        return suspended
                    }
                    return closeQuietly(5)
                }

                fun completeJob(job: e1_2): Any? {
                    try {
                        job.d0()
                        // If the parent job was cancelled during the write, the channel is failed
                        // with that cancellation cause instead of being left open.
                        if (n7.d0_2.k(scope.a()).isCancelled) {
                            channel.b(n7.d0_2.k(scope.a()).K())
                        }
                    } catch (e: Throwable) {
                        return failWriting(job, e)
                    }
                    `L$2` = scope
                    `L$0` = null
                    label = 2
                    if (job.n(this) === suspended) {
                        return suspended
                    }
                    return closeQuietly(3)
                }

                when (label) {
                    0 -> {
                        o6.a_2.e(`$result`)
                        val parent = n7.d0_2.k(scope.a())
                        // A child of the caller's job, so cancelling the caller also cancels the
                        // writer block.
                        val job = e1_2(parent)
                        try {
                            val block = `L$4` as c7.p_2
                            // The block runs in a context extended with `job`, so its coroutines
                            // belong to the writer job.
                            val writerScope = io.ktor.utils.io.p0_2(channel, scope.a().Q(job))
                            `L$2` = scope
                            `L$0` = job
                            label = 1
                            if (block.i(writerScope, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            return failWriting(job, e)
                        }
                        return completeJob(job)
                    }

                    1 -> {
                        val job = `L$0` as e1_2
                        try {
                            o6.a_2.e(`$result`)
                        } catch (e: Throwable) {
                            return failWriting(job, e)
                        }
                        return completeJob(job)
                    }

                    2 -> {
                        o6.a_2.e(`$result`)
                        return closeQuietly(3)
                    }

                    // Both end states finish normally. A closing error raised on resume is
                    // swallowed, just as in `closeQuietly`.
                    3, 5 -> {
                        return try {
                            o6.a_2.e(`$result`)
                            unit
                        } catch (e: Throwable) {
                            o6.a_2.b(e)
                            unit
                        }
                    }

                    4 -> {
                        o6.a_2.e(`$result`)
                        return closeQuietly(5)
                    }

                    6 -> {
                        val cause = `L$1` as Throwable
                        o6.a_2.e(`$result`)
                        return closeAndRethrow(cause)
                    }

                    7 -> {
                        val cause = `L$1` as Throwable
                        try {
                            o6.a_2.e(`$result`)
                        } catch (e: Throwable) {
                            o6.a_2.b(e)
                        }
                        throw cause
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }

    constructor(lifecycle: t_2?, scope: n7.a0_2?, block: c7.p_2?, completion: Continuation<Any?>?) : super(2, completion) {
        `$c` = 0
        `L$2` = lifecycle
        `L$3` = scope
        `L$4` = block
    }

    constructor(block: c7.p_2?, channel: io.ktor.utils.io.k_2?, completion: Continuation<Any?>?) : super(2, completion) {
        `$c` = 4
        `L$4` = block
        `L$3` = channel
    }

    constructor(
        converter: ConverterRegistry?,
        body: Any?,
        serializer: z7.a_2?,
        charset: Charset?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        `$c` = 1
        `L$1` = converter
        `L$2` = body
        `L$3` = serializer
        `L$4` = charset
    }
}
