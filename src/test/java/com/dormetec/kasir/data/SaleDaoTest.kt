/*
 * Robolectric test of the sale DAO. It sets up one product with one purchased batch and two sales
 * at times 1000 and 9000, plus an item and a batch draw for the first sale. It then checks
 * lookups, the time-range and invoice filters, the summary and per-product profit. Last,
 * QueryCallable removes the first sale from the list and the summary.
 */
package com.dormetec.kasir.data

import app.db.dao.QueryCallable
import app.model.Product
import app.model.Sale
import app.model.SaleItem
import app.model.SaleItemBatch
import app.model.StockBatch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.room.util.performSuspending

@RunWith(RobolectricTestRunner::class)
class SaleDaoTest {
    private val db = openTestDatabase()

    @After
    fun close() = db.close()

    /**
     * Every sale has the same money amounts. Only the invoice and the two time arguments, both set
     * to createdAt, differ.
     */
    private fun sale(invoice: String, createdAt: Long) =
        Sale(0, invoice, null, 30000.0, 0.0, 30000.0, 0.0, 50000.0, 20000.0, "CASH", null, createdAt, null, createdAt, false)

    @Test
    fun aSaleKeepsItsItemsBatchDrawsAndCostAndLeavesTheListWhenDeleted() = runBlocking {
        val productId = db.productDao().insertProduct(Product(sku = "T1", name = "Teh", unit = "gelas", sellPrice = 15000.0, category = "Minuman"))
        db.stockBatchDao().insertPurchase(StockBatch(productId = productId, qtyIn = 5.0, qtyRemaining = 5.0, costPrice = 4000.0, supplier = "Toko"))
        // One purchase makes exactly one batch, and single fails otherwise.
        val batchId = db.stockBatchDao().findBatchesByProductId(productId).single().id
        val sales = db.saleDao()

        val march = sales.insertSale(sale("INV-001", 1_000L))
        sales.insertSale(sale("INV-002", 9_000L))
        // Two of Teh at 15000 gives 30000, with cost 8000 = 2 × 4000 from the batch.
        val itemId = sales.insertSaleItem(SaleItem(0, march, productId, "Teh", 2.0, 15000.0, 30000.0, 8000.0, null, 1_000L))
        sales.insertSaleItemBatch(SaleItemBatch(0, itemId, batchId, 2.0, 4000.0, null, 1_000L))
        // The sale was inserted with cost 0, so the 8000 read back below comes from this update.
        sales.updateTotalCost(march, 8000.0)

        // Read-only and outside a transaction.
        assertEquals(8000.0, (performSuspending(sales.__db, true, false, app.pos.cart.SyncQuery(march, 15)) as Sale).totalCost, 0.0)
        assertEquals(listOf("Teh"), sales.getSaleById(march).map { it.productName })
        // Both sales fall in 0..10000 and come newest first. The 5000 bound below drops the sale
        // at 9000, and "002" matches only INV-002.
        assertEquals(listOf("INV-002", "INV-001"), sales.sales(0L, 10_000L, "").map { it.invoiceNo })
        assertEquals(listOf("INV-001"), sales.sales(0L, 5_000L, "").map { it.invoiceNo })
        assertEquals(listOf("INV-002"), sales.sales(0L, 10_000L, "002").map { it.invoiceNo })

        val march2 = sales.summary(0L, 5_000L)
        assertEquals(1, march2.transactionCount)
        // Only INV-001 lies in 0..5000. Revenue 30000 − cost 8000 = 22000, the same as Teh's
        // profit line.
        assertEquals(30000.0 - 8000.0, march2.totalRevenue - march2.totalCost, 0.0)
        assertEquals(22000.0, sales.productProfit(0L, 5_000L).single().let { it.revenue - it.cost }, 0.0)

        // Writable transaction on the first sale. Afterwards it is gone from both the list and the
        // 0..5000 summary.
        performSuspending(sales.__db, false, true, QueryCallable(20_000L, 2, march))
        assertEquals(listOf("INV-002"), sales.sales(0L, 10_000L, "").map { it.invoiceNo })
        assertEquals(0, sales.summary(0L, 5_000L).transactionCount)
    }
}
