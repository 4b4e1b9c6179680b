/*
 * Robolectric tests of the Room database as openTestDatabase builds it. A product written through
 * ProductDaoTransaction is read back by its id. Deleting a sale row with raw SQL takes its item
 * and its kas mutation with it. A version 3 file built with the platform SQLite API is upgraded
 * when Room opens it. Each test that calls open has its database kept in the database field, and
 * the @After method closes it between tests. Several steps call Room's performSuspending directly,
 * passing whether the work is read-only and whether it runs in a transaction.
 */
package com.dormetec.kasir.data

import android.database.sqlite.SQLiteDatabase
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import app.db.dao.ProductDaoTransaction
import app.model.Product
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * Application context, used only to find where the migration test must place kasir.db.
     */
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Holds the database most recently returned by open. It stays null for a test that never opens
     * one, and the safe call in close then does nothing.
     */
    private var database: AppDatabase? = null

    /**
     * Every test opens through here rather than calling openTestDatabase directly, so that close
     * can find the instance.
     */
    private fun open(): AppDatabase = openTestDatabase().also { database = it }

    @After
    fun close() {
        database?.close()
    }

    @Test
    fun aProductInsertedThroughTheTransactionIsFoundByItsHolder() = runBlocking {
        val db = open()
        val products = db.productDao()
        val product = Product(0, "A1", "Kopi", "pcs", 15000.0, "Minuman", 0.0, true, false, null, 1L, "sync-a1", 2L)
        // Runs ProductDaoTransaction on the product DAO's database as a writable transaction, not
        // read-only and inside a transaction. The result is cast to Long and used as the product's
        // id. The product was built with 0 as its first argument, and the products key in this
        // schema is an autoincrement column.
        val id = performSuspending(products.__db, false, true, ProductDaoTransaction(products, product, 0)) as Long

        val found = products.findProductById(id) as Product
        assertEquals("Kopi", found.name)
        assertEquals("sync-a1", found.syncId)
        // Only one product exists, so the next id has no row and the lookup gives null rather than
        // throwing.
        assertNull(products.findProductById(id + 1))
    }

    /**
     * Sets up a product, a cash account, a sale paid into that account, one sale item and one kas
     * mutation that names the sale, then deletes only the sales row. The delete is plain SQL and
     * goes through no DAO. Both assertions can therefore pass only if the schema itself removes
     * the item and the mutation along with their sale.
     */
    @Test
    fun deletingASaleRemovesItsItemsAndKasMutations() = runBlocking {
        val db = open()
        val productId = db.productDao().insertProduct(Product(sku = "R1", name = "Roti", unit = "pcs", sellPrice = 5000.0, category = "Makanan"))
        // addAccountWithInitialBalance returns the new account's id, which the sale and the
        // mutation below both refer to.
        val cash = db.kasDao().addAccountWithInitialBalance(app.model.KasAccount(0, "Kas", "CASH", true, 0.0, 1L, null, 1L))
        val saleId = db.saleDao().insertSale(app.model.Sale(0, "INV-7", null, 5000.0, 0.0, 5000.0, 0.0, 5000.0, 0.0, "CASH", cash, 1L, null, 1L, false))
        db.saleDao().insertSaleItem(app.model.SaleItem(0, saleId, productId, "Roti", 1.0, 5000.0, 5000.0, 0.0, null, 1L))
        db.kasDao().insertMutation(app.model.KasMutation(0, cash, 5000.0, "Penjualan INV-7", "sale", saleId, 1L, null, 1L))

        // Runs writable and inside a transaction. The lambda gets the raw connection, binds saleId
        // to the single placeholder and steps the statement once.
        androidx.room.util.performSuspending(db, false, true) { connection ->
            connection.prepare("DELETE FROM sales WHERE id = ?").use { it.bindLong(1, saleId); it.step() }
        }
        assertEquals(0, db.saleDao().items(saleId).size)
        assertEquals(0, db.kasDao().countMutations(cash))
    }

    /**
     * Writes the version 3 schema and one customer straight into kasir.db with the platform API.
     * It then lets openTestDatabase open the same file, so Room upgrades it through the registered
     * migrations.
     */
    @Test
    fun aVersion3DatabaseMigratesToVersion8() = runBlocking {
        val file = context.getDatabasePath("kasir.db")
        // The databases directory may not exist yet in a fresh Robolectric sandbox, and
        // openOrCreateDatabase needs it.
        file.parentFile!!.mkdirs()
        // use closes this handle before Room opens the file. The tables, columns, foreign keys and
        // indexes written here must match what the migrations expect at version 3. A difference
        // can make a migration statement fail, or make Room's check of the migrated schema reject
        // the result.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE `products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku` TEXT NOT NULL, `name` TEXT NOT NULL, `unit` TEXT NOT NULL, `sellPrice` REAL NOT NULL, `category` TEXT NOT NULL, `stockQtyCache` REAL NOT NULL, `isActive` INTEGER NOT NULL, `isComposite` INTEGER NOT NULL, `imagePath` TEXT, `createdAt` INTEGER NOT NULL, `syncId` TEXT, `updatedAt` INTEGER NOT NULL)")
            old.execSQL("CREATE INDEX `index_products_syncId` ON `products` (`syncId`)")
            old.execSQL("CREATE TABLE `customers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL, `address` TEXT NOT NULL, `note` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `syncId` TEXT, `updatedAt` INTEGER NOT NULL)")
            old.execSQL("CREATE INDEX `index_customers_syncId` ON `customers` (`syncId`)")
            old.execSQL("CREATE TABLE `stock_batches` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` INTEGER NOT NULL, `qtyIn` REAL NOT NULL, `qtyRemaining` REAL NOT NULL, `costPrice` REAL NOT NULL, `supplier` TEXT NOT NULL, `receivedAt` INTEGER NOT NULL, `syncId` TEXT, `updatedAt` INTEGER NOT NULL, FOREIGN KEY(`productId`) REFERENCES `products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            old.execSQL("CREATE INDEX `index_stock_batches_productId` ON `stock_batches` (`productId`)")
            old.execSQL("CREATE INDEX `index_stock_batches_receivedAt` ON `stock_batches` (`receivedAt`)")
            old.execSQL("CREATE INDEX `index_stock_batches_syncId` ON `stock_batches` (`syncId`)")
            old.execSQL("CREATE TABLE `sales` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `invoiceNo` TEXT NOT NULL, `customerId` INTEGER, `subtotal` REAL NOT NULL, `discount` REAL NOT NULL, `total` REAL NOT NULL, `totalCost` REAL NOT NULL, `paidAmount` REAL NOT NULL, `changeAmount` REAL NOT NULL, `paymentMethod` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `syncId` TEXT, `updatedAt` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL)")
            old.execSQL("CREATE INDEX `index_sales_syncId` ON `sales` (`syncId`)")
            old.execSQL("CREATE TABLE `sale_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `saleId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `productName` TEXT NOT NULL, `qty` REAL NOT NULL, `sellPrice` REAL NOT NULL, `lineTotal` REAL NOT NULL, `lineCost` REAL NOT NULL, `syncId` TEXT, `updatedAt` INTEGER NOT NULL, FOREIGN KEY(`saleId`) REFERENCES `sales`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`productId`) REFERENCES `products`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            old.execSQL("CREATE INDEX `index_sale_items_saleId` ON `sale_items` (`saleId`)")
            old.execSQL("CREATE INDEX `index_sale_items_productId` ON `sale_items` (`productId`)")
            old.execSQL("CREATE INDEX `index_sale_items_syncId` ON `sale_items` (`syncId`)")
            old.execSQL("CREATE TABLE `sale_item_batches` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `saleItemId` INTEGER NOT NULL, `stockBatchId` INTEGER NOT NULL, `qtyTaken` REAL NOT NULL, `costPriceAtSale` REAL NOT NULL, `syncId` TEXT, `updatedAt` INTEGER NOT NULL, FOREIGN KEY(`saleItemId`) REFERENCES `sale_items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`stockBatchId`) REFERENCES `stock_batches`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            old.execSQL("CREATE INDEX `index_sale_item_batches_saleItemId` ON `sale_item_batches` (`saleItemId`)")
            old.execSQL("CREATE INDEX `index_sale_item_batches_stockBatchId` ON `sale_item_batches` (`stockBatchId`)")
            old.execSQL("CREATE INDEX `index_sale_item_batches_syncId` ON `sale_item_batches` (`syncId`)")
            old.execSQL("CREATE TABLE `recipe_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` INTEGER NOT NULL, `ingredientProductId` INTEGER NOT NULL, `qtyPerUnit` REAL NOT NULL, `syncId` TEXT, `updatedAt` INTEGER NOT NULL, FOREIGN KEY(`productId`) REFERENCES `products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`ingredientProductId`) REFERENCES `products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            old.execSQL("CREATE INDEX `index_recipe_items_productId` ON `recipe_items` (`productId`)")
            old.execSQL("CREATE INDEX `index_recipe_items_ingredientProductId` ON `recipe_items` (`ingredientProductId`)")
            old.execSQL("CREATE INDEX `index_recipe_items_syncId` ON `recipe_items` (`syncId`)")
            // Budi is inserted with no syncId and, because this table has no isDeleted column,
            // with no deleted flag at all.
            old.execSQL("INSERT INTO customers (name, phone, address, note, createdAt, updatedAt) VALUES ('Budi', '0812', '', '', 1, 1)")
            // Setting the file's user version to 3 is what makes Room treat it as an old database
            // and run the upgrade.
            old.version = 3
        }

        val db = open()
        // Read-only and outside a transaction. The result of SyncQuery(1, 2) is cast to Customer
        // and must be Budi, the only customer in the file.
        val customer = performSuspending(db, true, false, app.pos.cart.SyncQuery(1, 2)) as app.model.Customer
        assertEquals("Budi", customer.name)
        // The version 3 table had no such column, so this false can only come from the migration.
        assertEquals(false, customer.isDeleted)
        // A separate read-only handle reads the user version Room left on disk after the upgrade.
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { assertEquals(8, it.version) }
    }
}
