package app.stock

import androidx.room.useWriterConnection
import app.model.Product
import com.dormetec.kasir.data.openTestDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeleteSaleTest {
    private val db = openTestDatabase()
    private val stock = StockManager(db.stockBatchDao(), db.productDao(), db.recipeDao())
    private val deps = StockDependencies(db, stock)

    @After
    fun close() = db.close()

    @Test
    fun deletingASaleReturnsItsStockToTheBatchesItDrewAndHidesIt() = runBlocking {
        val products = db.productDao()
        val gula = products.insertProduct(Product(sku = "G", name = "Gula", unit = "kg", sellPrice = 20000.0, category = "Bahan"))
        stock.addBatch(gula, 3.0, 15000.0, "Lama")
        Thread.sleep(5)
        stock.addBatch(gula, 10.0, 16000.0, "Baru")
        val sale = db.useWriterConnection { deps.saveSaleLauncher(it, listOf(CartLine(gula, "Gula", 5.0, 20000.0)), null, 100000.0, "CASH", null) }
        assertEquals(listOf(0.0, 8.0), db.stockBatchDao().queryStockBatchesByProduct(gula).map { it.qtyRemaining }.sorted())

        deps.deleteSale(sale.id)

        assertEquals(listOf(3.0, 10.0), db.stockBatchDao().queryStockBatchesByProduct(gula).map { it.qtyRemaining }.sorted())
        assertEquals(13.0, products.findProductById(gula)!!.stockQtyCache, 0.0)
        assertEquals(0, db.saleDao().sales(0L, Long.MAX_VALUE, "").size)
    }
}
