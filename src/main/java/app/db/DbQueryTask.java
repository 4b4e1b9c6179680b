/*
 * Wraps a set of one-input lookups behind the single invoke method of a Kotlin Function1. The kind
 * value, fixed at construction, selects one of fifteen branches, and key supplies that branch's
 * only input. Kind 0 treats the argument as a text line and combines it with key. Every other kind
 * treats the argument as an open SQLiteConnection: it prepares one SELECT, binds key to its
 * placeholders, maps rows into model objects and closes the statement before leaving. Lookups by
 * syncId, name or sku return one object or null, while the three LIKE searches return an ArrayList
 * that is empty when nothing matches. Any throwable raised inside invoke leaves it as the same
 * object through rethrow.
 */
package app.db;

import app.db.dao.CustomerStatsRow;
import app.fragment.FragmentUtils;
import app.model.Customer;
import app.model.KasAccount;
import app.model.KasMutation;
import app.model.Product;
import app.model.RecipeItem;
import app.model.Sale;
import app.model.SaleItem;
import app.model.SaleItemBatch;
import app.model.StockBatch;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.util.ArrayList;
import androidx.room.util.SQLiteStatementUtil;

/**
 * Instances carry only the two final fields set by the constructor. One instance can therefore be
 * invoked many times, and each call runs the same branch with the same key against whatever
 * argument is passed in.
 */
public final class DbQueryTask implements Function1 {
    /**
     * Selects the branch in invoke. 0 is the text branch, 1 to 13 each have their own query, and
     * any other value, negative ones included, runs the stock_batches lookup in the default
     * branch.
     */
    public final int kind;
    /**
     * The single input of every branch: the prefix for kind 0, a customer name for kind 1, a
     * search fragment for kinds 3, 6 and 7, an sku for kind 9, and a syncId for all remaining
     * kinds.
     */
    public final String key;

    /**
     * Parameters come key first and kind second, the reverse of the field order. Passing a wrong
     * kind value still compiles and silently runs a different branch with the same key.
     */
    public DbQueryTask(String key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    /**
     * Returns the recipe item whose syncId equals key, or null. Items marked deleted are returned
     * too, with isDeleted true. obj must be a non-null SQLiteConnection.
     */
    private final Object loadRecipeItem(Object obj) throws Exception {
        // The SQL text below is fixed and only key varies through a bound parameter. Quotes or
        // other SQL characters in key are therefore treated as plain text, never as part of the
        // statement.
        String key = this.key;
        SQLiteConnection connection = (SQLiteConnection) obj;
        // Throws before any SQL runs when the connection is null, so a null argument never reaches
        // prepare.
        Intrinsics.checkNotNullParameter(connection, "_connection");
        // LIMIT 1 stops at the first match. If several rows share the syncId, the query has no
        // ORDER BY, so which one is returned is not fixed.
        SQLiteStatement statement = connection.prepare("SELECT * FROM recipe_items WHERE syncId = ? LIMIT 1");
        try {
            // Placeholders are numbered from 1, so this binds the single ? in the WHERE clause.
            statement.bindText(1, key);
            // Column positions are looked up by name after prepare, so the reads below do not
            // depend on the column order that SELECT * produces. A missing column throws here,
            // before step, and the finally block still closes the statement.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int productIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "productId");
            int ingredientProductIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ingredientProductId");
            int qtyPerUnitIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "qtyPerUnit");
            int syncIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncId");
            int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
            int isDeletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isDeleted");
            // step returns true when it lands on a row and false when nothing matched. No column
            // may be read before this call, because until then there is no current row.
            boolean hasRow = statement.step();
            Object result = null;
            if (hasRow) {
                long id = statement.getLong(idIndex);
                long productId = statement.getLong(productIdIndex);
                long ingredientProductId = statement.getLong(ingredientProductIdIndex);
                // Read as a double, so fractional quantities per unit such as 0.25 pass through
                // unchanged.
                double qtyPerUnit = statement.getDouble(qtyPerUnitIndex);
                // syncId is the only column in this row checked with isNull, so it alone can reach
                // the model as null. The other columns are read without that check.
                String syncId = statement.isNull(syncIdIndex) ? null : statement.getText(syncIdIndex);
                long updatedAt = statement.getLong(updatedAtIndex);
                // The flag is stored as an integer and becomes true for any nonzero value, so 1
                // maps to true and 0 to false.
                boolean isDeleted = ((int) statement.getLong(isDeletedIndex)) != 0;
                result = new RecipeItem(id, productId, ingredientProductId, qtyPerUnit, syncId, updatedAt, isDeleted);
            }
            return result;
        } finally {
            // Runs on every exit path, including a throw from a column lookup or a read. Each call
            // therefore releases its prepared statement before the result or the exception leaves
            // the method.
            statement.close();
        }
    }

    /**
     * Returns the sale item whose syncId equals key, or null. obj must be a non-null
     * SQLiteConnection.
     */
    private final Object loadSaleItem(Object obj) throws Exception {
        // Follows the same steps as loadRecipeItem: check the connection, prepare, bind key,
        // resolve columns by name, step once, and close in finally.
        String key = this.key;
        SQLiteConnection connection = (SQLiteConnection) obj;
        Intrinsics.checkNotNullParameter(connection, "_connection");
        // Unlike the recipe item and sale lookups, no isDeleted column is read from sale_items, so
        // the returned SaleItem carries no deletion flag.
        SQLiteStatement statement = connection.prepare("SELECT * FROM sale_items WHERE syncId = ? LIMIT 1");
        try {
            statement.bindText(1, key);
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int saleIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "saleId");
            int productIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "productId");
            int productNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "productName");
            int qtyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "qty");
            int sellPriceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sellPrice");
            int lineTotalIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lineTotal");
            int lineCostIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lineCost");
            int syncIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncId");
            int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
            // A single step is enough, because LIMIT 1 leaves at most one row. When no sale item
            // has this syncId, result stays null.
            boolean hasRow = statement.step();
            Object result = null;
            if (hasRow) {
                long id = statement.getLong(idIndex);
                long saleId = statement.getLong(saleIdIndex);
                long productId = statement.getLong(productIdIndex);
                // productName is taken from the sale_items row itself rather than joined from
                // products. The returned name is therefore whatever text that row holds.
                String productName = statement.getText(productNameIndex);
                double qty = statement.getDouble(qtyIndex);
                double sellPrice = statement.getDouble(sellPriceIndex);
                double lineTotal = statement.getDouble(lineTotalIndex);
                double lineCost = statement.getDouble(lineCostIndex);
                String syncId = statement.isNull(syncIdIndex) ? null : statement.getText(syncIdIndex);
                long updatedAt = statement.getLong(updatedAtIndex);
                // Arguments follow the column order resolved above. The four doubles sit next to
                // each other, so swapping two of them would still compile but mix up quantity,
                // price and the line figures.
                result = new SaleItem(id, saleId, productId, productName, qty, sellPrice, lineTotal, lineCost, syncId, updatedAt);
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Returns the sale whose syncId equals key, or null. Sales marked deleted are returned too,
     * with isDeleted true. obj must be a non-null SQLiteConnection.
     */
    private final Object loadSale(Object obj) throws Exception {
        String key = this.key;
        SQLiteConnection connection = (SQLiteConnection) obj;
        Intrinsics.checkNotNullParameter(connection, "_connection");
        SQLiteStatement statement = connection.prepare("SELECT * FROM sales WHERE syncId = ? LIMIT 1");
        try {
            statement.bindText(1, key);
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int invoiceNoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "invoiceNo");
            int customerIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "customerId");
            int subtotalIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "subtotal");
            int discountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "discount");
            int totalIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "total");
            int totalCostIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "totalCost");
            int paidAmountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "paidAmount");
            int changeAmountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "changeAmount");
            int paymentMethodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "paymentMethod");
            int kasAccountIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "kasAccountId");
            int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
            int syncIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncId");
            int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
            int isDeletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isDeleted");
            // One step only. result stays null when no sale has this syncId.
            boolean hasRow = statement.step();
            Object result = null;
            if (hasRow) {
                long id = statement.getLong(idIndex);
                String invoiceNo = statement.getText(invoiceNoIndex);
                // customerId and kasAccountId may be NULL, so they are read as boxed Long values
                // and passed on as null rather than as a number.
                Long customerId = statement.isNull(customerIdIndex) ? null : Long.valueOf(statement.getLong(customerIdIndex));
                double subtotal = statement.getDouble(subtotalIndex);
                double discount = statement.getDouble(discountIndex);
                double total = statement.getDouble(totalIndex);
                double totalCost = statement.getDouble(totalCostIndex);
                double paidAmount = statement.getDouble(paidAmountIndex);
                double changeAmount = statement.getDouble(changeAmountIndex);
                String paymentMethod = statement.getText(paymentMethodIndex);
                Long kasAccountId = statement.isNull(kasAccountIdIndex) ? null : Long.valueOf(statement.getLong(kasAccountIdIndex));
                long createdAt = statement.getLong(createdAtIndex);
                String syncId = statement.isNull(syncIdIndex) ? null : statement.getText(syncIdIndex);
                long updatedAt = statement.getLong(updatedAtIndex);
                boolean isDeleted = ((int) statement.getLong(isDeletedIndex)) != 0;
                // All fifteen values go to the constructor exactly as read. Nothing here checks
                // that total, subtotal, discount, paidAmount and changeAmount agree with one
                // another.
                result = new Sale(id, invoiceNo, customerId, subtotal, discount, total, totalCost, paidAmount, changeAmount, paymentMethod, kasAccountId, createdAt, syncId, updatedAt, isDeleted);
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Returns the sale item batch whose syncId equals key, or null. obj must be a non-null
     * SQLiteConnection.
     */
    private final Object loadSaleItemBatch(Object obj) throws Exception {
        String key = this.key;
        SQLiteConnection connection = (SQLiteConnection) obj;
        Intrinsics.checkNotNullParameter(connection, "_connection");
        // Batch rows are found by syncId alone. saleItemId and stockBatchId are read as plain
        // longs, with no isNull check.
        SQLiteStatement statement = connection.prepare("SELECT * FROM sale_item_batches WHERE syncId = ? LIMIT 1");
        try {
            statement.bindText(1, key);
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int saleItemIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "saleItemId");
            int stockBatchIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stockBatchId");
            int qtyTakenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "qtyTaken");
            int costPriceAtSaleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "costPriceAtSale");
            int syncIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncId");
            int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
            boolean hasRow = statement.step();
            Object result = null;
            if (hasRow) {
                long id = statement.getLong(idIndex);
                long saleItemId = statement.getLong(saleItemIdIndex);
                long stockBatchId = statement.getLong(stockBatchIdIndex);
                double qtyTaken = statement.getDouble(qtyTakenIndex);
                // The cost price is taken from this batch row itself, not from the stock_batches
                // table, so it is the value stored when the row was written.
                double costPriceAtSale = statement.getDouble(costPriceAtSaleIndex);
                String syncId = statement.isNull(syncIdIndex) ? null : statement.getText(syncIdIndex);
                long updatedAt = statement.getLong(updatedAtIndex);
                result = new SaleItemBatch(id, saleItemId, stockBatchId, qtyTaken, costPriceAtSale, syncId, updatedAt);
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Entry point of the Function1 contract. The argument arrives as an untyped Object, and the
     * branch chosen by kind casts it to what it needs. It returns a String, a model object, null
     * or an ArrayList, and closes any statement it opened before returning.
     */
    @Override
    public final Object invoke(Object obj) {
        // The try spans every branch. Checked exceptions declared by the helper methods, which
        // invoke itself cannot declare, therefore leave through rethrow as the same object.
        try {
            // kind picks the operation and fixes the type obj must have: a String for kind 0, and
            // a SQLiteConnection for every other kind. A wrong type throws ClassCastException, which
            // passes through the catch below unchanged.
            switch (this.kind) {
                case 0: {
                    // The cast comes before the null check. A non-String throws
                    // ClassCastException, and a null String reaches checkNotNullParameter, which
                    // throws.
                    String line = (String) obj;
                    Intrinsics.checkNotNullParameter(line, "it");
                    // isBlank is true both for an empty line and for a line made only of
                    // whitespace, so both take the length comparison below instead of the join.
                    boolean blank = StringsKt.isBlank(line);
                    String prefix = this.key;
                    // Non-blank lines get the prefix; blank lines shorter than the prefix are replaced by it
                    if (!blank) {
                        // The return value is whatever FragmentUtils.joinStrings gives for the
                        // prefix and the line, passed in that order.
                        return FragmentUtils.joinStrings(prefix, line);
                    }
                    // Example with prefix "ab": the blank line of three spaces has length 3, which
                    // is not below 2, so it comes back unchanged. A single space has length 1 and
                    // is replaced by "ab".
                    return line.length() < prefix.length() ? prefix : line;
                }
                case 1: {
                    String key = this.key;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Only customers with isDeleted = 0 are searched, and COLLATE NOCASE makes the
                    // comparison ignore ASCII letter case, so a key of "ABC" matches a stored
                    // "abc". If several customers match, which one LIMIT 1 returns is not fixed,
                    // since there is no ORDER BY.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM customers WHERE isDeleted = 0 AND name = ? COLLATE NOCASE LIMIT 1");
                    try {
                        statement.bindText(1, key);
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int phoneIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "phone");
                        int addressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "address");
                        int noteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note");
                        int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
                        int syncIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncId");
                        int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
                        int isDeletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isDeleted");
                        // LIMIT 1 leaves at most one row, so a single step decides the outcome.
                        // result stays null when no active customer has the name.
                        boolean hasRow = statement.step();
                        Object result = null;
                        if (hasRow) {
                            long id = statement.getLong(idIndex);
                            String name = statement.getText(nameIndex);
                            String phone = statement.getText(phoneIndex);
                            String address = statement.getText(addressIndex);
                            String note = statement.getText(noteIndex);
                            long createdAt = statement.getLong(createdAtIndex);
                            String syncId = statement.isNull(syncIdIndex) ? null : statement.getText(syncIdIndex);
                            long updatedAt = statement.getLong(updatedAtIndex);
                            // Always false for a row from this query, because the WHERE clause
                            // admits only isDeleted = 0. The column is still read, so Customer is
                            // built the same way as in kind 2.
                            boolean isDeleted = ((int) statement.getLong(isDeletedIndex)) != 0;
                            result = new Customer(id, name, phone, address, note, createdAt, syncId, updatedAt, isDeleted);
                        }
                        return result;
                    } finally {
                        statement.close();
                    }
                }
                case 2: {
                    String key = this.key;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Matches on syncId alone. Unlike kind 1, a soft-deleted customer is still
                    // returned, with isDeleted true.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM customers WHERE syncId = ? LIMIT 1");
                    try {
                        statement.bindText(1, key);
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int phoneIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "phone");
                        int addressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "address");
                        int noteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note");
                        int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
                        int syncIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncId");
                        int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
                        int isDeletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isDeleted");
                        boolean hasRow = statement.step();
                        Object result = null;
                        if (hasRow) {
                            long id = statement.getLong(idIndex);
                            String name = statement.getText(nameIndex);
                            String phone = statement.getText(phoneIndex);
                            String address = statement.getText(addressIndex);
                            String note = statement.getText(noteIndex);
                            long createdAt = statement.getLong(createdAtIndex);
                            String syncId = statement.isNull(syncIdIndex) ? null : statement.getText(syncIdIndex);
                            long updatedAt = statement.getLong(updatedAtIndex);
                            boolean isDeleted = ((int) statement.getLong(isDeletedIndex)) != 0;
                            result = new Customer(id, name, phone, address, note, createdAt, syncId, updatedAt, isDeleted);
                        }
                        return result;
                    } finally {
                        statement.close();
                    }
                }
                case 3: {
                    String key = this.key;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // The LEFT JOIN keeps customers who have no sales. The test s.isDeleted = 0
                    // sits in ON rather than in WHERE, so a customer whose only sales are deleted
                    // still appears, with zero. COUNT(s.id) counts only joined sales, and COALESCE
                    // turns the NULL SUM of no sales into 0. Example: sales of 10 and 15 plus a
                    // deleted one of 5 give transactionCount 2 and totalSpent 25.
                    SQLiteStatement statement = connection.prepare("\n        SELECT c.*, COUNT(s.id) as transactionCount, COALESCE(SUM(s.total), 0) as totalSpent\n        FROM customers c\n        LEFT JOIN sales s ON s.customerId = c.id AND s.isDeleted = 0\n        WHERE c.isDeleted = 0 AND (c.name LIKE '%' || ? || '%' OR c.phone LIKE '%' || ? || '%')\n        GROUP BY c.id\n        ORDER BY c.name ASC\n        ");
                    try {
                        // The same key fills both placeholders, the name pattern and the phone
                        // pattern, so a customer matches when either field contains it. Any % or _
                        // in key acts as a LIKE wildcard, because the pattern has no ESCAPE
                        // clause.
                        statement.bindText(1, key);
                        statement.bindText(2, key);
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int phoneIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "phone");
                        int addressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "address");
                        int noteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note");
                        int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
                        int syncIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncId");
                        int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
                        int isDeletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isDeleted");
                        // transactionCount and totalSpent are aliases computed by the query, not
                        // customer columns. Their positions still come from the same by-name
                        // lookup as the table columns.
                        int transactionCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transactionCount");
                        int totalSpentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "totalSpent");
                        // A raw ArrayList that ends up holding only CustomerStatsRow objects.
                        // Callers receive it typed just as Object through invoke.
                        ArrayList rows = new ArrayList();
                        // The loop relies on step moving to the next row on each call and
                        // returning false after the last one. Every column read in the body refers
                        // to the row that call landed on, so no column may be read before it.
                        while (statement.step()) {
                            // The aggregates are read first, but from the same current row as the
                            // customer fields. The order of reads inside the body therefore does
                            // not change what is built.
                            int transactionCount = (int) statement.getLong(transactionCountIndex);
                            double totalSpent = statement.getDouble(totalSpentIndex);
                            long id = statement.getLong(idIndex);
                            String name = statement.getText(nameIndex);
                            String phone = statement.getText(phoneIndex);
                            String address = statement.getText(addressIndex);
                            String note = statement.getText(noteIndex);
                            long createdAt = statement.getLong(createdAtIndex);
                            String syncId = statement.isNull(syncIdIndex) ? null : statement.getText(syncIdIndex);
                            long updatedAt = statement.getLong(updatedAtIndex);
                            boolean isDeleted = ((int) statement.getLong(isDeletedIndex)) != 0;
                            // Each row pairs one customer with its two aggregates. Rows arrive
                            // sorted by ORDER BY c.name ASC, and appending keeps that order in the
                            // list.
                            rows.add(new CustomerStatsRow(new Customer(id, name, phone, address, note, createdAt, syncId, updatedAt, isDeleted), transactionCount, totalSpent));
                        }
                        // Returns an empty list, never null, when no customer matches.
                        return rows;
                    } finally {
                        statement.close();
                    }
                }
                case 4: {
                    String key = this.key;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Looks up an account by syncId with no filter on isActive, so an inactive
                    // account is returned too, with isActive false.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM kas_accounts WHERE syncId = ? LIMIT 1");
                    try {
                        statement.bindText(1, key);
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                        int isActiveIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isActive");
                        int initialBalanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "initialBalance");
                        int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
                        int syncIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncId");
                        int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
                        // LIMIT 1 means one step decides the result. It stays null when no account
                        // has this syncId.
                        boolean hasRow = statement.step();
                        Object result = null;
                        if (hasRow) {
                            long id = statement.getLong(idIndex);
                            String name = statement.getText(nameIndex);
                            String type = statement.getText(typeIndex);
                            boolean isActive = ((int) statement.getLong(isActiveIndex)) != 0;
                            double initialBalance = statement.getDouble(initialBalanceIndex);
                            long createdAt = statement.getLong(createdAtIndex);
                            String syncId = statement.isNull(syncIdIndex) ? null : statement.getText(syncIdIndex);
                            // updatedAt is read inline as the last constructor argument. The
                            // statement is still open at that point, because finally runs only
                            // after the return value is computed.
                            result = new KasAccount(id, name, type, isActive, initialBalance, createdAt, syncId, statement.getLong(updatedAtIndex));
                        }
                        return result;
                    } finally {
                        statement.close();
                    }
                }
                case 5: {
                    String key = this.key;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Matches on syncId only. The mutation's own kasAccountId is read from the row
                    // but plays no part in the lookup.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM kas_mutations WHERE syncId = ? LIMIT 1");
                    try {
                        statement.bindText(1, key);
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int kasAccountIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "kasAccountId");
                        int amountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "amount");
                        int noteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note");
                        int sourceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source");
                        int saleIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "saleId");
                        int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
                        int syncIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncId");
                        int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
                        boolean hasRow = statement.step();
                        Object result = null;
                        if (hasRow) {
                            long id = statement.getLong(idIndex);
                            long kasAccountId = statement.getLong(kasAccountIdIndex);
                            double amount = statement.getDouble(amountIndex);
                            String note = statement.getText(noteIndex);
                            String source = statement.getText(sourceIndex);
                            // saleId may be NULL, and in that case it is passed as a null Long
                            // rather than as a number.
                            Long saleId = statement.isNull(saleIdIndex) ? null : Long.valueOf(statement.getLong(saleIdIndex));
                            long createdAt = statement.getLong(createdAtIndex);
                            String syncId = statement.isNull(syncIdIndex) ? null : statement.getText(syncIdIndex);
                            // amount is passed exactly as stored. This lookup neither checks its
                            // sign nor relates it to any account balance.
                            result = new KasMutation(id, kasAccountId, amount, note, source, saleId, createdAt, syncId, statement.getLong(updatedAtIndex));
                        }
                        return result;
                    } finally {
                        statement.close();
                    }
                }
                case 6: {
                    String key = this.key;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Searches name and sku with the same fragment and no filter on isActive or
                    // isComposite, so inactive and composite products are included. With no ORDER
                    // BY, the order of the list is whatever SQLite produces.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM products WHERE name LIKE '%' || ? || '%' OR sku LIKE '%' || ? || '%'");
                    try {
                        statement.bindText(1, key);
                        statement.bindText(2, key);
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int skuIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sku");
                        int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int unitIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "unit");
                        int sellPriceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sellPrice");
                        int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                        int stockQtyCacheIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stockQtyCache");
                        int isActiveIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isActive");
                        int isCompositeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isComposite");
                        int imagePathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imagePath");
                        int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
                        int syncIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncId");
                        int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
                        // Gets one Product per matching row, and stays empty when nothing matches.
                        ArrayList products = new ArrayList();
                        // Unlike the single-row lookups, this loop steps until the result is
                        // exhausted rather than stopping after the first row.
                        while (statement.step()) {
                            long id = statement.getLong(idIndex);
                            String sku = statement.getText(skuIndex);
                            String name = statement.getText(nameIndex);
                            String unit = statement.getText(unitIndex);
                            double sellPrice = statement.getDouble(sellPriceIndex);
                            String category = statement.getText(categoryIndex);
                            double stockQtyCache = statement.getDouble(stockQtyCacheIndex);
                            boolean isActive = ((int) statement.getLong(isActiveIndex)) != 0;
                            boolean isComposite = ((int) statement.getLong(isCompositeIndex)) != 0;
                            // imagePath and syncId are the only product columns checked with
                            // isNull here, so they are the only fields that can reach Product as
                            // null.
                            String imagePath = statement.isNull(imagePathIndex) ? null : statement.getText(imagePathIndex);
                            long createdAt = statement.getLong(createdAtIndex);
                            String syncId = statement.isNull(syncIdIndex) ? null : statement.getText(syncIdIndex);
                            products.add(new Product(id, sku, name, unit, sellPrice, category, stockQtyCache, isActive, isComposite, imagePath, createdAt, syncId, statement.getLong(updatedAtIndex)));
                        }
                        return products;
                    } finally {
                        statement.close();
                    }
                }
                case 7: {
                    String key = this.key;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // The parentheses matter. AND binds tighter than OR, so without them a
                    // composite product whose sku matched would slip past the isComposite = 0
                    // filter.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM products WHERE isComposite = 0 AND (name LIKE '%' || ? || '%' OR sku LIKE '%' || ? || '%')");
                    try {
                        statement.bindText(1, key);
                        statement.bindText(2, key);
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int skuIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sku");
                        int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int unitIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "unit");
                        int sellPriceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sellPrice");
                        int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                        int stockQtyCacheIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stockQtyCache");
                        int isActiveIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isActive");
                        int isCompositeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isComposite");
                        int imagePathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imagePath");
                        int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
                        int syncIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncId");
                        int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
                        ArrayList products = new ArrayList();
                        while (statement.step()) {
                            long id = statement.getLong(idIndex);
                            String sku = statement.getText(skuIndex);
                            String name = statement.getText(nameIndex);
                            String unit = statement.getText(unitIndex);
                            double sellPrice = statement.getDouble(sellPriceIndex);
                            String category = statement.getText(categoryIndex);
                            double stockQtyCache = statement.getDouble(stockQtyCacheIndex);
                            boolean isActive = ((int) statement.getLong(isActiveIndex)) != 0;
                            // Always false for rows of this query, since the WHERE clause keeps
                            // only isComposite = 0.
                            boolean isComposite = ((int) statement.getLong(isCompositeIndex)) != 0;
                            String imagePath = statement.isNull(imagePathIndex) ? null : statement.getText(imagePathIndex);
                            long createdAt = statement.getLong(createdAtIndex);
                            String syncId = statement.isNull(syncIdIndex) ? null : statement.getText(syncIdIndex);
                            products.add(new Product(id, sku, name, unit, sellPrice, category, stockQtyCache, isActive, isComposite, imagePath, createdAt, syncId, statement.getLong(updatedAtIndex)));
                        }
                        return products;
                    } finally {
                        statement.close();
                    }
                }
                case 8: {
                    String key = this.key;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Returns the product with this syncId whether it is active or not. Kind 9, by
                    // contrast, requires isActive = 1.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM products WHERE syncId = ? LIMIT 1");
                    try {
                        statement.bindText(1, key);
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int skuIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sku");
                        int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int unitIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "unit");
                        int sellPriceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sellPrice");
                        int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                        int stockQtyCacheIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stockQtyCache");
                        int isActiveIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isActive");
                        int isCompositeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isComposite");
                        int imagePathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imagePath");
                        int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
                        int syncIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncId");
                        int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
                        // result stays null when no product has this syncId.
                        boolean hasRow = statement.step();
                        Object result = null;
                        if (hasRow) {
                            long id = statement.getLong(idIndex);
                            String sku = statement.getText(skuIndex);
                            String name = statement.getText(nameIndex);
                            String unit = statement.getText(unitIndex);
                            double sellPrice = statement.getDouble(sellPriceIndex);
                            String category = statement.getText(categoryIndex);
                            double stockQtyCache = statement.getDouble(stockQtyCacheIndex);
                            boolean isActive = ((int) statement.getLong(isActiveIndex)) != 0;
                            boolean isComposite = ((int) statement.getLong(isCompositeIndex)) != 0;
                            String imagePath = statement.isNull(imagePathIndex) ? null : statement.getText(imagePathIndex);
                            long createdAt = statement.getLong(createdAtIndex);
                            String syncId = statement.isNull(syncIdIndex) ? null : statement.getText(syncIdIndex);
                            result = new Product(id, sku, name, unit, sellPrice, category, stockQtyCache, isActive, isComposite, imagePath, createdAt, syncId, statement.getLong(updatedAtIndex));
                        }
                        return result;
                    } finally {
                        statement.close();
                    }
                }
                case 9: {
                    String key = this.key;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Exact sku match restricted to active products. An inactive product with the
                    // same sku yields null here, not that product.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM products WHERE isActive = 1 AND sku = ? LIMIT 1");
                    try {
                        statement.bindText(1, key);
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int skuIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sku");
                        int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int unitIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "unit");
                        int sellPriceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sellPrice");
                        int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                        int stockQtyCacheIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stockQtyCache");
                        int isActiveIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isActive");
                        int isCompositeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isComposite");
                        int imagePathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imagePath");
                        int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
                        int syncIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncId");
                        int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
                        boolean hasRow = statement.step();
                        Object result = null;
                        if (hasRow) {
                            long id = statement.getLong(idIndex);
                            String sku = statement.getText(skuIndex);
                            String name = statement.getText(nameIndex);
                            String unit = statement.getText(unitIndex);
                            double sellPrice = statement.getDouble(sellPriceIndex);
                            String category = statement.getText(categoryIndex);
                            double stockQtyCache = statement.getDouble(stockQtyCacheIndex);
                            // Always true for a row returned here, because of isActive = 1 in the
                            // WHERE clause.
                            boolean isActive = ((int) statement.getLong(isActiveIndex)) != 0;
                            boolean isComposite = ((int) statement.getLong(isCompositeIndex)) != 0;
                            String imagePath = statement.isNull(imagePathIndex) ? null : statement.getText(imagePathIndex);
                            long createdAt = statement.getLong(createdAtIndex);
                            String syncId = statement.isNull(syncIdIndex) ? null : statement.getText(syncIdIndex);
                            result = new Product(id, sku, name, unit, sellPrice, category, stockQtyCache, isActive, isComposite, imagePath, createdAt, syncId, statement.getLong(updatedAtIndex));
                        }
                        return result;
                    } finally {
                        statement.close();
                    }
                }
                // Kinds 10 to 13 call helpers that declare throws Exception. Anything they throw
                // is caught below and passed on through rethrow as the same object.
                case 10:
                    return loadRecipeItem(obj);
                case 11:
                    return loadSaleItem(obj);
                case 12:
                    return loadSale(obj);
                case 13:
                    return loadSaleItemBatch(obj);
                // Reached by every kind outside 0 to 13, negative values included. An unexpected
                // kind therefore runs this stock batch lookup instead of failing.
                default: {
                    String key = this.key;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Matches on syncId only, with no filter on qtyRemaining, so a batch with
                    // nothing left is still returned.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM stock_batches WHERE syncId = ? LIMIT 1");
                    try {
                        statement.bindText(1, key);
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int productIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "productId");
                        int qtyInIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "qtyIn");
                        int qtyRemainingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "qtyRemaining");
                        int costPriceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "costPrice");
                        int supplierIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "supplier");
                        int receivedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "receivedAt");
                        int syncIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncId");
                        int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
                        // One step, with result left null when no batch has this syncId.
                        boolean hasRow = statement.step();
                        Object result = null;
                        if (hasRow) {
                            long id = statement.getLong(idIndex);
                            long productId = statement.getLong(productIdIndex);
                            double qtyIn = statement.getDouble(qtyInIndex);
                            double qtyRemaining = statement.getDouble(qtyRemainingIndex);
                            double costPrice = statement.getDouble(costPriceIndex);
                            // supplier is read without an isNull check, unlike syncId.
                            String supplier = statement.getText(supplierIndex);
                            long receivedAt = statement.getLong(receivedAtIndex);
                            String syncId = statement.isNull(syncIdIndex) ? null : statement.getText(syncIdIndex);
                            // qtyIn and qtyRemaining are passed as stored. This lookup does not
                            // compare or recompute them.
                            result = new StockBatch(id, productId, qtyIn, qtyRemaining, costPrice, supplier, receivedAt, syncId, statement.getLong(updatedAtIndex));
                        }
                        return result;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns. Putting throw before its call lets invoke end this path
            // without a return value, while the original throwable, checked or unchecked, is what
            // actually propagates.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it inspects nothing at runtime. Because invoke
        // declares no checked exceptions, T is inferred as RuntimeException there and no throws
        // clause is needed, yet the exact object passed in is the one thrown.
        throw (T) thrown;
    }
}
