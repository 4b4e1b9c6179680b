/*
 * Records a checkout. It inserts a sale header and, when an account is given, a cash-account
 * entry. It then adds one line per cart item and one row for each stock batch that line drew from,
 * and writes the summed cost back to the header. The header goes in first because later rows need
 * its generated id.
 */
package app.stock

import app.model.KasMutation
import app.model.Sale
import app.model.SaleItem
import app.model.SaleItemBatch
import kotlin.random.Random
import androidx.room.util.performSuspending

suspend fun StockDependencies.saveSale(
    items: List<CartLine>, customerId: Long?, amountPaid: Double, note: String, accountId: Long?
): Sale {
    val total = items.sumOf { it.quantity * it.sellPrice } - 0.0
    // The invoice number joins the current time to four characters drawn at random from a
    // 32-character alphabet, so sales in the same second differ only by that suffix.
    val invoiceNo = "INV-" + java.text.SimpleDateFormat("yyyyMMdd-HHmmss", java.util.Locale("id", "ID")).format(java.util.Date()) + "-" + (1..4).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"[Random.nextInt(32)] }.joinToString("")
    // Change is paid minus total: paying 50000 on a 42000 total gives 8000.
    val saleId = db.saleDao().insertSale(Sale(invoiceNo = invoiceNo, customerId = customerId, subtotal = total, discount = 0.0, total = total, totalCost = 0.0, paidAmount = amountPaid, changeAmount = amountPaid - total, paymentMethod = note, kasAccountId = accountId))
    if (accountId != null) db.kasMutationDao().insert(KasMutation(kasAccountId = accountId, amount = total, note = "Penjualan $invoiceNo", source = "sale", saleId = saleId))
    var totalCost = 0.0
    items.forEach { it ->
        val product = db.productDao().findProductById(it.productId) ?: error("Produk \"${it.productName}\" tidak ditemukan")
        // A product not found throws just above, so the sale fails before its cost is taken.
        val costResult = stockRepository.calculateCost(product, it.quantity)
        totalCost += costResult.totalCost
        val saleItemId = db.saleDao().insertSaleItem(SaleItem(saleId = saleId, productId = it.productId, productName = it.productName, qty = it.quantity, sellPrice = it.sellPrice, lineTotal = it.quantity * it.sellPrice, lineCost = costResult.totalCost))
        // Each consumed batch is a (batch id, quantity taken, cost price) triple
        costResult.consumedBatches.forEach { (stockBatchId, qtyTaken, costPriceAtSale) -> db.saleDao().insertSaleItemBatch(SaleItemBatch(saleItemId = saleItemId, stockBatchId = stockBatchId, qty = qtyTaken, costPrice = costPriceAtSale)) }
    }
    // The header was inserted with zero cost and gets its real cost here, once every line is
    // costed.
    db.saleDao().updateTotalCost(saleId, totalCost)
    return performSuspending(db, true, false, app.pos.cart.SyncQuery(saleId, 15)) as Sale
}
