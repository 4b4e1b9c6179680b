package sync

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.sync2.CustomerPayload
import app.sync2.KasAccountPayload
import app.sync2.KasMutationPayload
import app.sync2.ProductPayload
import app.sync2.RecipeItemPayload
import app.sync2.SaleItemBatchPayload
import app.sync2.SaleItemPayload
import app.sync2.SalePayload
import app.sync2.StockBatchPayload
import app.sync2.SyncRowDto
import com.dormetec.kasir.KasirApplication
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Applies pulled sync rows to the local tables. A row is matched to a local one by its syncId; a
 * local row whose updatedAt is the same or newer is kept. References to other rows arrive as their
 * syncIds and are turned into local ids; a row whose required parent is not here is skipped. A
 * deleted row is marked deleted where its table has the flag, a deleted product is made inactive,
 * and other deleted rows are removed.
 */
@Suppress("UNCHECKED_CAST")
open class SyncApplier(@JvmField val json: Json, @JvmField val container: KasirApplication) {

    private fun <T> payload(entry: SyncRowDto, serializer: Any): T =
        json.decodeFromJsonElement(serializer as KSerializer<T>, entry.payload)

    suspend fun applyProduct(entry: SyncRowDto) {
        val p = payload<ProductPayload>(entry, ProductPayload.Companion.serializer())
        upsert("products", entry, linkedMapOf("sku" to p.sku, "name" to p.name, "unit" to p.unit, "sellPrice" to p.sellPrice,
            "category" to p.category, "isActive" to (p.isActive && !entry.isDeleted), "isComposite" to p.isComposite),
            mapOf("stockQtyCache" to 0.0, "createdAt" to entry.updatedAt))
    }

    suspend fun applyRecipeItem(entry: SyncRowDto) {
        val p = payload<RecipeItemPayload>(entry, RecipeItemPayload.Companion.serializer())
        upsert("recipe_items", entry, linkedMapOf("productId" to Ref("products", p.productSyncId),
            "ingredientProductId" to Ref("products", p.ingredientProductSyncId), "qtyPerUnit" to p.qtyPerUnit))
    }

    suspend fun applyCustomer(entry: SyncRowDto) {
        val p = payload<CustomerPayload>(entry, CustomerPayload.Companion.serializer())
        upsert("customers", entry, linkedMapOf("name" to p.name, "phone" to p.phone, "address" to p.address, "note" to p.note),
            mapOf("createdAt" to entry.updatedAt))
    }

    suspend fun applyKasAccount(entry: SyncRowDto) {
        val p = payload<KasAccountPayload>(entry, KasAccountPayload.Companion.serializer())
        upsert("kas_accounts", entry, linkedMapOf("name" to p.name, "type" to p.type, "isActive" to p.isActive,
            "initialBalance" to p.initialBalance), mapOf("createdAt" to entry.updatedAt))
    }

    suspend fun applyKasMutation(entry: SyncRowDto) {
        val p = payload<KasMutationPayload>(entry, KasMutationPayload.Companion.serializer())
        upsert("kas_mutations", entry, linkedMapOf("kasAccountId" to Ref("kas_accounts", p.kasAccountSyncId), "amount" to p.amount,
            "note" to p.note, "source" to p.source, "saleId" to Ref("sales", p.saleSyncId, optional = true), "createdAt" to p.createdAt))
    }

    suspend fun applySale(entry: SyncRowDto) {
        val p = payload<SalePayload>(entry, SalePayload.Companion.serializer())
        upsert("sales", entry, linkedMapOf("invoiceNo" to p.invoiceNo, "customerId" to Ref("customers", p.customerSyncId, optional = true),
            "subtotal" to p.subtotal, "discount" to p.discount, "total" to p.total, "totalCost" to p.totalCost, "paidAmount" to p.paidAmount,
            "changeAmount" to p.changeAmount, "paymentMethod" to p.paymentMethod,
            "kasAccountId" to Ref("kas_accounts", p.kasAccountSyncId, optional = true), "createdAt" to p.createdAt))
    }

    suspend fun applySaleItem(entry: SyncRowDto) {
        val p = payload<SaleItemPayload>(entry, SaleItemPayload.Companion.serializer())
        upsert("sale_items", entry, linkedMapOf("saleId" to Ref("sales", p.saleSyncId), "productId" to Ref("products", p.productSyncId),
            "productName" to p.productName, "qty" to p.qty, "sellPrice" to p.sellPrice, "lineTotal" to p.lineTotal, "lineCost" to p.lineCost))
    }

    /** Also recounts the remaining stock of the batch drawn from; its product id joins [changedProducts]. */
    suspend fun applySaleItemBatch(entry: SyncRowDto, changedProducts: Set<*>) {
        val p = payload<SaleItemBatchPayload>(entry, SaleItemBatchPayload.Companion.serializer())
        upsert("sale_item_batches", entry, linkedMapOf("saleItemId" to Ref("sale_items", p.saleItemSyncId),
            "stockBatchId" to Ref("stock_batches", p.stockBatchSyncId), "qtyTaken" to p.qtyTaken, "costPriceAtSale" to p.costPriceAtSale))
        recountBatch(p.stockBatchSyncId, changedProducts)
    }

    /** A new batch starts with all of its quantity left, less what local sales already drew from it. */
    suspend fun applyStockBatch(entry: SyncRowDto, changedProducts: Set<*>) {
        val p = payload<StockBatchPayload>(entry, StockBatchPayload.Companion.serializer())
        upsert("stock_batches", entry, linkedMapOf("productId" to Ref("products", p.productSyncId), "qtyIn" to p.qtyIn,
            "costPrice" to p.costPrice, "supplier" to p.supplier, "receivedAt" to p.receivedAt), mapOf("qtyRemaining" to p.qtyIn))
        recountBatch(entry.syncId, changedProducts)
    }

    /** A reference to another row by its syncId; [optional] ones may be absent (null). */
    private class Ref(val table: String, val syncId: String?, val optional: Boolean = false)

    private suspend fun upsert(table: String, entry: SyncRowDto, fields: Map<String, Any?>, onInsert: Map<String, Any?> = emptyMap()) =
        performSuspending(container.database, false, true) { connection ->
            val values = LinkedHashMap<String, Any?>()
            for ((column, value) in fields) {
                if (value is Ref) {
                    val id = value.syncId?.let { idOf(connection, value.table, it) }
                    if (id == null && !value.optional) return@performSuspending
                    values[column] = id
                } else {
                    values[column] = value
                }
            }
            val hasDeletedFlag = table == "customers" || table == "sales" || table == "recipe_items"
            if (hasDeletedFlag) values["isDeleted"] = entry.isDeleted
            values["updatedAt"] = entry.updatedAt
            val local = connection.prepare("SELECT id, updatedAt FROM $table WHERE syncId = ?").use { st ->
                st.bindText(1, entry.syncId)
                if (st.step()) longArrayOf(st.getLong(0), st.getLong(1)) else null
            }
            when {
                local != null && local[1] >= entry.updatedAt -> Unit
                entry.isDeleted && !hasDeletedFlag && table != "products" ->
                    if (local != null) connection.prepare("DELETE FROM $table WHERE id = ?").use { st -> st.bindLong(1, local[0]); st.step() }
                local != null -> {
                    val columns = values.keys.toList()
                    connection.prepare("UPDATE $table SET " + columns.joinToString { "$it = ?" } + " WHERE id = ?").use { st ->
                        columns.forEachIndexed { i, column -> bind(st, i + 1, values[column]) }
                        st.bindLong(columns.size + 1, local[0])
                        st.step()
                    }
                }
                !entry.isDeleted || hasDeletedFlag || table == "products" -> {
                    values.putAll(onInsert)
                    values["syncId"] = entry.syncId
                    val columns = values.keys.toList()
                    connection.prepare("INSERT INTO $table (" + columns.joinToString() + ") VALUES (" + columns.joinToString { "?" } + ")").use { st ->
                        columns.forEachIndexed { i, column -> bind(st, i + 1, values[column]) }
                        st.step()
                    }
                }
            }
        }

    /** qtyRemaining of the batch = qtyIn less every draw on it; the batch's product joins [changedProducts]. */
    private suspend fun recountBatch(batchSyncId: String, changedProducts: Set<*>) {
        val productId = performSuspending(container.database, false, true) { connection ->
            val batchId = idOf(connection, "stock_batches", batchSyncId) ?: return@performSuspending null
            connection.prepare("UPDATE stock_batches SET qtyRemaining = qtyIn - (SELECT COALESCE(SUM(qtyTaken), 0) FROM sale_item_batches WHERE stockBatchId = ?) WHERE id = ?").use { st ->
                st.bindLong(1, batchId)
                st.bindLong(2, batchId)
                st.step()
            }
            connection.prepare("SELECT productId FROM stock_batches WHERE id = ?").use { st ->
                st.bindLong(1, batchId)
                st.step()
                st.getLong(0)
            }
        } ?: return
        (changedProducts as? MutableSet<Any?>)?.add(productId)
    }

    private fun idOf(connection: SQLiteConnection, table: String, syncId: String): Long? =
        connection.prepare("SELECT id FROM $table WHERE syncId = ?").use { st ->
            st.bindText(1, syncId)
            if (st.step()) st.getLong(0) else null
        }

    private fun bind(st: SQLiteStatement, index: Int, value: Any?) {
        when (value) {
            null -> st.bindNull(index)
            is String -> st.bindText(index, value)
            is Boolean -> st.bindLong(index, if (value) 1L else 0L)
            is Double -> st.bindDouble(index, value)
            is Number -> st.bindLong(index, value.toLong())
            else -> st.bindText(index, value.toString())
        }
    }
}
