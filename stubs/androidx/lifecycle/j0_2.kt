// Stand-in: renamed names for androidx.lifecycle's lifecycleScope (e) and a launch that repeats a
// block each time the owner is started (f), handing on to them.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

object j0_2 {
    @JvmStatic
    fun e(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(owner: LifecycleOwner, block: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job =
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED, block as suspend CoroutineScope.() -> Unit)
        }
}
