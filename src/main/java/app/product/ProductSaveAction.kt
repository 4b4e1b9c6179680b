package app.product

import com.dormetec.kasir.ui.product.ProductActivity
import app.db.dao.ProductDaoTransaction
import app.coroutine.LaunchBlock
import app.model.Product
import app.model.copy
import androidx.appcompat.app.AlertDialog
import kotlin.coroutines.Continuation
import androidx.room.util.performSuspending

/**
 * Save product with newly saved image path and finalize UI:
 * inserts the product, dismisses the progress dialog and, if requested,
 * hands the new id, name and unit to the activity.
 */
class ProductSaveAction(
    private val source: Product,
    private val task: ProductSaveTask,
    private val activity: ProductActivity,
    private val progressDialog: AlertDialog,
    private val showResult: Boolean,
    completion: Continuation<Any?>?,
) : LaunchBlock() {
    override suspend fun run() {
        // The image path to keep; null when the picked image was removed before saving.
        val imagePath = task.invoke() as String?
        val updated = source.copy(imagePath = imagePath)
        val repo = activity.appContainer().database.productDao()
        val db = repo.db
        // The insert result is cast to Long and later handed on as the new product id.
        val id = performSuspending(
            db, /* readOnly = */ false, /* inTransaction = */ true,
            ProductDaoTransaction(repo, updated, 0)
        ) as Long
        // Reached only after the insert returns; if the cast or insert throws, the dialog is left
        // showing.
        progressDialog.dismiss()
        if (showResult) activity
            .onProductSaved(
                id,
                updated.name,
                updated.unit
            )
    }
}
