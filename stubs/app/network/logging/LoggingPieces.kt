// Stand-ins: the configuration, interceptors and event of the logging plugin body merged into
// the tree's StoreQuery (cases 17 and 18). Nothing in the app builds this plugin.
package app.network.logging

import app.network.plugin.PluginBuilder
import kotlin.coroutines.Continuation

class PluginConfig {
    @JvmField val urls = ArrayList<Any?>()
    @JvmField val headers = ArrayList<Any?>()
}

class RequestInterceptor(
    @JvmField val urls: List<Any?>,
    @JvmField val headers: List<Any?>,
    @JvmField val builder: PluginBuilder,
    @JvmField val completion: Continuation<Any?>?,
)

class ResponseInterceptor(
    @JvmField val urls: List<Any?>,
    @JvmField val headers: List<Any?>,
    @JvmField val builder: PluginBuilder,
    @JvmField val completion: Continuation<Any?>?,
)

class RequestEvent(@JvmField val message: Any)
