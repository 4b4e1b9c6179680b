package app.product

import app.coroutine.LaunchBlock

import android.widget.ArrayAdapter
import app.network.client.StoreQuery
import com.dormetec.kasir.ui.product.ProductActivity
import androidx.room.util.performSuspending

/**
 * Load products for the picker/adapter flow.
 * The variant selects which product query fills the adapter.
 */
class ProductAdapterLoader(
    private val variant: Int,
    private val activity: ProductActivity,
    private val adapter: ArrayAdapter<Any>
) : LaunchBlock() {
    override suspend fun run() {
        val db = activity.appContainer().database.productDao().db
        // Only variant 0 selects the first query; every other value, not just 1, selects the
        // second.
        val query = if (variant == 0) StoreQuery(9) else StoreQuery(12)
        val items = performSuspending(db, true, false, query) as List<Any>
        // addAll appends to what the adapter already holds, so running this twice without clearing
        // shows duplicate entries.
        adapter.addAll(items)
        adapter.notifyDataSetChanged()
    }
}
