/*
 * Robolectric test of the kas DAO. Two accounts with opening balances, two sales and three
 * mutations are written. Then the balances, the mutation count and order, and the active-account
 * list are checked. After QueryCallable runs for each sale, the balances leave out that sale's
 * mutation.
 */
package com.dormetec.kasir.data

import app.db.dao.QueryCallable
import app.model.KasAccount
import app.model.KasMutation
import app.model.Sale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.room.util.performSuspending

@RunWith(RobolectricTestRunner::class)
class KasDaoTest {
    private val db = openTestDatabase()

    @After
    fun close() = db.close()

    @Test
    fun balancesAddMutationsButNotThoseOfDeletedSales() = runBlocking {
        val kas = db.kasDao()
        // The fourth argument is true here and false for Bank, and getActiveAccounts below returns
        // only Kas Toko.
        val cash = kas.addAccountWithInitialBalance(KasAccount(0, "Kas Toko", "CASH", true, 100000.0, 1L, null, 1L))
        val bank = kas.addAccountWithInitialBalance(KasAccount(0, "Bank", "TRANSFER", false, 40000.0, 2L, null, 2L))
        val sold = db.saleDao().insertSale(Sale(0, "INV-9", null, 50000.0, 0.0, 50000.0, 0.0, 50000.0, 0.0, "CASH", cash, 3L, null, 3L, false))
        kas.insertMutation(KasMutation(0, cash, 50000.0, "Penjualan INV-9", "sale", sold, 3L, null, 3L))
        kas.insertMutation(KasMutation(0, cash, -20000.0, "Beli gas", "manual", null, 4L, null, 4L))
        val transfer = db.saleDao().insertSale(Sale(0, "INV-10", null, 30000.0, 0.0, 30000.0, 0.0, 30000.0, 0.0, "TRANSFER", bank, 5L, null, 5L, false))
        kas.insertMutation(KasMutation(0, bank, 30000.0, "Penjualan INV-10", "sale", transfer, 5L, null, 5L))

        // 100000 opening + 50000 sale − 20000 gas = 130000.
        assertEquals(130000.0, kas.observeAccounts().first().single { it.account.id == cash }.balance, 0.0)
        assertEquals(2, kas.countMutations(cash))
        // The gas purchase at time 4 is listed before the sale at time 3, so the newest comes
        // first.
        assertEquals(listOf("Beli gas", "Penjualan INV-9"), kas.observeMutations(cash).first().map { it.note })
        assertEquals(listOf("Kas Toko"), kas.getActiveAccounts().first().map { it.name })

        // Runs as a writable transaction for the INV-9 sale. Afterwards its 50000 mutation no
        // longer counts: 100000 − 20000 = 80000.
        performSuspending(kas.__db, false, true, QueryCallable(5L, 2, sold))
        assertEquals(80000.0, kas.observeAccounts().first().single { it.account.id == cash }.balance, 0.0)
        // An account whose only mutation belongs to a deleted sale keeps its row at its initial balance.
        performSuspending(kas.__db, false, true, QueryCallable(6L, 2, transfer))
        assertEquals(40000.0, kas.observeAccounts().first().single { it.account.id == bank }.balance, 0.0)
    }
}
