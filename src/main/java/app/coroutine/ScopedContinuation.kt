@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Restricted continuation that invokes [block] with [receiver] on its first resume
 * and passes the block's result through on the second one.
 */
internal class ScopedContinuation(
    @JvmField val block: suspend Continuation<Any?>.() -> Any?,
    completion: Continuation<Any?>,
    @JvmField val receiver: Continuation<Any?>
) : RestrictedContinuationImpl(completion) {
    @JvmField
    var label = 0

    /**
     * First resume runs the block. Second resume carries the block's result when it suspended. Any
     * later resume throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
            // A failed start rethrows here before the block is ever invoked.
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
