/*
 * Robolectric test of the customer DAO against a database opened for each test instance and closed
 * after it. Two customers and three sales for one of them are inserted. The name-sorted,
 * count-sorted and search flows are then checked for order and sales figures. Finally an update
 * and a timestamp change are followed by a read of customers().
 */
package com.dormetec.kasir.data

import app.model.Customer
import app.model.Sale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomerDaoTest {
    private val db = openTestDatabase()

    @After
    fun close() = db.close()

    /**
     * The customer gets id 0 so its key is generated, and the last argument false so it is not
     * deleted.
     */
    private fun customer(name: String, phone: String) = Customer(0, name, phone, "", "", 1L, null, 1L, false)

    private fun sale(invoice: String, customerId: Long, total: Double, deleted: Boolean = false) =
        Sale(0, invoice, customerId, total, 0.0, total, 0.0, total, 0.0, "CASH", null, 5L, null, 5L, deleted)

    /**
     * Budi has three sales, but one is deleted. That gives a count of 2 and a total of 10000 +
     * 15000 = 25000, with the 99000 left out. Ani has no sales and is still listed in both sorted
     * flows, after Budi in the count order.
     */
    @Test
    fun customersCarryTheirSalesStatsAndSortAndSearch() = runBlocking {
        val customers = db.customerDao()
        val ani = customers.insert(customer("Ani", "0811"))
        val budi = customers.insert(customer("Budi", "0822"))
        db.saleDao().insertSale(sale("INV-1", budi, 10000.0))
        db.saleDao().insertSale(sale("INV-2", budi, 15000.0))
        db.saleDao().insertSale(sale("INV-3", budi, 99000.0, deleted = true))

        val byName = customers.getAllFlow().first()
        assertEquals(listOf("Ani", "Budi"), byName.map { it.customer.name })
        assertEquals(2, byName[1].transactionCount)
        assertEquals(25000.0, byName[1].totalSpent, 0.0)
        assertEquals(listOf("Budi", "Ani"), customers.getAllByTransactionCountFlow().first().map { it.customer.name })
        // The search "082" matches Budi's phone 0822 and not Ani's 0811.
        assertEquals(listOf("Budi"), customers.searchFlow("082").first().map { it.customer.name })

        customers.update(Customer(ani, "Ani S", "0811", "Jl. Mawar", "", 1L, null, 2L, false))
        customers.updateTimestamp(budi, 3L)
        // The expected list holds only the renamed Ani. So Budi, whose timestamp was just set to
        // 3, is not among what customers() first emits.
        assertEquals(listOf("Ani S"), customers.customers().first().map { it.name })
    }
}
