// Stand-ins: the builder and hook names of the client-plugin bodies merged into the tree's
// app.network.client.StoreQuery (cases 0, 1, 2 and 17). Nothing in the app builds these plugins;
// the builder only records each handler under its hook.
package app.network.plugin

class PluginBuilder(@JvmField val config: Any?) {
    @JvmField
    val hooks = LinkedHashMap<Any, Any>()

    fun hook(key: Any, handler: Any) {
        hooks[key] = handler
    }
}

object PluginHooks {
    @JvmField val ON_INIT = "onInit"
    @JvmField val ON_EXECUTE = "onExecute"
    @JvmField val ON_REQUEST = "onRequest"
    @JvmField val ON_RESPONSE = "onResponse"
}
