// Stand-in: a renamed name for kotlinx.coroutines.flow's collectLatest (b), handing on to it.
package q7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

object o_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun b(flow: Flow<Any?>, action: Function2<Any?, Continuation<Unit>, Any?>) =
        flow.collectLatest(action as suspend (Any?) -> Unit)
}
