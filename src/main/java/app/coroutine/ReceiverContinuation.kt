@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation bound to [context] that invokes [block] with [receiver] on its first resume
 * and passes the block's result through on the second one.
 */
internal class ReceiverContinuation(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    @JvmField val block: suspend Continuation<Any?>.() -> Any?,
    @JvmField val receiver: Continuation<Any?>
) : ContinuationImpl(completion, context) {
    @JvmField
    var label = 0

    /**
     * Same two-step protocol as ScopedContinuation, but bound to context so resumes go through its
     * interceptor.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
            // A failed start rethrows here, so the block never runs on an error.
            result.getOrThrow()
            (block as Function2<Continuation<Any?>, Continuation<Any?>, Any?>).invoke(receiver, this)
        }
        1 -> {
            label = 2
            result.getOrThrow()
        }
        else -> throw IllegalStateException("This coroutine had already completed")
    }
}
