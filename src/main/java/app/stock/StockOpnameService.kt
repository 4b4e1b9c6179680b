/*
 * Reconciles counted stock with recorded stock. A surplus becomes a new batch costed at the
 * weighted average of the product's batches. A shortfall is consumed through StockManager.
 */
package app.stock

import app.model.StockOpnameItem
import com.dormetec.kasir.data.AppDatabase

class StockOpnameService(
    val database: AppDatabase,
    val stockRepository: StockManager
) {

    /**
     * Example: batches 2 at 100 and 3 at 200 give (200 + 600) / 5 = 160. No batches gives 0.
     */
    suspend fun computeWeightedAverage(productId: Long): Double {
        var totalValue = 0.0
        var totalQty = 0.0
        for (batch in database.stockBatchDao().queryStockBatchesByProduct(productId)) {
            totalValue += batch.qtyRemaining * batch.costPrice
            totalQty += batch.qtyRemaining
        }
        return if (totalQty <= 0.0) 0.0 else totalValue / totalQty
    }

    suspend fun adjustStock(item: StockOpnameItem) {
        val adjustment = item.physicalQty - item.systemQty
        // Positive means more was counted than recorded, and negative means less.
        if (adjustment == 0.0) return

        if (adjustment > 0) {
            val avgCost = computeWeightedAverage(item.productId)
            stockRepository.addBatch(item.productId, adjustment, avgCost, "Opname")
        } else {
            stockRepository.consumeStock(item.productId, -adjustment)
        }
    }

    companion object {
        /** The static form in which the opname apply steps call adjustStock. */
        @JvmStatic
        suspend fun adjustStock(service: StockOpnameService, item: StockOpnameItem) = service.adjustStock(item)
    }
}
