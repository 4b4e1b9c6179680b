/*
 * Supplies Room with this database's SQLite schema and the hooks it runs around opening a
 * connection. createAllTables builds eleven tables with their indexes and foreign keys and stores
 * an identity hash in room_master_table, and dropAllTables removes those eleven tables again.
 * onValidateSchema rebuilds the same schema as TableInfo objects and compares each one with what
 * TableInfo.read finds on the connection. onOpen turns foreign keys on and, on a writable
 * connection, recreates room_table_modification_log and flags the tracker of the database field
 * for a sync. onPostMigrate drops triggers whose names carry one fixed prefix.
 */
package app.data.schema;

import com.dormetec.kasir.data.AppDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;


import androidx.room.InvalidationTracker;
import androidx.room.InvalidationTrackerAccess;
import androidx.room.RoomOpenDelegate;
import androidx.room.TriggerBasedInvalidationTracker;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.text.StringsKt;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Holds no state besides the database reference; every schema fact lives in the SQL strings and
 * TableInfo entries below, so each method works only from the connection it is handed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseOpenDelegate extends RoomOpenDelegate {
  // Only onOpen reads this field, to reach the database's invalidation tracker and its lock; no
  // other method here touches it.
  public final AppDatabase_Impl database;
  // The integer 8 handed to super is the schema version number Room works with for this database,
  // next to the two hash strings.
  public DatabaseOpenDelegate(final AppDatabase_Impl database) {
    // The first string must stay identical to the hash inserted into room_master_table in createAllTables(). A
    // schema change that updates one but not the other leaves the stored and expected hashes out
    // of step.
    super(8, "4707edec8d2b398ed0876af60cf4e76a", "f4b541675c6182be78c8a6c0ffbdec6e");
    this.database = database;
  }

  // Runs every CREATE in sequence on one connection. IF NOT EXISTS makes each statement a no-op
  // when the object already exists, so a repeated call neither fails nor touches existing rows.
  // Each table is created before the tables that reference it, for example products before
  // stock_batches and sales before sale_items.
  @Override
  public final void createAllTables(final SQLiteConnection connection) {
    // products is the root table: stock_batches, sale_items and recipe_items all hold foreign keys
    // to its id. AUTOINCREMENT keeps SQLite from handing out the id of a deleted row again.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku` TEXT NOT NULL, `name` TEXT NOT NULL, `unit` TEXT NOT NULL, `sellPrice` REAL NOT NULL, `category` TEXT NOT NULL, `stockQtyCache` REAL NOT NULL, `isActive` INTEGER NOT NULL, `isComposite` INTEGER NOT NULL, `imagePath` TEXT, `createdAt` INTEGER NOT NULL, `syncId` TEXT, `updatedAt` INTEGER NOT NULL)");
    // Every syncId index is non-unique and syncId itself is nullable, so several rows may share a
    // syncId value or have none at all.
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_products_syncId` ON `products` (`syncId`)");
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `customers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL, `address` TEXT NOT NULL, `note` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `syncId` TEXT, `updatedAt` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL)");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_customers_syncId` ON `customers` (`syncId`)");
    // Deleting a product removes its stock batches through ON DELETE CASCADE, but SQLite applies
    // that rule only on connections where foreign keys have been switched on.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `stock_batches` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` INTEGER NOT NULL, `qtyIn` REAL NOT NULL, `qtyRemaining` REAL NOT NULL, `costPrice` REAL NOT NULL, `supplier` TEXT NOT NULL, `receivedAt` INTEGER NOT NULL, `syncId` TEXT, `updatedAt` INTEGER NOT NULL, FOREIGN KEY(`productId`) REFERENCES `products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_stock_batches_productId` ON `stock_batches` (`productId`)");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_stock_batches_receivedAt` ON `stock_batches` (`receivedAt`)");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_stock_batches_syncId` ON `stock_batches` (`syncId`)");
    // customerId and kasAccountId are nullable and carry no FOREIGN KEY clause, so SQLite does not
    // check that they point at existing customers or kas_accounts rows.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sales` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `invoiceNo` TEXT NOT NULL, `customerId` INTEGER, `subtotal` REAL NOT NULL, `discount` REAL NOT NULL, `total` REAL NOT NULL, `totalCost` REAL NOT NULL, `paidAmount` REAL NOT NULL, `changeAmount` REAL NOT NULL, `paymentMethod` TEXT NOT NULL, `kasAccountId` INTEGER, `createdAt` INTEGER NOT NULL, `syncId` TEXT, `updatedAt` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL)");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_sales_syncId` ON `sales` (`syncId`)");
    // Two different delete rules: deleting a sale cascades to its items, while deleting a product
    // that still has sale_items rows is rejected, because NO ACTION fails the statement when child
    // rows remain.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sale_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `saleId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `productName` TEXT NOT NULL, `qty` REAL NOT NULL, `sellPrice` REAL NOT NULL, `lineTotal` REAL NOT NULL, `lineCost` REAL NOT NULL, `syncId` TEXT, `updatedAt` INTEGER NOT NULL, FOREIGN KEY(`saleId`) REFERENCES `sales`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`productId`) REFERENCES `products`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_sale_items_saleId` ON `sale_items` (`saleId`)");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_sale_items_productId` ON `sale_items` (`productId`)");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_sale_items_syncId` ON `sale_items` (`syncId`)");
    // Chain example: deleting a sale removes its sale_items, which in turn removes their
    // sale_item_batches rows. A stock batch referenced here cannot be deleted, and since products
    // cascade to stock_batches, deleting such a product fails as well.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sale_item_batches` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `saleItemId` INTEGER NOT NULL, `stockBatchId` INTEGER NOT NULL, `qtyTaken` REAL NOT NULL, `costPriceAtSale` REAL NOT NULL, `syncId` TEXT, `updatedAt` INTEGER NOT NULL, FOREIGN KEY(`saleItemId`) REFERENCES `sale_items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`stockBatchId`) REFERENCES `stock_batches`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_sale_item_batches_saleItemId` ON `sale_item_batches` (`saleItemId`)");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_sale_item_batches_stockBatchId` ON `sale_item_batches` (`stockBatchId`)");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_sale_item_batches_syncId` ON `sale_item_batches` (`syncId`)");
    // Both productId and ingredientProductId reference products with CASCADE, so deleting a
    // product removes every recipe row in which it appears either as the finished item or as an
    // ingredient.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `recipe_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` INTEGER NOT NULL, `ingredientProductId` INTEGER NOT NULL, `qtyPerUnit` REAL NOT NULL, `syncId` TEXT, `updatedAt` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, FOREIGN KEY(`productId`) REFERENCES `products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`ingredientProductId`) REFERENCES `products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_recipe_items_productId` ON `recipe_items` (`productId`)");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_recipe_items_ingredientProductId` ON `recipe_items` (`ingredientProductId`)");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_recipe_items_syncId` ON `recipe_items` (`syncId`)");
    // kas_accounts has no foreign keys of its own; it is the parent table that kas_mutations
    // points at.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `kas_accounts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `initialBalance` REAL NOT NULL, `createdAt` INTEGER NOT NULL, `syncId` TEXT, `updatedAt` INTEGER NOT NULL)");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_kas_accounts_syncId` ON `kas_accounts` (`syncId`)");
    // saleId is nullable, and SQLite skips the foreign key check for a row whose saleId is NULL,
    // so such rows survive any sale deletion, while rows that name a sale are deleted along with
    // it. Deleting an account removes all of its mutations.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `kas_mutations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `kasAccountId` INTEGER NOT NULL, `amount` REAL NOT NULL, `note` TEXT NOT NULL, `source` TEXT NOT NULL, `saleId` INTEGER, `createdAt` INTEGER NOT NULL, `syncId` TEXT, `updatedAt` INTEGER NOT NULL, FOREIGN KEY(`kasAccountId`) REFERENCES `kas_accounts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`saleId`) REFERENCES `sales`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_kas_mutations_kasAccountId` ON `kas_mutations` (`kasAccountId`)");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_kas_mutations_saleId` ON `kas_mutations` (`saleId`)");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_kas_mutations_syncId` ON `kas_mutations` (`syncId`)");
    // stock_opnames and stock_opname_items, unlike the other tables, have no syncId or updatedAt
    // column and no syncId index.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `stock_opnames` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `note` TEXT NOT NULL, `applied` INTEGER NOT NULL, `appliedAt` INTEGER, `createdAt` INTEGER NOT NULL)");
    // Deleting an opname cascades to its items. productId here has no foreign key, so deleting a
    // product neither fails because of these rows nor removes them.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `stock_opname_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `opnameId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `productName` TEXT NOT NULL, `unit` TEXT NOT NULL, `systemQty` REAL NOT NULL, `physicalQty` REAL NOT NULL, FOREIGN KEY(`opnameId`) REFERENCES `stock_opnames`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_stock_opname_items_opnameId` ON `stock_opname_items` (`opnameId`)");
    // room_master_table is created last and is not among the tables dropAllTables removes.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE on the fixed id 42 keeps a single row: running this again overwrites the
    // stored hash instead of adding a second row.
    SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4707edec8d2b398ed0876af60cf4e76a')");
  }

  // Drops the eleven schema tables in the same order they are created. IF EXISTS lets each drop
  // succeed when the table is absent, and SQLite removes a table's indexes along with it, so no
  // DROP INDEX is needed. room_master_table is left in place.
  @Override
  public final void dropAllTables(final SQLiteConnection connection) {
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `products`");
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `customers`");
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `stock_batches`");
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sales`");
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sale_items`");
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sale_item_batches`");
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `recipe_items`");
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `kas_accounts`");
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `kas_mutations`");
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `stock_opnames`");
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `stock_opname_items`");
  }

  // Nothing extra runs after table creation; the tables and the hash row come entirely from
  // createAllTables.
  @Override
  public final void onCreate(final SQLiteConnection connection) {
  }

  // Runs for each opened connection, in this order: enable foreign keys, look up the tracker, read
  // query_only, then on a writable connection reset the modification log table and flag the
  // tracker for a sync, and finally wait on the tracker lock.
  @Override
  public final void onOpen(final SQLiteConnection connection) {
    // SQLite starts each connection with foreign key enforcement off. Without this, none of the
    // CASCADE or NO ACTION clauses declared in createAllTables() would apply on this connection.
    SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
    // The public tracker handle is unwrapped to its trigger-based implementation because the
    // temp-table setting and the observed table states are read from that object, while the lock
    // below is taken from the handle itself.
    final InvalidationTracker handle = this.database.getInvalidationTracker();
    final TriggerBasedInvalidationTracker tracking = InvalidationTrackerAccess.implementation(handle);
    boolean isQueryOnly;
    // query_only is read from the connection itself, so the same method serves read-only and
    // writable connections; the setup below runs only when it is off.
    final SQLiteStatement statement = connection.prepare("PRAGMA query_only");
    try {
      statement.step();
      isQueryOnly = statement.getBoolean(0);
    } catch (final Throwable error) {
      // On failure the original error is rethrown, and closeFinally closes the statement,
      // attaching any error from close as a suppressed exception so the first cause is kept.
      try {
        throw error;
      } finally {
        AutoCloseableKt.closeFinally(statement, error);
      }
    }
    // Reached only on success; closeFinally with null simply closes the statement, so the
    // statement is closed exactly once on either path.
    AutoCloseableKt.closeFinally(statement, null);
    // The modification log table is only set up on a writable connection
    if (isQueryOnly) {
    } else {
      // temp_store MEMORY keeps temporary tables and indexes in memory rather than in a file,
      // which covers the TEMP variant of the log table created below.
      SQLite.execSQL(connection, "PRAGMA temp_store = MEMORY");
      // recursive_triggers lets writes made by a trigger fire further triggers instead of being
      // ignored for trigger purposes.
      SQLite.execSQL(connection, "PRAGMA recursive_triggers = 1");
      // The log is dropped before either CREATE, so a table left from an earlier open, including a
      // non-temp one made by the else branch, gives way to an empty one; IF NOT EXISTS alone would
      // let old rows carry over.
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS room_table_modification_log");
      // Both branches start from the same CREATE text. Only the else branch passes it through
      // StringsKt.replace with "TEMP" and "", so keep the two literals identical when editing either one.
      if (InvalidationTrackerAccess.useTempTable(tracking)) {
        // table_id is the primary key, so each table has at most one log row, and invalidated is 0
        // for any row inserted without a value for it.
        SQLite.execSQL(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
      } else {
        // Worked example: replacing "TEMP" with "" turns "CREATE TEMP TABLE IF NOT EXISTS ..."
        // into "CREATE  TABLE IF NOT EXISTS ...". The double space is valid SQL, and the table is
        // created in the main database instead of the temp schema. The match is case-sensitive
        // (false), and the literal contains the word exactly once.
        SQLite.execSQL(connection, StringsKt.replace("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", "", false));
      }
      // The observed tables' triggers are marked for a sync, under the states' lock (Room's own
      // step).
      InvalidationTrackerAccess.observedTableStates(tracking).forceNeedSync$room_runtime();
    }
    // The empty block returns only once no other thread holds the tracker's lock.
    synchronized (InvalidationTrackerAccess.trackerLock(handle)) {
    }
  }

  // No work is needed before migrations run; all cleanup around migrations happens in
  // onPostMigrate.
  @Override
  public final void onPreMigrate(final SQLiteConnection connection) {
  }

  // Reads every trigger name from sqlite_master into a list, closes the statement, and only then
  // drops the matching triggers, so no DROP runs while the SELECT is still stepping over
  // sqlite_master.
  @Override
  public final void onPostMigrate(final SQLiteConnection connection) {
    // Starts with capacity 10 and grows as needed; a database without triggers leaves it empty and
    // the loop below then does nothing.
    final ListBuilder<Object> existingTriggers = new ListBuilder<>(10);
    final SQLiteStatement statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
    try {
      while (true) {
        // step() returns false once the rows run out, which is the only way out of this loop other
        // than an exception.
        if (!statement.step()) {
          break;
        }
        final String name = statement.getText(0);
        existingTriggers.add(name);
      }
    } catch (final Throwable error) {
      try {
        throw error;
      } finally {
        AutoCloseableKt.closeFinally(statement, error);
      }
    }
    // Closes the statement on the success path; the catch block has already closed it when the
    // loop failed.
    AutoCloseableKt.closeFinally(statement, null);
    // CollectionsKt.build finishes the builder into a read-only list. Each element is cast back to
    // String because only getText results were added.
    for (final Object obj : CollectionsKt.build(existingTriggers)) {
      final String triggerName = (String) obj;
      // Only triggers matched against the room_fts_content_sync_ prefix by StringsKt.startsWith are dropped.
      // Other triggers are left in place.
      if (StringsKt.startsWith(triggerName, "room_fts_content_sync_", false)) {
        // IF EXISTS lets the drop succeed even if the trigger is already gone by the time this
        // statement runs.
        SQLite.execSQL(connection, "DROP TRIGGER IF EXISTS ".concat(triggerName));
      }
    }
  }

  // Checks the eleven tables one at a time in creation order and returns at the first mismatch, so
  // a failure report names one table even when several differ. For each table it builds the
  // expected TableInfo from columns, foreign keys and indexes, reads the live one, and compares
  // the two with equals.
  @Override
  public final RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection connection) {
    // Each column entry mirrors the CREATE statement in createAllTables(). The boolean is false exactly where
    // the column lacks NOT NULL (imagePath and syncId here), and only id carries 1 in the fourth
    // position. A column edited in one place but not the other makes the comparison below fail.
    final Map<String, TableInfo.Column> _columns_products = new LinkedHashMap<>();
    // Column arguments are name, declared type, not-null flag, primary key position, default
    // value, and a trailing 1 shared by every entry. The null default matches the absence of any
    // DEFAULT clause in createAllTables.
    _columns_products.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columns_products.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, 1));
    _columns_products.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
    _columns_products.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, 1));
    _columns_products.put("sellPrice", new TableInfo.Column("sellPrice", "REAL", true, 0, null, 1));
    _columns_products.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
    _columns_products.put("stockQtyCache", new TableInfo.Column("stockQtyCache", "REAL", true, 0, null, 1));
    _columns_products.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
    _columns_products.put("isComposite", new TableInfo.Column("isComposite", "INTEGER", true, 0, null, 1));
    _columns_products.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, 1));
    _columns_products.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
    _columns_products.put("syncId", new TableInfo.Column("syncId", "TEXT", false, 0, null, 1));
    _columns_products.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
    // products references no table, so its foreign key set is empty; the empty set still takes
    // part in equals, so a foreign key present on the live table would fail the check.
    final Set<TableInfo.ForeignKey> _foreignKeys_products = new LinkedHashSet<>();
    final Set<TableInfo.Index> _indices_products = new LinkedHashSet<>();
    // Index arguments are name, unique flag, column list and per-column order. false matches
    // CREATE INDEX without UNIQUE, and "ASC" matches SQLite's default ascending order for a column
    // with no direction given.
    _indices_products.add(new TableInfo.Index("index_products_syncId", false, CollectionsKt.listOf("syncId"), CollectionsKt.listOf("ASC")));
    final TableInfo _info_products = new TableInfo("products", _columns_products, _foreignKeys_products, _indices_products);
    // TableInfo.read builds the live counterpart from the connection, and the equals call below
    // compares name, columns, foreign keys and indexes against the expected value.
    final TableInfo _existing_products = TableInfo.read(connection, "products");
    if (!_info_products.equals(_existing_products)) {
      // The failure message holds the table name and an entity class name, followed by the
      // expected and found TableInfo text, so a maintainer can locate the difference by comparing
      // the two dumps.
      return new RoomOpenDelegate.ValidationResult(false, "products(com.dormetec.kasir.data.entity.Product).\n"
              + " Expected:\n" + _info_products + "\n"
              + " Found:\n" + _existing_products);
    }
    final Map<String, TableInfo.Column> _columns_customers = new LinkedHashMap<>();
    _columns_customers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columns_customers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
    _columns_customers.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
    _columns_customers.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
    _columns_customers.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
    _columns_customers.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
    _columns_customers.put("syncId", new TableInfo.Column("syncId", "TEXT", false, 0, null, 1));
    _columns_customers.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
    _columns_customers.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
    final Set<TableInfo.ForeignKey> _foreignKeys_customers = new LinkedHashSet<>();
    final Set<TableInfo.Index> _indices_customers = new LinkedHashSet<>();
    _indices_customers.add(new TableInfo.Index("index_customers_syncId", false, CollectionsKt.listOf("syncId"), CollectionsKt.listOf("ASC")));
    final TableInfo _info_customers = new TableInfo("customers", _columns_customers, _foreignKeys_customers, _indices_customers);
    final TableInfo _existing_customers = TableInfo.read(connection, "customers");
    if (!_info_customers.equals(_existing_customers)) {
      return new RoomOpenDelegate.ValidationResult(false, "customers(com.dormetec.kasir.data.entity.Customer).\n"
              + " Expected:\n" + _info_customers + "\n"
              + " Found:\n" + _existing_customers);
    }
    final Map<String, TableInfo.Column> _columns_stock_batches = new LinkedHashMap<>();
    _columns_stock_batches.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columns_stock_batches.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, 1));
    _columns_stock_batches.put("qtyIn", new TableInfo.Column("qtyIn", "REAL", true, 0, null, 1));
    _columns_stock_batches.put("qtyRemaining", new TableInfo.Column("qtyRemaining", "REAL", true, 0, null, 1));
    _columns_stock_batches.put("costPrice", new TableInfo.Column("costPrice", "REAL", true, 0, null, 1));
    _columns_stock_batches.put("supplier", new TableInfo.Column("supplier", "TEXT", true, 0, null, 1));
    _columns_stock_batches.put("receivedAt", new TableInfo.Column("receivedAt", "INTEGER", true, 0, null, 1));
    _columns_stock_batches.put("syncId", new TableInfo.Column("syncId", "TEXT", false, 0, null, 1));
    _columns_stock_batches.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
    final Set<TableInfo.ForeignKey> _foreignKeys_stock_batches = new LinkedHashSet<>();
    // ForeignKey arguments are referenced table, on-delete rule, on-update rule, local columns and
    // referenced columns. The SQL reads ON UPDATE NO ACTION ON DELETE CASCADE, so CASCADE comes
    // first here even though it comes second in the SQL text.
    _foreignKeys_stock_batches.add(new TableInfo.ForeignKey("products", "CASCADE", "NO ACTION", CollectionsKt.listOf("productId"), CollectionsKt.listOf("id")));
    final Set<TableInfo.Index> _indices_stock_batches = new LinkedHashSet<>();
    _indices_stock_batches.add(new TableInfo.Index("index_stock_batches_productId", false, CollectionsKt.listOf("productId"), CollectionsKt.listOf("ASC")));
    _indices_stock_batches.add(new TableInfo.Index("index_stock_batches_receivedAt", false, CollectionsKt.listOf("receivedAt"), CollectionsKt.listOf("ASC")));
    _indices_stock_batches.add(new TableInfo.Index("index_stock_batches_syncId", false, CollectionsKt.listOf("syncId"), CollectionsKt.listOf("ASC")));
    final TableInfo _info_stock_batches = new TableInfo("stock_batches", _columns_stock_batches, _foreignKeys_stock_batches, _indices_stock_batches);
    final TableInfo _existing_stock_batches = TableInfo.read(connection, "stock_batches");
    if (!_info_stock_batches.equals(_existing_stock_batches)) {
      return new RoomOpenDelegate.ValidationResult(false, "stock_batches(com.dormetec.kasir.data.entity.StockBatch).\n"
              + " Expected:\n" + _info_stock_batches + "\n"
              + " Found:\n" + _existing_stock_batches);
    }
    // sales is checked before sale_items and kas_mutations, the tables whose foreign keys point at
    // it, in the same order createAllTables uses.
    final Map<String, TableInfo.Column> _columns_sales = new LinkedHashMap<>();
    _columns_sales.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columns_sales.put("invoiceNo", new TableInfo.Column("invoiceNo", "TEXT", true, 0, null, 1));
    // customerId is nullable (false) and, like kasAccountId below, has no entry in the foreign key
    // set, matching the sales CREATE statement.
    _columns_sales.put("customerId", new TableInfo.Column("customerId", "INTEGER", false, 0, null, 1));
    _columns_sales.put("subtotal", new TableInfo.Column("subtotal", "REAL", true, 0, null, 1));
    _columns_sales.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, 1));
    _columns_sales.put("total", new TableInfo.Column("total", "REAL", true, 0, null, 1));
    _columns_sales.put("totalCost", new TableInfo.Column("totalCost", "REAL", true, 0, null, 1));
    _columns_sales.put("paidAmount", new TableInfo.Column("paidAmount", "REAL", true, 0, null, 1));
    _columns_sales.put("changeAmount", new TableInfo.Column("changeAmount", "REAL", true, 0, null, 1));
    _columns_sales.put("paymentMethod", new TableInfo.Column("paymentMethod", "TEXT", true, 0, null, 1));
    _columns_sales.put("kasAccountId", new TableInfo.Column("kasAccountId", "INTEGER", false, 0, null, 1));
    _columns_sales.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
    _columns_sales.put("syncId", new TableInfo.Column("syncId", "TEXT", false, 0, null, 1));
    _columns_sales.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
    _columns_sales.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
    final Set<TableInfo.ForeignKey> _foreignKeys_sales = new LinkedHashSet<>();
    final Set<TableInfo.Index> _indices_sales = new LinkedHashSet<>();
    _indices_sales.add(new TableInfo.Index("index_sales_syncId", false, CollectionsKt.listOf("syncId"), CollectionsKt.listOf("ASC")));
    final TableInfo _info_sales = new TableInfo("sales", _columns_sales, _foreignKeys_sales, _indices_sales);
    final TableInfo _existing_sales = TableInfo.read(connection, "sales");
    if (!_info_sales.equals(_existing_sales)) {
      return new RoomOpenDelegate.ValidationResult(false, "sales(com.dormetec.kasir.data.entity.Sale).\n"
              + " Expected:\n" + _info_sales + "\n"
              + " Found:\n" + _existing_sales);
    }
    final Map<String, TableInfo.Column> _columns_sale_items = new LinkedHashMap<>();
    _columns_sale_items.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columns_sale_items.put("saleId", new TableInfo.Column("saleId", "INTEGER", true, 0, null, 1));
    _columns_sale_items.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, 1));
    _columns_sale_items.put("productName", new TableInfo.Column("productName", "TEXT", true, 0, null, 1));
    _columns_sale_items.put("qty", new TableInfo.Column("qty", "REAL", true, 0, null, 1));
    _columns_sale_items.put("sellPrice", new TableInfo.Column("sellPrice", "REAL", true, 0, null, 1));
    _columns_sale_items.put("lineTotal", new TableInfo.Column("lineTotal", "REAL", true, 0, null, 1));
    _columns_sale_items.put("lineCost", new TableInfo.Column("lineCost", "REAL", true, 0, null, 1));
    _columns_sale_items.put("syncId", new TableInfo.Column("syncId", "TEXT", false, 0, null, 1));
    _columns_sale_items.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
    final Set<TableInfo.ForeignKey> _foreignKeys_sale_items = new LinkedHashSet<>();
    _foreignKeys_sale_items.add(new TableInfo.ForeignKey("sales", "CASCADE", "NO ACTION", CollectionsKt.listOf("saleId"), CollectionsKt.listOf("id")));
    // NO ACTION for both rules mirrors ON DELETE NO ACTION in the SQL; writing CASCADE here would
    // make the expected key differ from the live one.
    _foreignKeys_sale_items.add(new TableInfo.ForeignKey("products", "NO ACTION", "NO ACTION", CollectionsKt.listOf("productId"), CollectionsKt.listOf("id")));
    final Set<TableInfo.Index> _indices_sale_items = new LinkedHashSet<>();
    _indices_sale_items.add(new TableInfo.Index("index_sale_items_saleId", false, CollectionsKt.listOf("saleId"), CollectionsKt.listOf("ASC")));
    _indices_sale_items.add(new TableInfo.Index("index_sale_items_productId", false, CollectionsKt.listOf("productId"), CollectionsKt.listOf("ASC")));
    _indices_sale_items.add(new TableInfo.Index("index_sale_items_syncId", false, CollectionsKt.listOf("syncId"), CollectionsKt.listOf("ASC")));
    final TableInfo _info_sale_items = new TableInfo("sale_items", _columns_sale_items, _foreignKeys_sale_items, _indices_sale_items);
    final TableInfo _existing_sale_items = TableInfo.read(connection, "sale_items");
    if (!_info_sale_items.equals(_existing_sale_items)) {
      return new RoomOpenDelegate.ValidationResult(false, "sale_items(com.dormetec.kasir.data.entity.SaleItem).\n"
              + " Expected:\n" + _info_sale_items + "\n"
              + " Found:\n" + _existing_sale_items);
    }
    final Map<String, TableInfo.Column> _columns_sale_item_batches = new LinkedHashMap<>();
    _columns_sale_item_batches.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columns_sale_item_batches.put("saleItemId", new TableInfo.Column("saleItemId", "INTEGER", true, 0, null, 1));
    _columns_sale_item_batches.put("stockBatchId", new TableInfo.Column("stockBatchId", "INTEGER", true, 0, null, 1));
    _columns_sale_item_batches.put("qtyTaken", new TableInfo.Column("qtyTaken", "REAL", true, 0, null, 1));
    _columns_sale_item_batches.put("costPriceAtSale", new TableInfo.Column("costPriceAtSale", "REAL", true, 0, null, 1));
    _columns_sale_item_batches.put("syncId", new TableInfo.Column("syncId", "TEXT", false, 0, null, 1));
    _columns_sale_item_batches.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
    final Set<TableInfo.ForeignKey> _foreignKeys_sale_item_batches = new LinkedHashSet<>();
    _foreignKeys_sale_item_batches.add(new TableInfo.ForeignKey("sale_items", "CASCADE", "NO ACTION", CollectionsKt.listOf("saleItemId"), CollectionsKt.listOf("id")));
    // The reference to stock_batches uses NO ACTION on delete, mirroring the SQL, and the set
    // holds two entries, one for each FOREIGN KEY clause.
    _foreignKeys_sale_item_batches.add(new TableInfo.ForeignKey("stock_batches", "NO ACTION", "NO ACTION", CollectionsKt.listOf("stockBatchId"), CollectionsKt.listOf("id")));
    final Set<TableInfo.Index> _indices_sale_item_batches = new LinkedHashSet<>();
    _indices_sale_item_batches.add(new TableInfo.Index("index_sale_item_batches_saleItemId", false, CollectionsKt.listOf("saleItemId"), CollectionsKt.listOf("ASC")));
    _indices_sale_item_batches.add(new TableInfo.Index("index_sale_item_batches_stockBatchId", false, CollectionsKt.listOf("stockBatchId"), CollectionsKt.listOf("ASC")));
    _indices_sale_item_batches.add(new TableInfo.Index("index_sale_item_batches_syncId", false, CollectionsKt.listOf("syncId"), CollectionsKt.listOf("ASC")));
    final TableInfo _info_sale_item_batches = new TableInfo("sale_item_batches", _columns_sale_item_batches, _foreignKeys_sale_item_batches, _indices_sale_item_batches);
    final TableInfo _existing_sale_item_batches = TableInfo.read(connection, "sale_item_batches");
    if (!_info_sale_item_batches.equals(_existing_sale_item_batches)) {
      return new RoomOpenDelegate.ValidationResult(false, "sale_item_batches(com.dormetec.kasir.data.entity.SaleItemBatch).\n"
              + " Expected:\n" + _info_sale_item_batches + "\n"
              + " Found:\n" + _existing_sale_item_batches);
    }
    final Map<String, TableInfo.Column> _columns_recipe_items = new LinkedHashMap<>();
    _columns_recipe_items.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columns_recipe_items.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, 1));
    _columns_recipe_items.put("ingredientProductId", new TableInfo.Column("ingredientProductId", "INTEGER", true, 0, null, 1));
    _columns_recipe_items.put("qtyPerUnit", new TableInfo.Column("qtyPerUnit", "REAL", true, 0, null, 1));
    _columns_recipe_items.put("syncId", new TableInfo.Column("syncId", "TEXT", false, 0, null, 1));
    _columns_recipe_items.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
    _columns_recipe_items.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
    final Set<TableInfo.ForeignKey> _foreignKeys_recipe_items = new LinkedHashSet<>();
    _foreignKeys_recipe_items.add(new TableInfo.ForeignKey("products", "CASCADE", "NO ACTION", CollectionsKt.listOf("productId"), CollectionsKt.listOf("id")));
    // Both keys point at products with the same rules and differ only in the local column, which
    // keeps them as two separate entries in the set.
    _foreignKeys_recipe_items.add(new TableInfo.ForeignKey("products", "CASCADE", "NO ACTION", CollectionsKt.listOf("ingredientProductId"), CollectionsKt.listOf("id")));
    final Set<TableInfo.Index> _indices_recipe_items = new LinkedHashSet<>();
    _indices_recipe_items.add(new TableInfo.Index("index_recipe_items_productId", false, CollectionsKt.listOf("productId"), CollectionsKt.listOf("ASC")));
    _indices_recipe_items.add(new TableInfo.Index("index_recipe_items_ingredientProductId", false, CollectionsKt.listOf("ingredientProductId"), CollectionsKt.listOf("ASC")));
    _indices_recipe_items.add(new TableInfo.Index("index_recipe_items_syncId", false, CollectionsKt.listOf("syncId"), CollectionsKt.listOf("ASC")));
    final TableInfo _info_recipe_items = new TableInfo("recipe_items", _columns_recipe_items, _foreignKeys_recipe_items, _indices_recipe_items);
    final TableInfo _existing_recipe_items = TableInfo.read(connection, "recipe_items");
    if (!_info_recipe_items.equals(_existing_recipe_items)) {
      return new RoomOpenDelegate.ValidationResult(false, "recipe_items(com.dormetec.kasir.data.entity.RecipeItem).\n"
              + " Expected:\n" + _info_recipe_items + "\n"
              + " Found:\n" + _existing_recipe_items);
    }
    // kas_accounts is checked before kas_mutations, whose kasAccountId foreign key refers to it.
    final Map<String, TableInfo.Column> _columns_kas_accounts = new LinkedHashMap<>();
    _columns_kas_accounts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columns_kas_accounts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
    _columns_kas_accounts.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
    _columns_kas_accounts.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
    _columns_kas_accounts.put("initialBalance", new TableInfo.Column("initialBalance", "REAL", true, 0, null, 1));
    _columns_kas_accounts.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
    _columns_kas_accounts.put("syncId", new TableInfo.Column("syncId", "TEXT", false, 0, null, 1));
    _columns_kas_accounts.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
    final Set<TableInfo.ForeignKey> _foreignKeys_kas_accounts = new LinkedHashSet<>();
    final Set<TableInfo.Index> _indices_kas_accounts = new LinkedHashSet<>();
    _indices_kas_accounts.add(new TableInfo.Index("index_kas_accounts_syncId", false, CollectionsKt.listOf("syncId"), CollectionsKt.listOf("ASC")));
    final TableInfo _info_kas_accounts = new TableInfo("kas_accounts", _columns_kas_accounts, _foreignKeys_kas_accounts, _indices_kas_accounts);
    final TableInfo _existing_kas_accounts = TableInfo.read(connection, "kas_accounts");
    if (!_info_kas_accounts.equals(_existing_kas_accounts)) {
      return new RoomOpenDelegate.ValidationResult(false, "kas_accounts(com.dormetec.kasir.data.entity.KasAccount).\n"
              + " Expected:\n" + _info_kas_accounts + "\n"
              + " Found:\n" + _existing_kas_accounts);
    }
    final Map<String, TableInfo.Column> _columns_kas_mutations = new LinkedHashMap<>();
    _columns_kas_mutations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columns_kas_mutations.put("kasAccountId", new TableInfo.Column("kasAccountId", "INTEGER", true, 0, null, 1));
    _columns_kas_mutations.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
    _columns_kas_mutations.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
    _columns_kas_mutations.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
    // Apart from syncId, saleId is the only nullable column in this table, matching `saleId`
    // INTEGER without NOT NULL in the SQL.
    _columns_kas_mutations.put("saleId", new TableInfo.Column("saleId", "INTEGER", false, 0, null, 1));
    _columns_kas_mutations.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
    _columns_kas_mutations.put("syncId", new TableInfo.Column("syncId", "TEXT", false, 0, null, 1));
    _columns_kas_mutations.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
    final Set<TableInfo.ForeignKey> _foreignKeys_kas_mutations = new LinkedHashSet<>();
    _foreignKeys_kas_mutations.add(new TableInfo.ForeignKey("kas_accounts", "CASCADE", "NO ACTION", CollectionsKt.listOf("kasAccountId"), CollectionsKt.listOf("id")));
    _foreignKeys_kas_mutations.add(new TableInfo.ForeignKey("sales", "CASCADE", "NO ACTION", CollectionsKt.listOf("saleId"), CollectionsKt.listOf("id")));
    final Set<TableInfo.Index> _indices_kas_mutations = new LinkedHashSet<>();
    _indices_kas_mutations.add(new TableInfo.Index("index_kas_mutations_kasAccountId", false, CollectionsKt.listOf("kasAccountId"), CollectionsKt.listOf("ASC")));
    _indices_kas_mutations.add(new TableInfo.Index("index_kas_mutations_saleId", false, CollectionsKt.listOf("saleId"), CollectionsKt.listOf("ASC")));
    _indices_kas_mutations.add(new TableInfo.Index("index_kas_mutations_syncId", false, CollectionsKt.listOf("syncId"), CollectionsKt.listOf("ASC")));
    final TableInfo _info_kas_mutations = new TableInfo("kas_mutations", _columns_kas_mutations, _foreignKeys_kas_mutations, _indices_kas_mutations);
    final TableInfo _existing_kas_mutations = TableInfo.read(connection, "kas_mutations");
    if (!_info_kas_mutations.equals(_existing_kas_mutations)) {
      return new RoomOpenDelegate.ValidationResult(false, "kas_mutations(com.dormetec.kasir.data.entity.KasMutation).\n"
              + " Expected:\n" + _info_kas_mutations + "\n"
              + " Found:\n" + _existing_kas_mutations);
    }
    final Map<String, TableInfo.Column> _columns_stock_opnames = new LinkedHashMap<>();
    _columns_stock_opnames.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columns_stock_opnames.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
    _columns_stock_opnames.put("applied", new TableInfo.Column("applied", "INTEGER", true, 0, null, 1));
    _columns_stock_opnames.put("appliedAt", new TableInfo.Column("appliedAt", "INTEGER", false, 0, null, 1));
    _columns_stock_opnames.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
    // stock_opnames has no foreign keys or indexes, so both sets stay empty; appliedAt is its one
    // nullable column, marked false above.
    final Set<TableInfo.ForeignKey> _foreignKeys_stock_opnames = new LinkedHashSet<>();
    final Set<TableInfo.Index> _indices_stock_opnames = new LinkedHashSet<>();
    final TableInfo _info_stock_opnames = new TableInfo("stock_opnames", _columns_stock_opnames, _foreignKeys_stock_opnames, _indices_stock_opnames);
    final TableInfo _existing_stock_opnames = TableInfo.read(connection, "stock_opnames");
    if (!_info_stock_opnames.equals(_existing_stock_opnames)) {
      return new RoomOpenDelegate.ValidationResult(false, "stock_opnames(com.dormetec.kasir.data.entity.StockOpname).\n"
              + " Expected:\n" + _info_stock_opnames + "\n"
              + " Found:\n" + _existing_stock_opnames);
    }
    final Map<String, TableInfo.Column> _columns_stock_opname_items = new LinkedHashMap<>();
    _columns_stock_opname_items.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columns_stock_opname_items.put("opnameId", new TableInfo.Column("opnameId", "INTEGER", true, 0, null, 1));
    _columns_stock_opname_items.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, 1));
    _columns_stock_opname_items.put("productName", new TableInfo.Column("productName", "TEXT", true, 0, null, 1));
    _columns_stock_opname_items.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, 1));
    _columns_stock_opname_items.put("systemQty", new TableInfo.Column("systemQty", "REAL", true, 0, null, 1));
    _columns_stock_opname_items.put("physicalQty", new TableInfo.Column("physicalQty", "REAL", true, 0, null, 1));
    final Set<TableInfo.ForeignKey> _foreignKeys_stock_opname_items = new LinkedHashSet<>();
    // Only opnameId has a foreign key; productId has none, as in the SQL, so the set holds a
    // single entry.
    _foreignKeys_stock_opname_items.add(new TableInfo.ForeignKey("stock_opnames", "CASCADE", "NO ACTION", CollectionsKt.listOf("opnameId"), CollectionsKt.listOf("id")));
    final Set<TableInfo.Index> _indices_stock_opname_items = new LinkedHashSet<>();
    _indices_stock_opname_items.add(new TableInfo.Index("index_stock_opname_items_opnameId", false, CollectionsKt.listOf("opnameId"), CollectionsKt.listOf("ASC")));
    final TableInfo _info_stock_opname_items = new TableInfo("stock_opname_items", _columns_stock_opname_items, _foreignKeys_stock_opname_items, _indices_stock_opname_items);
    final TableInfo _existing_stock_opname_items = TableInfo.read(connection, "stock_opname_items");
    if (!_info_stock_opname_items.equals(_existing_stock_opname_items)) {
      return new RoomOpenDelegate.ValidationResult(false, "stock_opname_items(com.dormetec.kasir.data.entity.StockOpnameItem).\n"
              + " Expected:\n" + _info_stock_opname_items + "\n"
              + " Found:\n" + _existing_stock_opname_items);
    }
    // Reached only when all eleven comparisons matched; a passing result carries no message, so it
    // is null.
    return new RoomOpenDelegate.ValidationResult(true, (String) null);
  }
}
