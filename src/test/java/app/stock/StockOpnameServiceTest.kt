/*
 * Checks that stock opname corrections go through batches. It covers the weighted average cost of
 * a product's batches, a counted surplus added as a new batch at that cost, and a counted shortage
 * drawn oldest batch first. The product's stock cache must follow each step.
 */
package app.stock

import app.model.Product
import app.model.StockOpnameItem
import com.dormetec.kasir.data.openTestDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StockOpnameServiceTest {
    private val db = openTestDatabase()
    private val stock = StockManager(db.stockBatchDao(), db.productDao(), db.recipeDao())
    private val opname = StockOpnameService(db, stock)

    @After
    fun close() = db.close()

    @Test
    fun aSurplusAddsABatchAtAverageCostAndAShortageDrawsOldestFirst() = runBlocking {
        val gula = db.productDao().insertProduct(Product(sku = "G", name = "Gula", unit = "kg", sellPrice = 18000.0, category = "Bahan"))
        stock.addBatch(gula, 2.0, 100.0, "A")
        Thread.sleep(5)
        stock.addBatch(gula, 3.0, 200.0, "B")
        // (2 × 100 + 3 × 200) / 5 = 160.
        assertEquals(160.0, opname.computeWeightedAverage(gula), 1e-9)

        // The count goes from 5 recorded to 6 found, so 1 is added as a batch with supplier Opname
        // at the average cost of 160.
        StockOpnameService.adjustStock(opname, StockOpnameItem(0, 1, gula, "Gula", "kg", 5.0, 6.0))
        val afterSurplus = db.stockBatchDao().queryStockBatchesByProduct(gula)
        assertEquals(listOf(1.0 to 160.0), afterSurplus.filter { it.supplier == "Opname" }.map { it.qtyIn to it.costPrice })
        assertEquals(6.0, db.productDao().findProductById(gula)!!.stockQtyCache, 0.0)

        // Going from 6 to 3.5 draws 2.5: all 2 of batch A, then 0.5 of batch B. That leaves 2.5 in
        // B and the 1.0 opname batch, while the emptied A is no longer listed.
        StockOpnameService.adjustStock(opname, StockOpnameItem(0, 1, gula, "Gula", "kg", 6.0, 3.5))
        assertEquals(listOf(2.5, 1.0), db.stockBatchDao().findBatchesByProductId(gula).map { it.qtyRemaining })
        assertEquals(3.5, db.productDao().findProductById(gula)!!.stockQtyCache, 0.0)
    }
}
