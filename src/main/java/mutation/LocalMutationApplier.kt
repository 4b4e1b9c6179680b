package mutation

import com.dormetec.kasir.KasirApplication

/** Brings a product's stock total up to date after pulled sync rows changed its batches. */
class LocalMutationApplier(private val app: KasirApplication) {

    /** Sums the quantity left in the product's batches into its stock, as the stock manager does. */
    suspend fun processProducts(productId: Long) = app.stockManager.refreshCost(productId)

    suspend fun computeProductTotals(productId: Long, totalQty: Double) =
        app.database.productDao().updateStockCache(productId, totalQty)
}
