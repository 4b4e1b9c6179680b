package app.product

import app.coroutine.LaunchBlock

import app.db.dao.ProductDaoTransaction
import app.model.Product
import app.model.copy
import com.dormetec.kasir.ui.product.ProductActivity
import androidx.room.util.performSuspending

/**
 * Update an existing product with the newly saved image path,
 * keeping its id, stock, active flag and creation time.
 */
class ProductUpdateTask (
    private val activity: ProductActivity,
    private val product: Product,
    private val task: ProductSaveTask,
    private val newProduct: Product
) : LaunchBlock() {
    override suspend fun run() {
        val repo = activity.appContainer().database.productDao()
        val db = repo.db
        // The image path to keep; null when the image was removed.
        val imgPath = task.invoke() as String?
        // Edited fields come from newProduct, while id, cached stock, active flag and creation
        // time stay from the stored product, so the stored row is overwritten.
        val updated = newProduct.copy(
            id = product.id,
            stockQtyCache = product.stockQtyCache,
            isActive = product.isActive,
            imagePath = imgPath,
            createdAt = product.createdAt,
        )
        performSuspending(
            db, false, true,
            ProductDaoTransaction(repo, updated, 1)
        )
    }
}
