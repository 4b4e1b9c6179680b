/*
 * Streams products into a PickListFilter: all products when the keyword is blank, otherwise the
 * DAO search results for it. Collection uses collectLatest, so each new emission cancels handling
 * of the previous one.
 */
package app.product

import app.coroutine.LaunchBlock

import com.dormetec.kasir.ui.product.ProductActivity
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.flow.collectLatest

class IngredientLoader(
    private val activity: ProductActivity,
    private val keyword: String,
    private val view: ObjectRef<Any?>,
    private val categoryId: Long,
    private val results: ArrayList<Any?>
) : LaunchBlock() {

    override suspend fun run() {
        // isBlank also treats whitespace-only keywords such as "  " as empty, so they observe
        // every product.
        val flow = if (keyword.isBlank())
            activity.appContainer().database.productDao().observeAll()
        else activity.appContainer().database.productDao().search(keyword)
        val filter = PickListFilter(view, categoryId, results, null)
        flow.collectLatest(
            filter as suspend (Any?) -> Unit
        )
    }
}
