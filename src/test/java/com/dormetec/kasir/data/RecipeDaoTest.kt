/*
 * Robolectric test of recipes. It adds stock batches for two ingredient products and a two-line
 * recipe for a composite product. It then calls StockManager's canProduce and calculateCost on
 * that product. Finally QueryCallable runs, after which the recipe is empty.
 */
package com.dormetec.kasir.data

import app.db.dao.QueryCallable
import app.model.Product
import app.model.RecipeItem
import app.stock.StockManager
import batch.InsertCallable
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.room.util.performSuspending

@RunWith(RobolectricTestRunner::class)
class RecipeDaoTest {
    private val db = openTestDatabase()

    @After
    fun close() = db.close()

    @Test
    fun aCompositeProductIsProducibleWhileItsIngredientsLast() = runBlocking {
        val products = db.productDao()
        // StockManager is given this database's batch, product and recipe DAOs, so it sees the
        // rows this test writes.
        val stock = StockManager(db.stockBatchDao(), products, db.recipeDao())
        val kopi = products.insertProduct(Product(sku = "K", name = "Kopi", unit = "g", sellPrice = 1.0, category = "Bahan"))
        val susu = products.insertProduct(Product(sku = "S", name = "Susu", unit = "ml", sellPrice = 1.0, category = "Bahan"))
        val latte = products.insertProduct(Product(sku = "L", name = "Latte", unit = "gelas", sellPrice = 25000.0, category = "Minuman", isComposite = true))
        // The cost assertion below shows the second and third arguments acting as quantity and
        // unit cost: 100 at 200 for Kopi, 1000 at 20 for Susu.
        stock.addBatch(kopi, 100.0, 200.0, "Roastery")
        stock.addBatch(susu, 1000.0, 20.0, "Dairy")

        val recipe = db.recipeDao()
        // Writable transaction. Both recipe lines go in through InsertCallable, Kopi first, and
        // are read back in that order.
        performSuspending(recipe.database, false, true, InsertCallable(recipe, 6, listOf(RecipeItem(0, latte, kopi, 18.0, null, 1L, false), RecipeItem(0, latte, susu, 150.0, null, 1L, false))))
        assertEquals(listOf(kopi, susu), recipe.findRecipeItemsByProductId(latte).map { it.ingredientProductId })

        val latteProduct = products.findProductById(latte)!!
        assertTrue(stock.canProduce(latteProduct, 4.0))
        assertFalse(stock.canProduce(latteProduct, 5.0))

        val drawn = stock.calculateCost(latteProduct, 2.0)
        // Two lattes take 2 × 18 = 36 of Kopi at 200 and 2 × 150 = 300 of Susu at 20, so the cost
        // is 7200 + 6000 = 13200.
        assertEquals(36.0 * 200.0 + 300.0 * 20.0, drawn.totalCost, 0.0)

        // Writable transaction on the latte's id. Afterwards the latte has no recipe lines.
        performSuspending(recipe.database, false, true, QueryCallable(2L, 1, latte))
        assertEquals(0, recipe.findRecipeItemsByProductId(latte).size)
    }
}
