// Stand-in: the unwrap step of the exception-mapping body merged into the tree's StoreQuery: the
// throwable a mapped result carries.
package app.ui.binding

import app.network.error.ErrorResult

object ViewBindings {
    @JvmStatic
    fun unwrapError(result: ErrorResult): Throwable = result.error
}
