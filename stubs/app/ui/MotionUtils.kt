// Stand-in: the mapping step of the exception-mapping body merged into the tree's StoreQuery; a
// raw error that is already a mapped result's cause maps to nothing further.
package app.ui

import app.network.error.ErrorResult
import app.network.error.RawError

object MotionUtils {
    @JvmStatic
    fun toErrorResult(raw: RawError): ErrorResult? = null
}
