package app.stock

import androidx.room.Transactor
import androidx.room.useWriterConnection
import app.db.dao.QueryCallable
import app.model.SaleItemBatch
import app.pos.cart.SyncQuery
import androidx.room.util.performSuspending

/**
 * Deletes a sale as the history and dashboard screens ask for it: in one write transaction every
 * batch draw of its items goes back to its batch (and the products' stock caches follow), then
 * the sale is marked deleted. Its cash mutation drops out of the balances by itself.
 */
suspend fun StockDependencies.deleteSale(saleId: Long) {
    db.useWriterConnection { transactor ->
        transactor.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) {
            val sales = db.saleDao()
            for (item in sales.items(saleId)) {
                @Suppress("UNCHECKED_CAST")
                val draws = performSuspending(sales.__db, true, false, SyncQuery(item.id, 17)) as List<SaleItemBatch>
                for (draw in draws) stockRepository.adjustStock(draw.stockBatchId, draw.qtyTaken)
            }
            performSuspending(sales.__db, false, true, QueryCallable(System.currentTimeMillis(), 2, saleId))
        }
    }
}
