/*
 * Tracks stock as per-product batches and draws them down in the order the DAO lists them, pricing
 * each draw at its batch's cost price. canProduce, consumeStock and calculateCost handle plain
 * products directly and expand composite products through their recipe items. Every path that
 * changes a batch (addBatch, consumeStock, adjustStock, and importProducts through addBatch) then
 * calls refreshCost. refreshCost writes the value findStockBatchById returns into the product's
 * stock cache, which canProduce reads for plain products.
 */
package app.stock

import app.data.schema.ProductImportResult
import app.data.schema.ProductImportRow
import app.db.dao.ProductDaoHolder
import app.db.dao.SalesDaoHolder
import app.db.dao.StockBatchDaoHolder
import app.model.Product
import app.model.StockBatch
import app.model.copy

class StockManager(
    private val stockBatchDao: StockBatchDaoHolder,
    private val productDao: ProductDaoHolder,
    private val recipeDao: SalesDaoHolder
) {

    suspend fun canProduce(product: Product, quantity: Double): Boolean {
        if (!product.isComposite) {
            // Plain products are checked against the cached quantity, with 1.0 added to the
            // requested amount.
            return quantity + 1.0 <= product.stockQtyCache
        }

        val ingredients = recipeDao.findRecipeItemsByProductId(product.id)
        // A composite product with no recipe items always passes.
        if (ingredients.isEmpty()) return true

        return ingredients.all { bahan ->
            val availableStock = stockBatchDao.findStockBatchById(bahan.ingredientProductId)
            (quantity + 1.0) * bahan.qtyPerUnit <= availableStock
        }
    }

    suspend fun consumeStock(productId: Long, quantity: Double): FifoConsumeResult {
        val batches = stockBatchDao.findBatchesByProductId(productId)
        val totalStock = batches.sumOf { it.qtyRemaining }
        // The shortfall check runs before any batch is updated, so a rejected request leaves every
        // batch unchanged.
        if (totalStock < quantity) {
            val product = productDao.findProductById(productId)
            throw InsufficientStockException(totalStock, quantity, product?.name ?: "")
        }

        var remaining = quantity
        var totalCost = 0.0
        // Each entry is (batch id, quantity taken, batch cost price).
        val consumed = mutableListOf<Triple<Long, Double, Double>>()

        for (batch in batches) {
            if (remaining <= 0) break
            // Example: batches of 3 at 1000 and 5 at 1200 with quantity 4 take 3 (cost 3000), then
            // 1 (cost 1200), for a total of 4200, leaving 4 in the second batch.
            val consumeQty = minOf(batch.qtyRemaining, remaining)
            val updated = batch.copy(qtyRemaining = batch.qtyRemaining - consumeQty)
            stockBatchDao.updateBatch(updated)
            consumed.add(Triple(batch.id, consumeQty, batch.costPrice))
            totalCost += batch.costPrice * consumeQty
            remaining -= consumeQty
        }

        refreshCost(productId)

        return FifoConsumeResult(consumed, totalCost)
    }

    suspend fun calculateCost(product: Product, quantity: Double): FifoConsumeResult {
        if (!product.isComposite) {
            return consumeStock(product.id, quantity)
        }

        val ingredients = recipeDao.findRecipeItemsByProductId(product.id)
        val allConsumed = mutableListOf<Triple<Long, Double, Double>>()
        var totalCost = 0.0

        // Each ingredient is consumed in turn, with its quantity scaled by the recipe's per-unit
        // amount, and its batch entries and costs are merged into one result.
        for (bahan in ingredients) {
            val neededQty = bahan.qtyPerUnit * quantity
            val result = consumeStock(bahan.ingredientProductId, neededQty)
            allConsumed.addAll(result.consumedBatches)
            totalCost += result.totalCost
        }

        return FifoConsumeResult(allConsumed, totalCost)
    }

    suspend fun importProducts(rows: List<ProductImportRow>): ProductImportResult {
        var imported = 0
        val skipped = mutableListOf<String>()

        for (row in rows) {
            // A row with a blank SKU skips the duplicate lookup and is always inserted.
            if (row.sku.isNotBlank() && productDao.findProductBySku(row.sku) != null) {
                skipped.add("${row.name} (kode \"${row.sku}\" sudah dipakai)")
                continue
            }
            val productId = productDao.insertProduct(Product(
                sku = row.sku,
                name = row.name,
                unit = row.unit,
                sellPrice = row.sellPrice,
                category = row.category
            ))
            if (row.initialStockQty > 0) {
                addBatch(productId, row.initialStockQty, row.sellPrice, "Impor produk")
            }
            imported++
        }

        return ProductImportResult(imported, skipped)
    }

    suspend fun addBatch(productId: Long, qtyIn: Double, costPrice: Double, supplier: String) {
        stockBatchDao.insertPurchase(StockBatch(
            productId = productId,
            qtyIn = qtyIn,
            qtyRemaining = qtyIn,
            costPrice = costPrice,
            supplier = supplier
        ))
        refreshCost(productId)
    }

    suspend fun refreshCost(productId: Long) {
        val totalQty = stockBatchDao.findStockBatchById(productId)
        productDao.updateStockCache(productId, totalQty)
    }

    suspend fun adjustStock(batchId: Long, delta: Double) {
        // first throws NoSuchElementException when no batch has this id. delta may be negative,
        // and the result is not bounded below.
        val batch = stockBatchDao.loadAllBatches().first { it.id == batchId }
        val updated = batch.copy(qtyRemaining = batch.qtyRemaining + delta)
        stockBatchDao.updateBatch(updated)
        refreshCost(batch.productId)
    }
}
