/*
 * Runs checkout end to end on a test database. A composite product sold through saveSaleLauncher
 * draws its recipe ingredient from batches oldest first and records cost, change and the account
 * balance. A sale without enough stock throws InsufficientStockException and leaves batches, sales
 * and balance unchanged.
 */
package app.stock

import androidx.room.useWriterConnection
import app.model.KasAccount
import app.model.Product
import app.model.RecipeItem
import batch.InsertCallable
import com.dormetec.kasir.data.openTestDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.room.util.performSuspending

@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    private val db = openTestDatabase()
    private val stock = StockManager(db.stockBatchDao(), db.productDao(), db.recipeDao())
    private val deps = StockDependencies(db, stock)

    @After
    fun close() = db.close()

    /**
     * Runs saveSaleLauncher on the writer connection with no customer and payment method CASH; the
     * given account receives the sale total.
     */
    private suspend fun checkout(lines: List<CartLine>, paid: Double, account: Long?) =
        db.useWriterConnection { transactor -> deps.saveSaleLauncher(transactor, lines, null, paid, "CASH", account) }

    @Test
    fun aCompositeSaleDrawsIngredientsOldestBatchFirstInOneTransaction() = runBlocking {
        val products = db.productDao()
        val kopi = products.insertProduct(Product(sku = "K", name = "Kopi", unit = "g", sellPrice = 1.0, category = "Bahan"))
        val latte = products.insertProduct(Product(sku = "L", name = "Latte", unit = "gelas", sellPrice = 20000.0, category = "Minuman", isComposite = true))
        stock.addBatch(kopi, 30.0, 100.0, "Lama")
        // The pause keeps the two batches' receive times apart so that oldest-first order is
        // unambiguous.
        Thread.sleep(5)
        stock.addBatch(kopi, 100.0, 150.0, "Baru")
        // One Latte takes 20 g of Kopi.
        performSuspending(db, false, true, InsertCallable(db.recipeDao(), 6, listOf(RecipeItem(0, latte, kopi, 20.0, null, 1L, false))))
        val cash = db.kasDao().addAccountWithInitialBalance(KasAccount(0, "Kas", "CASH", true, 0.0, 1L, null, 1L))

        // Two lattes need 40 g: all 30 from the batch costing 100, then 10 from the batch costing
        // 150.
        val sale = checkout(listOf(CartLine(latte, "Latte", 2.0, 20000.0)), 50000.0, cash)

        assertEquals(30.0 * 100.0 + 10.0 * 150.0, sale.totalCost, 0.0)
        // Change is paid minus total: 50000 − 40000.
        assertEquals(10000.0, sale.changeAmount, 0.0)
        // The emptied first batch is no longer listed, so only the 90 left in the second remains.
        assertEquals(listOf(90.0), db.stockBatchDao().findBatchesByProductId(kopi).map { it.qtyRemaining })
        assertEquals(90.0, products.findProductById(kopi)!!.stockQtyCache, 0.0)
        assertEquals(40000.0, db.kasDao().observeAccounts().first().single().balance, 0.0)
        assertEquals(listOf("Latte"), db.saleDao().getSaleById(sale.id).map { it.productName })

        assertThrows(InsufficientStockException::class.java) {
            // Five lattes need 100 g, but only 90 g is left.
            runBlocking { checkout(listOf(CartLine(latte, "Latte", 5.0, 20000.0)), 100000.0, cash) }
        }
        // The failed checkout rolled back: stock is still 90, there is still one sale, and the
        // balance is unchanged.
        assertEquals(listOf(90.0), db.stockBatchDao().findBatchesByProductId(kopi).map { it.qtyRemaining })
        assertEquals(1, db.saleDao().sales(0L, Long.MAX_VALUE, "").size)
        assertEquals(40000.0, db.kasDao().observeAccounts().first().single().balance, 0.0)
    }
}
