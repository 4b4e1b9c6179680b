/*
 * Runs a ProductImageSaver, built from the activity, dialog holder, name and flag, on
 * Dispatchers.IO. Save and update actions await its result as the image path to store.
 */
package app.product

import com.dormetec.kasir.ui.product.ProductActivity
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the product image save on the IO dispatcher and returns its result.
 */
class ProductSaveTask(
    private val activity: ProductActivity,
    private val dialog: ObjectRef<Any?>,
    private val name: String,
    private val callback: BooleanRef
) {
    /**
     * Suspends the caller until the saver finishes, then returns its value; withContext rethrows
     * any failure from the saver.
     */
    suspend operator fun invoke(): Any? =
            withContext(
                    Dispatchers.IO,
                    ProductImageSaver(activity, dialog, name, callback, null) as suspend CoroutineScope.() -> Any?
            )
}
