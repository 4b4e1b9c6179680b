package sync

import app.db.DbQueryTask
import app.db.dao.AccountBalanceTransaction
import app.db.dao.BatchConsumptionRow
import app.db.dao.ProductDaoTransaction
import app.db.dao.PurchaseTransaction
import app.db.dao.QueryCallable
import app.db.dao.RecipeItemDeleteTransaction
import app.db.dao.StockUpdateTransaction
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
import batch.InsertCallable
import app.sync.CustomerPayload
import app.sync.KasAccountPayload
import app.sync.KasMutationPayload
import app.sync.ProductPayload
import app.sync.RecipeItemPayload
import app.sync.SaleItemBatchPayload
import app.sync.SaleItemPayload
import app.sync.SalePayload
import app.sync.StockBatchPayload
import app.sync.SyncRowDto
import com.dormetec.kasir.KasirApplication
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import androidx.room.util.performSuspending

/**
 * Applies pulled sync rows to the local tables. A row is matched to a local one by its syncId
 * (DbQueryTask's lookups); a local row whose updatedAt is the same or newer is kept. References to
 * other rows arrive as their syncIds and are turned into local ids; a row whose required parent is
 * not here is skipped. New rows go in through the DAOs' insert adapters and changed ones through
 * their update adapters; sales and recipe items, which change only by being deleted, are flagged
 * deleted, a deleted product is made inactive and a deleted kas account removed.
 */
@Suppress("UNCHECKED_CAST")
open class SyncApplier(@JvmField val json: Json, @JvmField val container: KasirApplication) {

    private fun <T> payload(entry: SyncRowDto, serializer: Any): T =
        json.decodeFromJsonElement(serializer as KSerializer<T>, entry.payload)

    /** Runs one of the DAOs' statements on the connection of the running write. */
    private suspend fun write(block: Function1<Any?, Any?>): Any? = performSuspending(container.database, false, true, block)

    /** The local row with this syncId, through DbQueryTask [kind]; null for no syncId or no row. */
    private suspend fun <T> find(syncId: String?, kind: Int): T? = syncId?.let { write(DbQueryTask(it, kind)) as T? }

    private fun isNewer(entry: SyncRowDto, localUpdatedAt: Long?) = localUpdatedAt == null || localUpdatedAt < entry.updatedAt

    suspend fun applyProduct(entry: SyncRowDto) {
        val p = payload<ProductPayload>(entry, ProductPayload.Companion.serializer())
        val local = find<Product>(entry.syncId, PRODUCTS)
        if (!isNewer(entry, local?.updatedAt)) return
        val isActive = p.isActive && !entry.isDeleted
        write(ProductDaoTransaction(container.database.productDao(), Product(local?.id ?: 0L, p.sku, p.name, p.unit, p.sellPrice,
            p.category, local?.stockQtyCache ?: 0.0, isActive, p.isComposite, local?.imagePath, local?.createdAt ?: entry.updatedAt,
            entry.syncId, entry.updatedAt), if (local == null) 0 else 1))
    }

    suspend fun applyRecipeItem(entry: SyncRowDto) {
        val p = payload<RecipeItemPayload>(entry, RecipeItemPayload.Companion.serializer())
        val local = find<RecipeItem>(entry.syncId, RECIPE_ITEMS)
        if (!isNewer(entry, local?.updatedAt)) return
        if (local != null) {
            write(RecipeItemDeleteTransaction(entry.isDeleted, entry.updatedAt, local.id))
            return
        }
        val productId = find<Product>(p.productSyncId, PRODUCTS)?.id ?: return
        val ingredientId = find<Product>(p.ingredientProductSyncId, PRODUCTS)?.id ?: return
        write(InsertCallable(container.database.recipeDao(), 0,
            listOf(RecipeItem(0L, productId, ingredientId, p.qtyPerUnit, entry.syncId, entry.updatedAt, entry.isDeleted))))
    }

    suspend fun applyCustomer(entry: SyncRowDto) {
        val p = payload<CustomerPayload>(entry, CustomerPayload.Companion.serializer())
        val local = find<Customer>(entry.syncId, CUSTOMERS)
        if (!isNewer(entry, local?.updatedAt)) return
        write(app.db.dao.InsertCallable(container.database.customerDao(), Customer(local?.id ?: 0L, p.name, p.phone, p.address, p.note,
            local?.createdAt ?: entry.updatedAt, entry.syncId, entry.updatedAt, entry.isDeleted), if (local == null) 1 else 0))
    }

    suspend fun applyKasAccount(entry: SyncRowDto) {
        val p = payload<KasAccountPayload>(entry, KasAccountPayload.Companion.serializer())
        val local = find<KasAccount>(entry.syncId, KAS_ACCOUNTS)
        if (!isNewer(entry, local?.updatedAt) || (local == null && entry.isDeleted)) return
        val account = KasAccount(local?.id ?: 0L, p.name, p.type, p.isActive, p.initialBalance, local?.createdAt ?: entry.updatedAt,
            entry.syncId, entry.updatedAt)
        write(AccountBalanceTransaction(container.database.kasDao(), account, if (entry.isDeleted) 0 else if (local == null) 1 else 2))
    }

    suspend fun applyKasMutation(entry: SyncRowDto) {
        val p = payload<KasMutationPayload>(entry, KasMutationPayload.Companion.serializer())
        if (entry.isDeleted || find<KasMutation>(entry.syncId, KAS_MUTATIONS) != null) return
        val accountId = find<KasAccount>(p.kasAccountSyncId, KAS_ACCOUNTS)?.id ?: return
        val saleId = find<Sale>(p.saleSyncId, SALES)?.id
        container.database.kasDao().insertMutation(KasMutation(0L, accountId, p.amount, p.note, p.source, saleId, p.createdAt,
            entry.syncId, entry.updatedAt))
    }

    suspend fun applySale(entry: SyncRowDto) {
        val p = payload<SalePayload>(entry, SalePayload.Companion.serializer())
        val local = find<Sale>(entry.syncId, SALES)
        if (!isNewer(entry, local?.updatedAt)) return
        if (local != null) {
            if (entry.isDeleted && !local.isDeleted) write(QueryCallable(entry.updatedAt, 2, local.id))
            return
        }
        val customerId = find<Customer>(p.customerSyncId, CUSTOMERS)?.id
        val accountId = find<KasAccount>(p.kasAccountSyncId, KAS_ACCOUNTS)?.id
        container.database.saleDao().insertSale(Sale(0L, p.invoiceNo, customerId, p.subtotal, p.discount, p.total, p.totalCost,
            p.paidAmount, p.changeAmount, p.paymentMethod, accountId, p.createdAt, entry.syncId, entry.updatedAt, entry.isDeleted))
    }

    suspend fun applySaleItem(entry: SyncRowDto) {
        val p = payload<SaleItemPayload>(entry, SaleItemPayload.Companion.serializer())
        if (entry.isDeleted || find<SaleItem>(entry.syncId, SALE_ITEMS) != null) return
        val saleId = find<Sale>(p.saleSyncId, SALES)?.id ?: return
        val productId = find<Product>(p.productSyncId, PRODUCTS)?.id ?: return
        container.database.saleDao().insertSaleItem(SaleItem(0L, saleId, productId, p.productName, p.qty, p.sellPrice, p.lineTotal,
            p.lineCost, entry.syncId, entry.updatedAt))
    }

    /** Also recounts the remaining stock of the batch drawn from; its product id joins [changedProducts]. */
    suspend fun applySaleItemBatch(entry: SyncRowDto, changedProducts: Set<*>) {
        val p = payload<SaleItemBatchPayload>(entry, SaleItemBatchPayload.Companion.serializer())
        if (!entry.isDeleted && find<SaleItemBatch>(entry.syncId, SALE_ITEM_BATCHES) == null) {
            val saleItemId = find<SaleItem>(p.saleItemSyncId, SALE_ITEMS)?.id
            val batchId = find<StockBatch>(p.stockBatchSyncId, STOCK_BATCHES)?.id
            if (saleItemId != null && batchId != null) {
                container.database.saleDao().insertSaleItemBatch(SaleItemBatch(0L, saleItemId, batchId, p.qtyTaken, p.costPriceAtSale,
                    entry.syncId, entry.updatedAt))
            }
        }
        recountBatch(p.stockBatchSyncId, changedProducts)
    }

    /** A new batch starts with all of its quantity left, less what local sales already drew from it. */
    suspend fun applyStockBatch(entry: SyncRowDto, changedProducts: Set<*>) {
        val p = payload<StockBatchPayload>(entry, StockBatchPayload.Companion.serializer())
        val local = find<StockBatch>(entry.syncId, STOCK_BATCHES)
        val productId = find<Product>(p.productSyncId, PRODUCTS)?.id
        if (isNewer(entry, local?.updatedAt) && !entry.isDeleted && productId != null) {
            write(PurchaseTransaction(container.database.stockBatchDao(), StockBatch(local?.id ?: 0L, productId, p.qtyIn,
                local?.qtyRemaining ?: p.qtyIn, p.costPrice, p.supplier, p.receivedAt, entry.syncId, entry.updatedAt), if (local == null) 1 else 0))
        }
        recountBatch(entry.syncId, changedProducts)
    }

    /** qtyRemaining of the batch = qtyIn less the draws of sales not deleted; the batch's product joins [changedProducts]. */
    private suspend fun recountBatch(batchSyncId: String, changedProducts: Set<*>) {
        val batch = find<StockBatch>(batchSyncId, STOCK_BATCHES) ?: return
        val draws = write(SyncQuery(batch.id, 16)) as List<BatchConsumptionRow>
        write(StockUpdateTransaction(batch.id, 2, batch.qtyIn - draws.filter { !it.saleIsDeleted }.sumOf { it.qtyTaken }))
        (changedProducts as? MutableSet<Any?>)?.add(batch.productId)
    }

    private companion object {
        // DbQueryTask's kinds of the lookups by syncId.
        const val CUSTOMERS = 2
        const val KAS_ACCOUNTS = 4
        const val KAS_MUTATIONS = 5
        const val PRODUCTS = 8
        const val RECIPE_ITEMS = 10
        const val SALE_ITEMS = 11
        const val SALES = 12
        const val SALE_ITEM_BATCHES = 13
        const val STOCK_BATCHES = 14
    }
}
