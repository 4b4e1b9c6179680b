/*
 * Each public constant is a Step that holds its SQL and runs it in order when Room calls migrate.
 * Room chains the steps whose version ranges lead from the installed version to the current one,
 * so an install at version 5 runs only THIRD, FOURTH and FIFTH. After migrating, Room checks the
 * tables against the schema it expects, so each statement's columns, types, nullability and index
 * names must match the entities exactly.
 */
package schema;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/**
 * The five steps that bring kasir.db from version 3 to version 8. No older schema is kept;
 * these steps assume version 3 held products, customers, stock_batches, sales,
 * sale_items, sale_item_batches and recipe_items as they are now, less the columns and tables
 * the steps add: soft deletes of customers (4) and recipe items (5), the kas tables (6), the
 * sale's kas account (7) and stock opnames (8).
 */
public final class Migrations {
    /**
     * SQLite only allows adding a NOT NULL column when it has a default; with DEFAULT 0, existing
     * customers start out not deleted.
     */
    public static final Migration FIRST = new Step(3, 4,
            "ALTER TABLE `customers` ADD COLUMN `isDeleted` INTEGER NOT NULL DEFAULT 0");

    public static final Migration SECOND = new Step(4, 5,
            "ALTER TABLE `recipe_items` ADD COLUMN `isDeleted` INTEGER NOT NULL DEFAULT 0");

    /**
     * The kas tables are created before their indexes. The schema declares that deleting a kas
     * account or a sale cascades to its mutations, and saleId may be null.
     */
    public static final Migration THIRD = new Step(5, 6,
            "CREATE TABLE IF NOT EXISTS `kas_accounts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `initialBalance` REAL NOT NULL, `createdAt` INTEGER NOT NULL, `syncId` TEXT, `updatedAt` INTEGER NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `index_kas_accounts_syncId` ON `kas_accounts` (`syncId`)",
            "CREATE TABLE IF NOT EXISTS `kas_mutations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `kasAccountId` INTEGER NOT NULL, `amount` REAL NOT NULL, `note` TEXT NOT NULL, `source` TEXT NOT NULL, `saleId` INTEGER, `createdAt` INTEGER NOT NULL, `syncId` TEXT, `updatedAt` INTEGER NOT NULL, FOREIGN KEY(`kasAccountId`) REFERENCES `kas_accounts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`saleId`) REFERENCES `sales`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_kas_mutations_kasAccountId` ON `kas_mutations` (`kasAccountId`)",
            "CREATE INDEX IF NOT EXISTS `index_kas_mutations_saleId` ON `kas_mutations` (`saleId`)",
            "CREATE INDEX IF NOT EXISTS `index_kas_mutations_syncId` ON `kas_mutations` (`syncId`)");

    /**
     * Nullable with no default, so existing sales get NULL here.
     */
    public static final Migration FOURTH = new Step(6, 7,
            "ALTER TABLE `sales` ADD COLUMN `kasAccountId` INTEGER");

    /**
     * Creating stock_opnames first lets the items table declare its foreign key to it.
     */
    public static final Migration FIFTH = new Step(7, 8,
            "CREATE TABLE IF NOT EXISTS `stock_opnames` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `note` TEXT NOT NULL, `applied` INTEGER NOT NULL, `appliedAt` INTEGER, `createdAt` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `stock_opname_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `opnameId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `productName` TEXT NOT NULL, `unit` TEXT NOT NULL, `systemQty` REAL NOT NULL, `physicalQty` REAL NOT NULL, FOREIGN KEY(`opnameId`) REFERENCES `stock_opnames`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_stock_opname_items_opnameId` ON `stock_opname_items` (`opnameId`)");

    /**
     * Holds only constants, so no instances are made.
     */
    private Migrations() {
    }

    private static final class Step extends Migration {
        private final String[] statements;

        /**
         * The varargs let a step carry one statement or several.
         */
        Step(int startVersion, int endVersion, String... statements) {
            super(startVersion, endVersion);
            this.statements = statements;
        }

        @Override
        public void migrate(SQLiteConnection connection) {
            // Statements run in the order given, so a table exists before its index. If one fails,
            // the exception leaves the remaining statements unrun.
            for (String statement : statements) {
                SQLite.execSQL(connection, statement);
            }
        }
    }
}
