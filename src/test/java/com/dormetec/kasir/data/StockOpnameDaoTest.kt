/*
 * Robolectric test of the stock opname DAO. It creates two sessions and saves counted items for
 * the second only. It then checks the session list, a single session, that session's items and a
 * missing id.
 */
package com.dormetec.kasir.data

import app.model.Product
import app.model.StockOpname
import app.model.StockOpnameItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StockOpnameDaoTest {
    private val db = openTestDatabase()

    @After
    fun close() = db.close()

    @Test
    fun aSessionKeepsItsCountedItems() = runBlocking {
        val gula = db.productDao().insertProduct(Product(sku = "G1", name = "Gula", unit = "kg", sellPrice = 18000.0, category = "Bahan"))
        val kopi = db.productDao().insertProduct(Product(sku = "K1", name = "Kopi", unit = "kg", sellPrice = 90000.0, category = "Bahan"))
        val opnames = db.stockOpnameDao()
        val first = opnames.createOpname(StockOpname(0, "Awal bulan", false, null, 1L))
        val second = opnames.createOpname(StockOpname(0, "Akhir bulan", false, null, 2L))
        // Kopi is saved before Gula, yet getItems returns Gula first, so its order does not follow
        // insertion.
        opnames.saveItems(listOf(
            StockOpnameItem(0, second, kopi, "Kopi", "kg", 4.0, 3.5),
            StockOpnameItem(0, second, gula, "Gula", "kg", 10.0, 10.0),
        ))

        // The sessions were created at times 2 and 1 and are listed newest first.
        assertEquals(listOf("Akhir bulan", "Awal bulan"), opnames.observeOpnames().first().map { it.note })
        assertEquals("Akhir bulan", opnames.getSession(second)!!.note)
        assertEquals(listOf("Gula", "Kopi"), opnames.getItems(second).map { it.productName })
        // Index 1 is Kopi, whose last value, 3.5, is read back as physicalQty.
        assertEquals(3.5, opnames.getItems(second)[1].physicalQty, 0.0)
        // A session without items yields an empty list, and an unknown id yields null.
        assertEquals(emptyList<StockOpnameItem>(), opnames.getItems(first))
        assertNull(opnames.getSession(second + 1))
    }
}
