// Stand-ins: the error values of the exception-mapping body merged into the tree's StoreQuery
// (case 26 and its default): a raw error, its mapped result, and the wrapper a network error
// gets. Nothing in the app maps errors through StoreQuery.
package app.network.error

import java.io.IOException

class RawError(@JvmField val cause: Throwable)

open class ErrorResult(@JvmField val error: Throwable)

class ErrorWrapper(raw: RawError) : ErrorResult(raw.cause)

object NetworkErrors {
    /** An I/O failure anywhere in the cause chain. */
    @JvmStatic
    fun isNetworkError(raw: RawError): Boolean = generateSequence(raw.cause) { it.cause }.any { it is IOException }
}
