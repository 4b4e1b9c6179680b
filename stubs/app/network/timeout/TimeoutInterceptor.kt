// Stand-in: the handler of the timeout plugin body merged into the tree's StoreQuery; it holds
// the three timeouts it is handed.
package app.network.timeout

import kotlin.coroutines.Continuation

class TimeoutInterceptor(
    @JvmField val requestTimeoutMs: Long?,
    @JvmField val connectTimeoutMs: Long?,
    @JvmField val socketTimeoutMs: Long?,
    @JvmField val completion: Continuation<Any?>?,
)
