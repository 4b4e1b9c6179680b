package app.product

import com.dormetec.kasir.ui.product.ProductActivity
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the product image save on the IO dispatcher and returns its result.
 */
class ProductSaveTask(
    private val activity: ProductActivity,
    private val dialog: ObjectRef<Any?>,
    private val name: String,
    private val callback: d7.m_2
) {
    /**
     * The saver runs on Dispatchers.IO while the caller suspends; its result is returned untyped,
     * for callers to cast.
     */
    suspend operator fun invoke(): Any? =
            withContext(
                    Dispatchers.IO
            ) { ProductImageSaver(activity, dialog, name, callback)() }
}
