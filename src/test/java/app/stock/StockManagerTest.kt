/*
 * Checks StockManager's batch bookkeeping on a test database. It covers importing a product,
 * receiving two batches, the purchase summary, and a draw taken oldest batch first with its cost.
 * A draw larger than the stock must be refused, report the available quantity and change nothing.
 */
package app.stock

import app.data.schema.ProductImportRow
import com.dormetec.kasir.data.openTestDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StockManagerTest {
    private val db = openTestDatabase()
    private val stock = StockManager(db.stockBatchDao(), db.productDao(), db.recipeDao())

    @After
    fun close() = db.close()

    @Test
    fun stockIsDrawnOldestBatchFirstAndTheCacheFollows() = runBlocking {
        val result = stock.importProducts(listOf(ProductImportRow("K1", "Kopi", "Minuman", "kg", 50000.0, 0.0)))
        // The import adds no batch here; the purchase summary below counts only the two batches
        // added after it.
        assertEquals(1, result.importedCount)
        val kopi = db.productDao().findProductBySku("K1")!!
        stock.addBatch(kopi.id, 3.0, 10000.0, "Lama")
        Thread.sleep(5)
        stock.addBatch(kopi.id, 5.0, 12000.0, "Baru")
        // The product's cache equals the remaining stock of its batches: 3 + 5.
        assertEquals(8.0, db.productDao().findProductById(kopi.id)!!.stockQtyCache, 0.0)
        val bought = db.stockPurchaseDao().summary(0L, Long.MAX_VALUE)
        assertEquals(3.0 * 10000.0 + 5.0 * 12000.0, bought.totalSpent, 0.0)
        assertEquals(2, bought.batchCount)
        // Purchases come back as one row per product, with 3 + 5 = 8 of Kopi.
        assertEquals(listOf("Kopi" to 8.0), db.stockPurchaseDao().rows(0L, Long.MAX_VALUE).map { it.productName to it.qtyIn })

        // Drawing 4 empties the 3-unit batch at 10000, then takes 1 from the batch at 12000.
        // consumedBatches lists the quantity taken from each batch in that order.
        val drawn = stock.consumeStock(kopi.id, 4.0)
        assertEquals(3.0 * 10000.0 + 1.0 * 12000.0, drawn.totalCost, 0.0)
        assertEquals(listOf(3.0, 1.0), drawn.consumedBatches.map { it.second })
        assertEquals(listOf(4.0), db.stockBatchDao().findBatchesByProductId(kopi.id).map { it.qtyRemaining })
        assertEquals(4.0, db.productDao().findProductById(kopi.id)!!.stockQtyCache, 0.0)

        // 9 exceeds the 4 left, so the exception reports 4 as available and the batch stays at 4.
        val short = assertThrows(InsufficientStockException::class.java) { runBlocking { stock.consumeStock(kopi.id, 9.0) } }
        assertEquals(4.0, short.available, 0.0)
        assertEquals(listOf(4.0), db.stockBatchDao().findBatchesByProductId(kopi.id).map { it.qtyRemaining })
    }
}
