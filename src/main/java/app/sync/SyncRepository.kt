package app.sync

import androidx.lifecycle.SharedSuspendLambda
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
import auth.AuthSession
import com.dormetec.kasir.KasirApplication
import com.dormetec.kasir.data.AppDatabase
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import mutation.LocalMutationApplier
import sync.SyncApplier
import java.util.UUID
import androidx.room.util.performSuspending

/**
 * Syncs the local database with the server's kasir-sync endpoints under a session token kept in
 * the sync preferences. It applies the pulled rows itself, as the [SyncApplier] it is; sync.SyncService
 * is the name the service container builds it under.
 */
open class SyncRepository(
    private val database: AppDatabase,
    @JvmField val prefs: PrefsStore,
    private val session: AuthSession,
    app: KasirApplication,
) : SyncApplier(Json { ignoreUnknownKeys = true }, app) {
    private val products = LocalMutationApplier(app)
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
     * Runs one sync under the kept session token. Without a token nothing runs; a session the
     * server no longer knows asks for a new sync login.
     */
    suspend fun syncAll(): SyncResult {
        if (prefs.getString("sync_token") == null) return NoSyncSession.INSTANCE
        return try {
            runSync()
        } catch (e: SyncException) {
            SessionInvalid(e.message)
        } catch (e: SyncFailureException) {
            SyncFailure(e.message)
        } catch (e: Exception) {
            SyncFailure(LicenseRepository.errorMessage(e))
        }
    }

    /** Sends the rows changed since the last push, then applies the rows the server changed since the last pull. */
    suspend fun runSync(): SyncResult {
        val timestamp = System.currentTimeMillis()
        val pushed = pushSince(prefs.sharedPreferences.getLong("last_pushed_at", 0L))
        prefs.putLong(timestamp, "last_pushed_at")
        return SyncSuccess(pushed, processRows())
    }

    /** Sends every row changed after since; returns how many the server accepted. */
    suspend fun pushSince(since: Long): Int {
        val rows = buildCustomerChanges(since) + buildKasAccountChanges(since) + buildProductChanges(since) +
            buildRecipeItemChanges(since) + buildStockBatchChanges(since) + buildSaleChanges(since) +
            buildSaleItemChanges(since) + buildSaleItemBatchChanges(since) + buildMutationChanges(since)
        if (rows.isEmpty()) return 0
        return sendRequest(prefs.getString("sync_token")!!, rows).accepted
    }

    suspend fun sendRequest(token: String, rows: List<SyncRowDto>): SyncPushResponse {
        val res = api.pushSync(token, rows)
        checkStatus(res.status, res.success, res.message)
        return res
    }

    /** Pulls and applies pages from the last pull on until the server has no more; returns how many rows came. */
    @Suppress("UNCHECKED_CAST")
    suspend fun processRows(): Int {
        var since = prefs.sharedPreferences.getLong("last_pulled_at", 0L)
        var count = 0
        while (true) {
            val page = pullSince(since)
            val rows = page.rows as List<SyncRowDto>
            if (rows.isEmpty()) break
            count += rows.size
            since = maxOf(since, rows.maxOf { it.updatedAt })
            confirmSince(since)
            if (!page.hasMore) break
        }
        return count
    }

    /**
     * Fetches the page of rows changed after since and applies it in one IMMEDIATE transaction;
     * then the products whose batches it changed get their stock summed again.
     */
    suspend fun pullSince(since: Long): SyncPullResponse {
        val page = fetchSince(since)
        if ((page.rows as List<*>).isNotEmpty()) {
            val changedProducts = HashSet<Long>()
            database.useWriterConnection(SharedSuspendLambda(page, this, changedProducts, null, 8) as suspend (Transactor) -> Any?)
            for (productId in changedProducts) products.processProducts(productId)
        }
        return page
    }

    suspend fun fetchSince(since: Long): SyncPullResponse {
        val page = api.pullSync(prefs.getString("sync_token")!!, since)
        checkStatus(page.status, page.success, page.message)
        return page
    }

    /** Keeps since as the point the next pull starts after. */
    suspend fun confirmSince(since: Long) {
        prefs.putLong(since, "last_pulled_at")
    }

    private fun checkStatus(status: String?, success: Boolean, message: String?) {
        if (status == "invalid_session") throw SyncException(message)
        if (!success) throw SyncFailureException(message)
    }

    suspend fun applyMutation(row: SyncRowDto) = applyKasMutation(row)

    suspend fun collectStockIds(row: SyncRowDto, changedProducts: Set<*>) = applySaleItemBatch(row, changedProducts)

    suspend fun collectTransactionIds(row: SyncRowDto, changedProducts: Set<*>) = applyStockBatch(row, changedProducts)

    private suspend fun <T> query(block: Function1<Any?, Any?>): T = performSuspending(database, true, false, block) as T

    /** The row's syncId, or a new one stored on the row (its updatedAt kept) when it has none. */
    private suspend fun ensureSyncId(syncId: String?, id: Long, updatedAt: Long, kind: Int): String {
        if (syncId != null) return syncId
        val assigned = UUID.randomUUID().toString()
        performSuspending(database, false, true, SyncUpdateTask(assigned, updatedAt, id, kind))
        return assigned
    }

    suspend fun ensureCustomerRemoteId(c: Customer) = ensureSyncId(c.syncId, c.id, c.updatedAt, 0)

    suspend fun ensureKasAccountRemoteId(a: KasAccount) = ensureSyncId(a.syncId, a.id, a.updatedAt, 2)

    suspend fun ensureProductRemoteId(p: Product) = ensureSyncId(p.syncId, p.id, p.updatedAt, 3)

    suspend fun ensureSaleRemoteId(s: Sale) = ensureSyncId(s.syncId, s.id, s.updatedAt, 5)

    suspend fun ensureStockRemoteId(b: StockBatch) = ensureSyncId(b.syncId, b.id, b.updatedAt, 9)

    /** The syncId of the row another row points at, given one of SyncQuery's by-id queries. */
    private suspend fun parentSyncId(queryId: Int, id: Long?): String? {
        if (id == null) return null
        return when (val parent = query<Any?>(SyncQuery(id, queryId))) {
            is Customer -> ensureCustomerRemoteId(parent)
            is KasAccount -> ensureKasAccountRemoteId(parent)
            is Product -> ensureProductRemoteId(parent)
            is Sale -> ensureSaleRemoteId(parent)
            is SaleItem -> ensureSyncId(parent.syncId, parent.id, parent.updatedAt, 7)
            is StockBatch -> ensureStockRemoteId(parent)
            else -> null
        }
    }

    suspend fun resolveRemoteIdForCustomer(customerId: Long?) = parentSyncId(2, customerId)

    /** The syncId of the product with this local id. */
    suspend fun resolveRemoteIdForLocalId(productId: Long) = parentSyncId(9, productId)

    private fun row(type: String, syncId: String, updatedAt: Long, deleted: Boolean, payload: Any, serializer: Any) =
        SyncRowDto(type, syncId, updatedAt, deleted, json.encodeToJsonElement(serializer as KSerializer<Any>, payload))

    // Each build*Changes gives the rows of one table changed after since; pushSince sends them in an
    // order where a row comes after the rows it points at.

    suspend fun buildCustomerChanges(since: Long) = query<List<Customer>>(SyncQuery(since, 1)).map { c ->
        row("customer", ensureCustomerRemoteId(c), c.updatedAt, c.isDeleted,
            CustomerPayload(c.name, c.phone, c.address, c.note), CustomerPayload.Companion.serializer())
    }

    suspend fun buildKasAccountChanges(since: Long) = query<List<KasAccount>>(SyncQuery(since, 4)).map { a ->
        row("kas_account", ensureKasAccountRemoteId(a), a.updatedAt, false,
            KasAccountPayload(a.name, a.type, a.isActive, a.initialBalance), KasAccountPayload.Companion.serializer())
    }

    suspend fun buildProductChanges(since: Long) = query<List<Product>>(SyncQuery(since, 10)).map { p ->
        row("product", ensureProductRemoteId(p), p.updatedAt, false,
            ProductPayload(p.sku, p.name, p.unit, p.sellPrice, p.category, p.isActive, p.isComposite), ProductPayload.Companion.serializer())
    }

    suspend fun buildRecipeItemChanges(since: Long) = query<List<RecipeItem>>(SyncQuery(since, 11)).mapNotNull { r ->
        val product = resolveRemoteIdForLocalId(r.productId) ?: return@mapNotNull null
        val ingredient = resolveRemoteIdForLocalId(r.ingredientProductId) ?: return@mapNotNull null
        row("recipe_item", ensureSyncId(r.syncId, r.id, r.updatedAt, 4), r.updatedAt, r.isDeleted,
            RecipeItemPayload(product, ingredient, r.qtyPerUnit), RecipeItemPayload.Companion.serializer())
    }

    suspend fun buildStockBatchChanges(since: Long) = query<List<StockBatch>>(SyncQuery(since, 25)).mapNotNull { b ->
        val product = resolveRemoteIdForLocalId(b.productId) ?: return@mapNotNull null
        row("stock_batch", ensureStockRemoteId(b), b.updatedAt, false,
            StockBatchPayload(b.qtyIn, b.costPrice, b.receivedAt, product, b.supplier), StockBatchPayload.Companion.serializer())
    }

    suspend fun buildSaleChanges(since: Long) = query<List<Sale>>(SyncQuery(since, 19)).map { s ->
        row("sale", ensureSaleRemoteId(s), s.updatedAt, s.isDeleted,
            SalePayload(s.invoiceNo, resolveRemoteIdForCustomer(s.customerId), s.subtotal, s.discount, s.total, s.totalCost, s.paidAmount,
                s.changeAmount, s.paymentMethod, parentSyncId(5, s.kasAccountId), s.createdAt), SalePayload.Companion.serializer())
    }

    suspend fun buildSaleItemChanges(since: Long) = query<List<SaleItem>>(SyncQuery(since, 13)).mapNotNull { i ->
        val sale = parentSyncId(15, i.saleId) ?: return@mapNotNull null
        val product = resolveRemoteIdForLocalId(i.productId) ?: return@mapNotNull null
        row("sale_item", ensureSyncId(i.syncId, i.id, i.updatedAt, 7), i.updatedAt, false,
            SaleItemPayload(sale, product, i.productName, i.qty, i.sellPrice, i.lineTotal, i.lineCost), SaleItemPayload.Companion.serializer())
    }

    suspend fun buildSaleItemBatchChanges(since: Long) = query<List<SaleItemBatch>>(SyncQuery(since, 20)).mapNotNull { d ->
        val item = parentSyncId(14, d.saleItemId) ?: return@mapNotNull null
        val batch = parentSyncId(22, d.stockBatchId) ?: return@mapNotNull null
        row("sale_item_batch", ensureSyncId(d.syncId, d.id, d.updatedAt, 6), d.updatedAt, false,
            SaleItemBatchPayload(item, batch, d.qtyTaken, d.costPriceAtSale), SaleItemBatchPayload.Companion.serializer())
    }

    suspend fun buildMutationChanges(since: Long) = query<List<KasMutation>>(SyncQuery(since, 6)).mapNotNull { m ->
        val account = parentSyncId(5, m.kasAccountId) ?: return@mapNotNull null
        row("kas_mutation", ensureSyncId(m.syncId, m.id, m.updatedAt, 1), m.updatedAt, false,
            KasMutationPayload(account, m.amount, m.note, m.source, parentSyncId(15, m.saleId), m.createdAt), KasMutationPayload.Companion.serializer())
    }
}
