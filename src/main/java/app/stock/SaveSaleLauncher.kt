package app.stock

import app.model.Sale
import n1.y_2
import n1.z_2

// Runs saveSale inside an IMMEDIATE write transaction.
suspend fun StockDependencies.saveSaleLauncher(
    transactor: z_2, items: List<CartLine>, customerId: Long?, amountPaid: Double, note: String, accountId: Long?
): Sale = transactor.c(y_2.IMMEDIATE) { saveSale(items, customerId, amountPaid, note, accountId) }
