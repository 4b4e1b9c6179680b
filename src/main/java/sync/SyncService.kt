package sync

import androidx.lifecycle.c0_2
import androidx.room.Transactor
import androidx.room.useWriterConnection
import app.db.dao.SyncUpdateTask
import app.license.LicenseApi
import app.license.LicenseRepository
import app.license.PrefsStore
import app.model.Customer
import app.model.KasAccount
import app.model.KasMutation
import app.model.Product
import app.model.RecipeItem
import app.model.Sale
import app.model.SaleItem
import app.model.SaleItemBatch
import app.model.StockBatch
import app.pos.cart.SyncQuery
import app.sync2.CustomerPayload
import app.sync2.KasAccountPayload
import app.sync2.KasMutationPayload
import app.sync2.ProductPayload
import app.sync2.RecipeItemPayload
import app.sync2.SaleItemBatchPayload
import app.sync2.SaleItemPayload
import app.sync2.SalePayload
import app.sync2.SessionInvalid
import app.sync2.StockBatchPayload
import app.sync2.SyncCompleted
import app.sync2.SyncFailure
import app.sync2.SyncResult
import app.sync2.SyncRowDto
import app.sync2.SyncSuccess
import auth.AuthSession
import com.dormetec.kasir.KasirApplication
import com.dormetec.kasir.data.AppDatabase
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import java.util.UUID

/**
 * Syncs the local database with the server's kasir-sync endpoints under a session token kept in
 * the sync preferences.
 */
class SyncService(
    private val database: AppDatabase,
    @JvmField val prefs: PrefsStore,
    private val session: AuthSession,
    private val app: KasirApplication,
) {
    private val json = Json { ignoreUnknownKeys = true }
    private val api = LicenseApi(System.getProperty("kasir.server.url") ?: "https://license-server.example/", 1)

    /**
     * Opens a sync session for the account and keeps its token. Returns null on success, else the
     * message to show.
     */
    suspend fun activateSync(username: String, password: String): String? = try {
        val res = api.syncSession(username, password)
        if (res.success && res.token != null) {
            prefs.setSyncToken(res.token)
            null
        } else {
            res.message
        }
    } catch (e: Exception) {
        LicenseRepository.errorMessage(e)
    }

    /**
     * Sends the rows changed since the last push, then applies the rows the server changed since
     * the last pull, each pulled page in one IMMEDIATE transaction. Without a sync token nothing
     * runs; a session the server no longer knows asks for a new sync login.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun syncAll(): SyncResult {
        val token = prefs.getString("sync_token") ?: return SyncCompleted.INSTANCE
        return try {
            val startedAt = System.currentTimeMillis()
            val rows = collectChanges(prefs.sharedPreferences.getLong("last_pushed_at", 0L))
            var pushed = 0
            if (rows.isNotEmpty()) {
                val res = api.pushSync(token, rows)
                if (res.status == "invalid_session") return SessionInvalid(res.message)
                if (!res.success) return SyncFailure(res.message)
                pushed = res.accepted
            }
            prefs.putLong(startedAt, "last_pushed_at")
            var since = prefs.sharedPreferences.getLong("last_pulled_at", 0L)
            var pulled = 0
            while (true) {
                val page = api.pullSync(token, since)
                if (page.status == "invalid_session") return SessionInvalid(page.message)
                if (!page.success) return SyncFailure(page.message)
                val pageRows = page.rows as List<SyncRowDto>
                if (pageRows.isEmpty()) break
                database.useWriterConnection(c0_2(page, SyncApplier(json, app), HashSet<Any?>(), null, 8) as suspend (Transactor) -> Any?)
                pulled += pageRows.size
                since = maxOf(since, pageRows.maxOf { it.updatedAt })
                if (!page.hasMore) break
            }
            prefs.putLong(since, "last_pulled_at")
            SyncSuccess(pushed, pulled)
        } catch (e: Exception) {
            SyncFailure(LicenseRepository.errorMessage(e))
        }
    }

    private suspend fun <T> query(block: Function1<Any?, Any?>): T = o1.b_2.z(block, database, true, false) as T

    /** The row's syncId, or a new one stored on the row (its updatedAt kept) when it has none. */
    private suspend fun ensureSyncId(syncId: String?, id: Long, updatedAt: Long, kind: Int): String {
        if (syncId != null) return syncId
        val assigned = UUID.randomUUID().toString()
        o1.b_2.z(SyncUpdateTask(assigned, updatedAt, id, kind), database, false, true)
        return assigned
    }

    /** The syncId of the row another row points at, given one of SyncQuery's by-id queries. */
    private suspend fun parentSyncId(queryId: Int, id: Long?): String? {
        if (id == null) return null
        return when (val parent = query<Any?>(SyncQuery(id, queryId))) {
            is Customer -> ensureSyncId(parent.syncId, parent.id, parent.updatedAt, 0)
            is KasAccount -> ensureSyncId(parent.syncId, parent.id, parent.updatedAt, 2)
            is Product -> ensureSyncId(parent.syncId, parent.id, parent.updatedAt, 3)
            is Sale -> ensureSyncId(parent.syncId, parent.id, parent.updatedAt, 5)
            is SaleItem -> ensureSyncId(parent.syncId, parent.id, parent.updatedAt, 7)
            is StockBatch -> ensureSyncId(parent.syncId, parent.id, parent.updatedAt, 9)
            else -> null
        }
    }

    private fun row(type: String, syncId: String, updatedAt: Long, deleted: Boolean, payload: Any, serializer: Any) =
        SyncRowDto(type, syncId, updatedAt, deleted, json.encodeToJsonElement(serializer as KSerializer<Any>, payload))

    /** Every row changed after since, in an order where a row comes after the rows it points at. */
    private suspend fun collectChanges(since: Long): List<SyncRowDto> {
        val rows = ArrayList<SyncRowDto>()
        for (c in query<List<Customer>>(SyncQuery(since, 1))) {
            rows.add(row("customer", ensureSyncId(c.syncId, c.id, c.updatedAt, 0), c.updatedAt, c.isDeleted,
                CustomerPayload(c.name, c.phone, c.address, c.note), CustomerPayload.Companion.serializer()))
        }
        for (a in query<List<KasAccount>>(SyncQuery(since, 4))) {
            rows.add(row("kas_account", ensureSyncId(a.syncId, a.id, a.updatedAt, 2), a.updatedAt, false,
                KasAccountPayload(a.name, a.type, a.isActive, a.initialBalance), KasAccountPayload.Companion.serializer()))
        }
        for (p in query<List<Product>>(SyncQuery(since, 10))) {
            rows.add(row("product", ensureSyncId(p.syncId, p.id, p.updatedAt, 3), p.updatedAt, false,
                ProductPayload(p.sku, p.name, p.unit, p.sellPrice, p.category, p.isActive, p.isComposite), ProductPayload.Companion.serializer()))
        }
        for (r in query<List<RecipeItem>>(SyncQuery(since, 11))) {
            val product = parentSyncId(9, r.productId) ?: continue
            val ingredient = parentSyncId(9, r.ingredientProductId) ?: continue
            rows.add(row("recipe_item", ensureSyncId(r.syncId, r.id, r.updatedAt, 4), r.updatedAt, r.isDeleted,
                RecipeItemPayload(product, ingredient, r.qtyPerUnit), RecipeItemPayload.Companion.serializer()))
        }
        for (b in query<List<StockBatch>>(SyncQuery(since, 25))) {
            val product = parentSyncId(9, b.productId) ?: continue
            rows.add(row("stock_batch", ensureSyncId(b.syncId, b.id, b.updatedAt, 9), b.updatedAt, false,
                StockBatchPayload(b.qtyIn, b.costPrice, b.receivedAt, product, b.supplier), StockBatchPayload.Companion.serializer()))
        }
        for (s in query<List<Sale>>(SyncQuery(since, 19))) {
            rows.add(row("sale", ensureSyncId(s.syncId, s.id, s.updatedAt, 5), s.updatedAt, s.isDeleted,
                SalePayload(s.invoiceNo, parentSyncId(2, s.customerId), s.subtotal, s.discount, s.total, s.totalCost, s.paidAmount,
                    s.changeAmount, s.paymentMethod, parentSyncId(5, s.kasAccountId), s.createdAt), SalePayload.Companion.serializer()))
        }
        for (i in query<List<SaleItem>>(SyncQuery(since, 13))) {
            val sale = parentSyncId(15, i.saleId) ?: continue
            val product = parentSyncId(9, i.productId) ?: continue
            rows.add(row("sale_item", ensureSyncId(i.syncId, i.id, i.updatedAt, 7), i.updatedAt, false,
                SaleItemPayload(sale, product, i.productName, i.qty, i.sellPrice, i.lineTotal, i.lineCost), SaleItemPayload.Companion.serializer()))
        }
        for (d in query<List<SaleItemBatch>>(SyncQuery(since, 20))) {
            val item = parentSyncId(14, d.saleItemId) ?: continue
            val batch = parentSyncId(22, d.stockBatchId) ?: continue
            rows.add(row("sale_item_batch", ensureSyncId(d.syncId, d.id, d.updatedAt, 6), d.updatedAt, false,
                SaleItemBatchPayload(item, batch, d.qtyTaken, d.costPriceAtSale), SaleItemBatchPayload.Companion.serializer()))
        }
        for (m in query<List<KasMutation>>(SyncQuery(since, 6))) {
            val account = parentSyncId(5, m.kasAccountId) ?: continue
            rows.add(row("kas_mutation", ensureSyncId(m.syncId, m.id, m.updatedAt, 1), m.updatedAt, false,
                KasMutationPayload(account, m.amount, m.note, m.source, parentSyncId(15, m.saleId), m.createdAt), KasMutationPayload.Companion.serializer()))
        }
        return rows
    }
}
