package app.product

import app.coroutine.LaunchBlock

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.db.DbQueryTask
import app.network.client.StoreQuery
import app.dialog.UiUpdateContinuation
import com.dormetec.kasir.ui.product.ProductActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.collectLatest
import androidx.room.coroutines.createFlow

/**
 * Fetch product list flow and subscribe UI update.
 * variant 0 = collect flow -> UI update
 * variant 1 = run variant 0 through the activity lifecycle
 */
@Suppress("UNCHECKED_CAST")
class ProductListLoader(
    private val variant: Int,
    private val activity: ProductActivity,
    private val query: String
) : LaunchBlock() {
    /** The form the search watcher launches: the list for the query while the screen is started. */
    constructor(activity: ProductActivity, query: String, completion: Continuation<Any?>?) : this(1, activity, query)

    /**
     * Any variant other than 0 takes the else branch, which builds a new loader with variant 0, so
     * the nested call collects directly and never recurses again.
     */
    override suspend fun run() {

        if (variant == 0) {
            productsFlow().collectLatest(
                UiUpdateContinuation(
                    8,
                    null,
                    activity
                ) as suspend (Any?) -> Unit
            )

        } else activity.repeatOnLifecycle(
            Lifecycle.State.STARTED
        ) { ProductListLoader(0, activity, query).run() }
    }

    // All products when the query is blank, otherwise the filtered list
    private fun productsFlow() = if (query.isBlank())
        /**
         * Both branches watch the same "products" table and differ only in the query object; blank
         * or whitespace-only text uses the unfiltered one.
         */
        createFlow<Any?>(
            activity
                .appContainer().database.productDao().db, false,
            arrayOf("products"),
            StoreQuery(8)
        )
    else createFlow<Any?>(
        activity
            .appContainer().database.productDao().db, false,
        arrayOf("products"),
        DbQueryTask(
            query,
            6
        )
    )

}
