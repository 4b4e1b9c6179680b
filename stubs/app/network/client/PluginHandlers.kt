// Stand-ins: the handler, key and configuration names of the client-plugin bodies merged into
// the tree's StoreQuery (retry, JSON installer). Nothing in the app builds these plugins; each
// holds what the plugin body hands it.
package app.network.client

import app.network.plugin.PluginBuilder
import app.network.retry.DelayProvider
import kotlin.coroutines.Continuation

object PluginKeys {
    @JvmField val JSON_KEY = "json"
}

class JsonInstaller(@JvmField val builder: PluginBuilder, @JvmField val completion: Continuation<Any?>?, @JvmField val kind: Int)

fun interface RetryPredicate {
    fun test(value: Any?): Boolean
}

class RetryConfig {
    @JvmField var shouldRetry: RetryPredicate? = null
    @JvmField var shouldRetryOnException: RetryPredicate? = null
    @JvmField var delayMillis: DelayProvider? = null
    @JvmField var maxRetries: Int = 0
    @JvmField var exceptionHandler: Any? = null
    @JvmField var listener: Any? = null
}

class RetryInit(@JvmField val maxRetries: Int, @JvmField val completion: Continuation<Any?>?)

class RetryHandler(
    @JvmField val shouldRetry: RetryPredicate,
    @JvmField val shouldRetryOnException: RetryPredicate,
    @JvmField val maxRetries: Int,
    @JvmField val delayMillis: DelayProvider,
    @JvmField val exceptionHandler: Any?,
    @JvmField val builder: PluginBuilder,
    @JvmField val listener: Any?,
    @JvmField val completion: Continuation<Any?>?,
)
