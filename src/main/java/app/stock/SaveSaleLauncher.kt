package app.stock

import app.model.Sale
import androidx.room.Transactor

// Runs saveSale inside an IMMEDIATE write transaction.
suspend fun StockDependencies.saveSaleLauncher(
    transactor: Transactor, items: List<CartLine>, customerId: Long?, amountPaid: Double, note: String, accountId: Long?
): Sale = transactor.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) { saveSale(items, customerId, amountPaid, note, accountId) }
