/*
 * Turns a numeric operation code and one long value into either a single SQLite read or write, or
 * a test on a cart line, behind the one-argument function interface. The constructor fixes both
 * values, and invoke switches on the code. Every database branch casts its input to an
 * SQLiteConnection, prepares one statement, binds the stored long as its only parameter and steps
 * through the rows, building model objects. It closes the statement in a finally block and returns
 * a list, one object or null, a boxed number, or Unit. Nothing changes after construction, so one
 * instance gives the same kind of answer each time it is invoked. Any Throwable raised inside
 * invoke leaves it unchanged through sneakyThrow.
 */
package app.pos.cart;

import app.db.dao.BatchConsumptionRow;
import app.model.Customer;
import app.model.KasAccount;
import app.model.KasMutation;
import app.model.Product;
import app.model.RecipeItem;
import app.model.Sale;
import app.model.SaleItem;
import app.model.SaleItemBatch;
import app.model.StockBatch;
import app.model.StockOpname;
import app.model.StockOpnameItem;
import app.stock.CartLine;
import com.dormetec.kasir.ui.pos.PosActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * The raw Function1 interface makes invoke take and return Object, so the caller has to know the
 * code it chose. Codes other than 0 need an SQLiteConnection as input, and code 0 needs a
 * CartLine. The caller casts the result to what that branch produces: a List, a model object or
 * null, an Integer, a Double, Unit or a Boolean.
 */
public final class SyncQuery implements Function1 {
    /**
     * Selects the branch in invoke. 0 is the cart-line test and 1 to 26 each name one statement.
     * Any other value, negative ones included, falls to the default branch and lists stock opname
     * items.
     */
    public final int queryId;
    /**
     * The single value every branch uses. It may be a row id, a foreign key such as a product,
     * account, sale, sale item, stock batch or opname id, or an updatedAt cutoff. For code 0 it is
     * the product id to match. Each statement binds it at parameter index 1, its first and only
     * placeholder.
     */
    public final long argument;

    /**
     * The long argument comes first and the int code second, the reverse of the field order. A
     * call with two int literals in swapped order still compiles, because the first widens to
     * long. The pair must therefore be checked by eye: new SyncQuery(42, 9) reads product 42 with
     * code 9, while new SyncQuery(9, 42) runs the default opname listing for opname 9.
     */
    public SyncQuery(long argument, int queryId) {
        this.queryId = queryId;
        this.argument = argument;
    }

    /**
     * Code 1. Returns every customer whose updatedAt is strictly greater than argument, as a List
     * of Customer, in whatever order SQLite yields, since there is no ORDER BY. With argument
     * 1000, a row stamped 1000 is left out and one stamped 1001 is included. Rows sharing the
     * cutoff value are therefore not returned again. isDeleted is not filtered, so soft-deleted
     * customers appear alongside live ones.
     */
    private final Object queryCustomersUpdatedAfter(Object connection) throws Exception {
        long updatedAfter = this.argument;
        // A wrong input type fails here with ClassCastException, which the catch in invoke
        // rethrows. A null passes the cast and is caught by the check on the next line.
        SQLiteConnection _connection = (SQLiteConnection)connection;
        // Throws before any statement is prepared if the connection is null, naming the parameter
        // in the message.
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Everything after prepare sits inside a try whose finally closes the statement. This
        // holds whether rows are read fully, a column lookup throws or a read fails part way.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM customers WHERE updatedAt > ?");
        try {
            // Placeholder indices start at 1, so index 1 is the single question mark. Binding must
            // happen before the first step, because that step runs the query with the bound
            // cutoff.
            _stmt.bindLong(1, updatedAfter);
            // Columns are looked up by name because the query uses SELECT *, so the mapping keeps
            // working if the table's column order changes. If a named column is absent,
            // getColumnIndexOrThrow throws before any row is read. The resulting indices are
            // reused for every row in the loop.
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            int _columnIndexOfPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone");
            int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
            int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
            int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
            // A fresh list for each call, so two invocations never share or append to the same
            // result.
            List<Customer> _result = new ArrayList<>();
            // Each step advances one row and returns false once rows run out. No match gives an
            // empty list, never null.
            while (_stmt.step()) {
                Customer _item;
                long id = _stmt.getLong(_columnIndexOfId);
                String name;
                name = _stmt.getText(_columnIndexOfName);
                String phone;
                phone = _stmt.getText(_columnIndexOfPhone);
                String address;
                address = _stmt.getText(_columnIndexOfAddress);
                String note;
                note = _stmt.getText(_columnIndexOfNote);
                long createdAt = _stmt.getLong(_columnIndexOfCreatedAt);
                String syncId;
                // syncId is the only column here tested with isNull, so a SQL NULL becomes a Java
                // null rather than going through getText. name, phone, address and note are read
                // directly.
                if (_stmt.isNull(_columnIndexOfSyncId)) {
                    syncId = null;
                } else {
                    syncId = _stmt.getText(_columnIndexOfSyncId);
                }
                long updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                boolean isDeleted;
                // The flag lives in an integer column: 0 gives false and any nonzero value gives
                // true, not only 1.
                isDeleted = (int)_stmt.getLong(_columnIndexOfIsDeleted) != 0;
                // Constructor arguments follow the order of the column reads above, nine values in
                // all. Adding a column to Customer means adding both a lookup and a read here.
                _item = new Customer(id, name, phone, address, note, createdAt, syncId, updatedAt, isDeleted);
                _result.add(_item);
            }
            // The list is returned as built, with the rows already read out into Customer objects,
            // so it stays usable after the statement is closed below.
            List<Customer> _result_local;
            _result_local = _result;
            return _result_local;
        }
        finally {
            // Releases the prepared statement on every path, including when a read throws in the
            // middle of the loop.
            _stmt.close();
        }
    }

    /**
     * Code 2. Returns the customer whose id equals argument, or null when no row matches. LIMIT 1
     * caps the query at one row, and the code steps only once in any case.
     */
    private final Object queryCustomerById(Object connection) throws Exception {
        long id = this.argument;
        SQLiteConnection _connection = (SQLiteConnection)connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Unlike the other single-row lookups in this class, this query carries LIMIT 1; the rest
        // rely on reading just the first row.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM customers WHERE id = ? LIMIT 1");
        try {
            Customer _result_local;
            _stmt.bindLong(1, id);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            int _columnIndexOfPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone");
            int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
            int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
            int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
            // Null stays as the result unless the one step below finds a row, so a missing id
            // gives null rather than an exception.
            _result_local = null;
            // An if rather than a while: at most one Customer is built, from the first row
            // returned.
            if (_stmt.step()) {
                // id2 is read back from the row instead of reusing the bound id; for any matching
                // row the two values are equal.
                long id2 = _stmt.getLong(_columnIndexOfId);
                String name;
                name = _stmt.getText(_columnIndexOfName);
                String phone;
                phone = _stmt.getText(_columnIndexOfPhone);
                String address;
                address = _stmt.getText(_columnIndexOfAddress);
                String note;
                note = _stmt.getText(_columnIndexOfNote);
                long createdAt = _stmt.getLong(_columnIndexOfCreatedAt);
                String syncId;
                if (_stmt.isNull(_columnIndexOfSyncId)) {
                    syncId = null;
                } else {
                    syncId = _stmt.getText(_columnIndexOfSyncId);
                }
                long updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                boolean isDeleted;
                isDeleted = (int)_stmt.getLong(_columnIndexOfIsDeleted) != 0;
                _result_local = new Customer(id2, name, phone, address, note, createdAt, syncId, updatedAt, isDeleted);
            }
            // May be null, so callers must check the cast result before use.
            return _result_local;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Code 3. Counts the kas_mutations rows whose kasAccountId equals argument and returns the
     * count as an Integer. An account with no mutations gives 0.
     */
    private final Object queryKasMutationCount(Object connection) throws Exception {
        long kasAccountId = this.argument;
        SQLiteConnection _connection = (SQLiteConnection)connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Column 0 of this statement is the COUNT(*) value, so no name lookup is needed.
        SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*) FROM kas_mutations WHERE kasAccountId = ?");
        try {
            _stmt.bindLong(1, kasAccountId);
            int _result;
            // An aggregate without GROUP BY yields exactly one row, so the 0 fallback covers only
            // a step that reports no row. The long is narrowed to int, which is exact for counts
            // up to 2,147,483,647.
            _result = _stmt.step() ? (int)_stmt.getLong(0) : 0;
            // Autoboxing turns the int into an Integer to fit the Object return type; callers cast
            // it back to Integer.
            return _result;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Code 4. Returns every kas account whose updatedAt is strictly greater than argument, with no
     * ordering and no filter on isActive. A cutoff of 0 returns all rows whose updatedAt is
     * positive.
     */
    private final Object queryKasAccountsUpdatedAfter(Object connection) throws Exception {
        long updatedAfter = this.argument;
        SQLiteConnection _connection = (SQLiteConnection)connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // SELECT * again, so the eight columns below are found by name.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM kas_accounts WHERE updatedAt > ?");
        try {
            _stmt.bindLong(1, updatedAfter);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isActive");
            int _columnIndexOfInitialBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "initialBalance");
            int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            List<KasAccount> _result = new ArrayList<>();
            while (_stmt.step()) {
                KasAccount _item;
                long id = _stmt.getLong(_columnIndexOfId);
                String name;
                name = _stmt.getText(_columnIndexOfName);
                String type;
                type = _stmt.getText(_columnIndexOfType);
                // isActive is an integer column: 0 reads as false and any other value as true.
                boolean isActive = (int)_stmt.getLong(_columnIndexOfIsActive) != 0;
                // initialBalance is read as a double, so balances are carried in binary floating
                // point rather than as exact decimals.
                double initialBalance = _stmt.getDouble(_columnIndexOfInitialBalance);
                long createdAt = _stmt.getLong(_columnIndexOfCreatedAt);
                String syncId;
                if (_stmt.isNull(_columnIndexOfSyncId)) {
                    syncId = null;
                } else {
                    syncId = _stmt.getText(_columnIndexOfSyncId);
                }
                long updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                // Eight values in the order read above; KasAccount takes no deletion flag.
                _item = new KasAccount(id, name, type, isActive, initialBalance, createdAt, syncId, updatedAt);
                _result.add(_item);
            }
            List<KasAccount> _result_local;
            _result_local = _result;
            return _result_local;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Code 5. Returns the kas account whose id equals argument, or null. The query has no LIMIT,
     * but only the first row stepped to is turned into a KasAccount, and any further matches are
     * ignored.
     */
    private final Object queryKasAccountById(Object connection) throws Exception {
        long id = this.argument;
        SQLiteConnection _connection = (SQLiteConnection)connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Binding the id as a parameter keeps the SQL text fixed for every account looked up.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM kas_accounts WHERE id = ?");
        try {
            KasAccount _result_local;
            _stmt.bindLong(1, id);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isActive");
            int _columnIndexOfInitialBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "initialBalance");
            int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            // Starts as null so an unknown account id returns null instead of throwing.
            _result_local = null;
            // One step only: the first matching row, if any, becomes the result.
            if (_stmt.step()) {
                long id2 = _stmt.getLong(_columnIndexOfId);
                String name;
                name = _stmt.getText(_columnIndexOfName);
                String type;
                type = _stmt.getText(_columnIndexOfType);
                boolean isActive = (int)_stmt.getLong(_columnIndexOfIsActive) != 0;
                double initialBalance = _stmt.getDouble(_columnIndexOfInitialBalance);
                long createdAt = _stmt.getLong(_columnIndexOfCreatedAt);
                String syncId;
                if (_stmt.isNull(_columnIndexOfSyncId)) {
                    syncId = null;
                } else {
                    syncId = _stmt.getText(_columnIndexOfSyncId);
                }
                long updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                _result_local = new KasAccount(id2, name, type, isActive, initialBalance, createdAt, syncId, updatedAt);
            }
            // Either a KasAccount built from the first row or null; the finally still closes the
            // statement after this return value is computed.
            return _result_local;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Code 6. Returns every kas mutation whose updatedAt is strictly greater than argument, as a
     * List of KasMutation in unspecified order. With argument 500, rows stamped 500 or lower are
     * skipped and rows from 501 upward are returned.
     */
    private final Object queryKasMutationsUpdatedAfter(Object connection) throws Exception {
        long updatedAfter = this.argument;
        SQLiteConnection _connection = (SQLiteConnection)connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // No filter on kasAccountId, so mutations for all accounts come back together.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM kas_mutations WHERE updatedAt > ?");
        try {
            _stmt.bindLong(1, updatedAfter);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfKasAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kasAccountId");
            int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
            int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
            int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
            int _columnIndexOfSaleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleId");
            int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            List<KasMutation> _result = new ArrayList<>();
            while (_stmt.step()) {
                KasMutation _item;
                long id = _stmt.getLong(_columnIndexOfId);
                long kasAccountId = _stmt.getLong(_columnIndexOfKasAccountId);
                double amount = _stmt.getDouble(_columnIndexOfAmount);
                String note;
                note = _stmt.getText(_columnIndexOfNote);
                String source;
                source = _stmt.getText(_columnIndexOfSource);
                // The boxed Long type lets a missing sale link stay null instead of becoming a
                // number.
                Long saleId;
                // saleId is nullable, so a mutation not tied to any sale comes back with a null
                // saleId, kept distinct from any real sale id.
                if (_stmt.isNull(_columnIndexOfSaleId)) {
                    saleId = null;
                } else {
                    saleId = _stmt.getLong(_columnIndexOfSaleId);
                }
                long createdAt = _stmt.getLong(_columnIndexOfCreatedAt);
                String syncId;
                if (_stmt.isNull(_columnIndexOfSyncId)) {
                    syncId = null;
                } else {
                    syncId = _stmt.getText(_columnIndexOfSyncId);
                }
                // Both timestamps are read as raw longs; nothing here converts or compares them.
                long updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                _item = new KasMutation(id, kasAccountId, amount, note, source, saleId, createdAt, syncId, updatedAt);
                _result.add(_item);
            }
            List<KasMutation> _result_local;
            _result_local = _result;
            return _result_local;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Code 7. Lists the mutations of the account whose id is argument, newest first by createdAt.
     * Rows with equal createdAt come back in no defined order relative to each other. An account
     * with no mutations gives an empty list, matching a count of 0 from code 3.
     */
    private final Object queryKasMutationsByAccount(Object connection) throws Exception {
        long kasAccountId = this.argument;
        SQLiteConnection _connection = (SQLiteConnection)connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // DESC puts the largest createdAt first: createdAt values 10, 30 and 20 come back as 30,
        // 20, 10.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM kas_mutations WHERE kasAccountId = ? ORDER BY createdAt DESC");
        try {
            _stmt.bindLong(1, kasAccountId);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfKasAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kasAccountId");
            int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
            int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
            int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
            int _columnIndexOfSaleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleId");
            int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            List<KasMutation> _result = new ArrayList<>();
            while (_stmt.step()) {
                KasMutation _item;
                long id = _stmt.getLong(_columnIndexOfId);
                // Read from the row rather than copied from the bound value; for rows returned
                // here it equals argument.
                long kasAccountId2 = _stmt.getLong(_columnIndexOfKasAccountId);
                double amount = _stmt.getDouble(_columnIndexOfAmount);
                String note;
                note = _stmt.getText(_columnIndexOfNote);
                String source;
                source = _stmt.getText(_columnIndexOfSource);
                Long saleId;
                if (_stmt.isNull(_columnIndexOfSaleId)) {
                    saleId = null;
                } else {
                    saleId = _stmt.getLong(_columnIndexOfSaleId);
                }
                long createdAt = _stmt.getLong(_columnIndexOfCreatedAt);
                String syncId;
                if (_stmt.isNull(_columnIndexOfSyncId)) {
                    syncId = null;
                } else {
                    syncId = _stmt.getText(_columnIndexOfSyncId);
                }
                long updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                _item = new KasMutation(id, kasAccountId2, amount, note, source, saleId, createdAt, syncId, updatedAt);
                _result.add(_item);
            }
            List<KasMutation> _result_local;
            _result_local = _result;
            return _result_local;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Code 8. Sets isActive to 0 on the product whose id equals argument, and returns Unit. The
     * row itself stays in the table, so lookups such as code 9 still find it, now with isActive
     * false.
     */
    private final Object deactivateProductById(Object connection) throws Exception {
        long id = this.argument;
        SQLiteConnection _connection = (SQLiteConnection)connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Only isActive is written; no other column of the product changes in this statement.
        SQLiteStatement _stmt = _connection.prepare("UPDATE products SET isActive = 0 WHERE id = ?");
        try {
            _stmt.bindLong(1, id);
            // A single step runs the UPDATE, which returns no rows. An id that matches nothing
            // changes nothing and still reaches the return below.
            _stmt.step();
        }
        finally {
            _stmt.close();
        }
        // The return comes after the finally block, so the statement is closed before
        // Unit.INSTANCE goes back through invoke.
        return Unit.INSTANCE;
    }

    /**
     * Code 9. Returns the product whose id equals argument, or null if none, whether active or
     * not, since there is no isActive filter. Thirteen columns are read and passed to Product in
     * the order shown in its constructor call.
     */
    private final Object queryProductById(Object connection) throws Exception {
        long id = this.argument;
        SQLiteConnection _connection = (SQLiteConnection)connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Without LIMIT, several matches would still yield only the first row stepped to.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM products WHERE id = ?");
        try {
            Product _result_local;
            _stmt.bindLong(1, id);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfSku = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sku");
            int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            int _columnIndexOfUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unit");
            int _columnIndexOfSellPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sellPrice");
            int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
            // stockQtyCache is a stored column of products, read as is.
            int _columnIndexOfStockQtyCache = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stockQtyCache");
            int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isActive");
            int _columnIndexOfIsComposite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isComposite");
            int _columnIndexOfImagePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imagePath");
            int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            _result_local = null;
            if (_stmt.step()) {
                long id2 = _stmt.getLong(_columnIndexOfId);
                String sku;
                sku = _stmt.getText(_columnIndexOfSku);
                String name;
                name = _stmt.getText(_columnIndexOfName);
                String unit;
                unit = _stmt.getText(_columnIndexOfUnit);
                double sellPrice = _stmt.getDouble(_columnIndexOfSellPrice);
                String category;
                category = _stmt.getText(_columnIndexOfCategory);
                // The value is taken as stored in the products row. Nothing here compares it with
                // the batch totals that code 23 sums from stock_batches.
                double stockQtyCache = _stmt.getDouble(_columnIndexOfStockQtyCache);
                boolean isActive = (int)_stmt.getLong(_columnIndexOfIsActive) != 0;
                // isComposite uses the same nonzero test as isActive: 0 is false, anything else
                // true.
                boolean isComposite = (int)_stmt.getLong(_columnIndexOfIsComposite) != 0;
                String imagePath;
                // imagePath may be NULL, for a product without an image path, and then becomes a
                // Java null; sku, name, unit and category are read without a null test.
                if (_stmt.isNull(_columnIndexOfImagePath)) {
                    imagePath = null;
                } else {
                    imagePath = _stmt.getText(_columnIndexOfImagePath);
                }
                long createdAt = _stmt.getLong(_columnIndexOfCreatedAt);
                String syncId;
                if (_stmt.isNull(_columnIndexOfSyncId)) {
                    syncId = null;
                } else {
                    syncId = _stmt.getText(_columnIndexOfSyncId);
                }
                long updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                // Thirteen arguments in read order. A new products column needs a lookup, a read
                // and a constructor argument kept in the same place.
                _result_local = new Product(id2, sku, name, unit, sellPrice, category, stockQtyCache, isActive, isComposite, imagePath, createdAt, syncId, updatedAt);
            }
            return _result_local;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Code 10. Returns every product whose updatedAt is strictly greater than argument, inactive
     * ones included, since nothing filters on isActive. Rows come back in unspecified order. Each
     * row is mapped with the same thirteen column reads as code 9.
     */
    private final Object queryProductsUpdatedAfter(Object connection) throws Exception {
        long updatedAfter = this.argument;
        SQLiteConnection _connection = (SQLiteConnection)connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Strict greater-than: a cutoff equal to a row's updatedAt excludes that row.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM products WHERE updatedAt > ?");
        try {
            _stmt.bindLong(1, updatedAfter);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfSku = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sku");
            int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            int _columnIndexOfUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unit");
            int _columnIndexOfSellPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sellPrice");
            int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
            int _columnIndexOfStockQtyCache = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stockQtyCache");
            int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isActive");
            int _columnIndexOfIsComposite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isComposite");
            int _columnIndexOfImagePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imagePath");
            int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            List<Product> _result = new ArrayList<>();
            while (_stmt.step()) {
                Product _item;
                long id = _stmt.getLong(_columnIndexOfId);
                String sku;
                sku = _stmt.getText(_columnIndexOfSku);
                String name;
                name = _stmt.getText(_columnIndexOfName);
                String unit;
                unit = _stmt.getText(_columnIndexOfUnit);
                double sellPrice = _stmt.getDouble(_columnIndexOfSellPrice);
                String category;
                category = _stmt.getText(_columnIndexOfCategory);
                double stockQtyCache = _stmt.getDouble(_columnIndexOfStockQtyCache);
                // As in code 9, any nonzero integer reads as true.
                boolean isActive = (int)_stmt.getLong(_columnIndexOfIsActive) != 0;
                boolean isComposite = (int)_stmt.getLong(_columnIndexOfIsComposite) != 0;
                String imagePath;
                if (_stmt.isNull(_columnIndexOfImagePath)) {
                    imagePath = null;
                } else {
                    imagePath = _stmt.getText(_columnIndexOfImagePath);
                }
                long createdAt = _stmt.getLong(_columnIndexOfCreatedAt);
                String syncId;
                if (_stmt.isNull(_columnIndexOfSyncId)) {
                    syncId = null;
                } else {
                    syncId = _stmt.getText(_columnIndexOfSyncId);
                }
                long updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                _item = new Product(id, sku, name, unit, sellPrice, category, stockQtyCache, isActive, isComposite, imagePath, createdAt, syncId, updatedAt);
                _result.add(_item);
            }
            List<Product> _result_local;
            _result_local = _result;
            return _result_local;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Code 11. Returns recipe items whose updatedAt is strictly greater than argument,
     * soft-deleted ones included. Code 12, by contrast, drops rows with isDeleted set.
     */
    private final Object queryRecipeItemsUpdatedAfter(Object connection) throws Exception {
        long updatedAfter = this.argument;
        SQLiteConnection _connection = (SQLiteConnection)connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // No productId filter, so recipe rows for every product are returned together.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM recipe_items WHERE updatedAt > ?");
        try {
            _stmt.bindLong(1, updatedAfter);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
            // Each recipe row links two products: productId is the product being made and
            // ingredientProductId is the product consumed.
            int _columnIndexOfIngredientProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ingredientProductId");
            int _columnIndexOfQtyPerUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qtyPerUnit");
            int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
            List<RecipeItem> _result = new ArrayList<>();
            while (_stmt.step()) {
                RecipeItem _item;
                long id = _stmt.getLong(_columnIndexOfId);
                long productId = _stmt.getLong(_columnIndexOfProductId);
                long ingredientProductId = _stmt.getLong(_columnIndexOfIngredientProductId);
                // qtyPerUnit is a double, so fractional amounts such as 0.25 per unit are kept.
                double qtyPerUnit = _stmt.getDouble(_columnIndexOfQtyPerUnit);
                String syncId;
                if (_stmt.isNull(_columnIndexOfSyncId)) {
                    syncId = null;
                } else {
                    syncId = _stmt.getText(_columnIndexOfSyncId);
                }
                long updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                boolean isDeleted;
                // Deleted rows are kept in this result with the flag set to true, so receivers can
                // tell removals from live rows.
                isDeleted = (int)_stmt.getLong(_columnIndexOfIsDeleted) != 0;
                _item = new RecipeItem(id, productId, ingredientProductId, qtyPerUnit, syncId, updatedAt, isDeleted);
                _result.add(_item);
            }
            List<RecipeItem> _result_local;
            _result_local = _result;
            return _result_local;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Code 12. Returns the recipe rows whose productId equals argument and whose isDeleted is 0,
     * in unspecified order. A product with no live recipe rows gives an empty list. Every item
     * returned carries isDeleted false.
     */
    private final Object queryRecipeItemsByProduct(Object connection) throws Exception {
        long productId = this.argument;
        SQLiteConnection _connection = (SQLiteConnection)connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // isDeleted = 0 keeps only rows whose flag is exactly zero; any nonzero value is treated
        // as deleted here, matching the nonzero test used when reading the flag.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM recipe_items WHERE productId = ? AND isDeleted = 0");
        try {
            _stmt.bindLong(1, productId);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
            int _columnIndexOfIngredientProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ingredientProductId");
            int _columnIndexOfQtyPerUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qtyPerUnit");
            int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
            List<RecipeItem> _result = new ArrayList<>();
            while (_stmt.step()) {
                RecipeItem _item;
                long id = _stmt.getLong(_columnIndexOfId);
                long productId2 = _stmt.getLong(_columnIndexOfProductId);
                long ingredientProductId = _stmt.getLong(_columnIndexOfIngredientProductId);
                double qtyPerUnit = _stmt.getDouble(_columnIndexOfQtyPerUnit);
                String syncId;
                if (_stmt.isNull(_columnIndexOfSyncId)) {
                    syncId = null;
                } else {
                    syncId = _stmt.getText(_columnIndexOfSyncId);
                }
                long updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                boolean isDeleted;
                // Always false for rows passing the WHERE clause. It is still read so the
                // RecipeItem is built the same way as in code 11.
                isDeleted = (int)_stmt.getLong(_columnIndexOfIsDeleted) != 0;
                _item = new RecipeItem(id, productId2, ingredientProductId, qtyPerUnit, syncId, updatedAt, isDeleted);
                _result.add(_item);
            }
            List<RecipeItem> _result_local;
            _result_local = _result;
            return _result_local;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Code 13. Returns sale items whose updatedAt is strictly greater than argument, across all
     * sales and in unspecified order. Each row becomes a SaleItem with ten values.
     */
    private final Object querySaleItemsUpdatedAfter(Object connection) throws Exception {
        long updatedAfter = this.argument;
        SQLiteConnection _connection = (SQLiteConnection)connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // No join to sales, so items whose sale is soft-deleted are included without any flag
        // saying so.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM sale_items WHERE updatedAt > ?");
        try {
            _stmt.bindLong(1, updatedAfter);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfSaleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleId");
            int _columnIndexOfProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
            int _columnIndexOfProductName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productName");
            int _columnIndexOfQty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qty");
            int _columnIndexOfSellPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sellPrice");
            // lineCost is a stored column of sale_items.
            int _columnIndexOfLineTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lineTotal");
            int _columnIndexOfLineCost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lineCost");
            int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            List<SaleItem> _result = new ArrayList<>();
            while (_stmt.step()) {
                SaleItem _item;
                long id = _stmt.getLong(_columnIndexOfId);
                long saleId = _stmt.getLong(_columnIndexOfSaleId);
                long productId = _stmt.getLong(_columnIndexOfProductId);
                String productName;
                productName = _stmt.getText(_columnIndexOfProductName);
                double qty = _stmt.getDouble(_columnIndexOfQty);
                double sellPrice = _stmt.getDouble(_columnIndexOfSellPrice);
                // lineTotal and lineCost are taken as stored, not recomputed from qty and
                // sellPrice. A row with qty 2, sellPrice 5000 and a stored lineTotal of 9000 comes
                // back with 9000.
                double lineTotal = _stmt.getDouble(_columnIndexOfLineTotal);
                double lineCost = _stmt.getDouble(_columnIndexOfLineCost);
                String syncId;
                if (_stmt.isNull(_columnIndexOfSyncId)) {
                    syncId = null;
                } else {
                    syncId = _stmt.getText(_columnIndexOfSyncId);
                }
                long updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                // Ten arguments in the order of the reads above.
                _item = new SaleItem(id, saleId, productId, productName, qty, sellPrice, lineTotal, lineCost, syncId, updatedAt);
                _result.add(_item);
            }
            List<SaleItem> _result_local;
            _result_local = _result;
            return _result_local;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Code 14. Returns the sale item whose id equals argument, or null when no row matches. Only
     * the first row stepped to is read.
     */
    private final Object querySaleItemById(Object connection) throws Exception {
        long id = this.argument;
        SQLiteConnection _connection = (SQLiteConnection)connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // The query has no LIMIT; the single step below reads at most one row.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM sale_items WHERE id = ?");
        try {
            SaleItem _result_local;
            _stmt.bindLong(1, id);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfSaleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleId");
            int _columnIndexOfProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
            int _columnIndexOfProductName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productName");
            int _columnIndexOfQty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qty");
            int _columnIndexOfSellPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sellPrice");
            int _columnIndexOfLineTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lineTotal");
            int _columnIndexOfLineCost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lineCost");
            int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            // Null is the answer for an unknown id.
            _result_local = null;
            if (_stmt.step()) {
                long id2 = _stmt.getLong(_columnIndexOfId);
                long saleId = _stmt.getLong(_columnIndexOfSaleId);
                long productId = _stmt.getLong(_columnIndexOfProductId);
                String productName;
                productName = _stmt.getText(_columnIndexOfProductName);
                double qty = _stmt.getDouble(_columnIndexOfQty);
                double sellPrice = _stmt.getDouble(_columnIndexOfSellPrice);
                double lineTotal = _stmt.getDouble(_columnIndexOfLineTotal);
                double lineCost = _stmt.getDouble(_columnIndexOfLineCost);
                String syncId;
                if (_stmt.isNull(_columnIndexOfSyncId)) {
                    syncId = null;
                } else {
                    syncId = _stmt.getText(_columnIndexOfSyncId);
                }
                long updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                _result_local = new SaleItem(id2, saleId, productId, productName, qty, sellPrice, lineTotal, lineCost, syncId, updatedAt);
            }
            return _result_local;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Code 15. Returns the sale whose id equals argument, or null, including a sale whose
     * isDeleted flag is set. Callers that need only live sales must check isDeleted on the result.
     * Fifteen columns are read.
     */
    private final Object querySaleById(Object connection) throws Exception {
        long id = this.argument;
        SQLiteConnection _connection = (SQLiteConnection)connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // No isDeleted filter in the SQL, unlike the recipe query of code 12.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM sales WHERE id = ?");
        try {
            Sale _result_local;
            _stmt.bindLong(1, id);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfInvoiceNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "invoiceNo");
            // customerId and kasAccountId are foreign keys that may be NULL.
            int _columnIndexOfCustomerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customerId");
            int _columnIndexOfSubtotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtotal");
            int _columnIndexOfDiscount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discount");
            int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
            int _columnIndexOfTotalCost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalCost");
            int _columnIndexOfPaidAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paidAmount");
            int _columnIndexOfChangeAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "changeAmount");
            int _columnIndexOfPaymentMethod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentMethod");
            int _columnIndexOfKasAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kasAccountId");
            int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
            _result_local = null;
            if (_stmt.step()) {
                long id2 = _stmt.getLong(_columnIndexOfId);
                String invoiceNo;
                invoiceNo = _stmt.getText(_columnIndexOfInvoiceNo);
                Long customerId;
                // A sale with no customer linked has NULL here and gets a null Long, not 0.
                if (_stmt.isNull(_columnIndexOfCustomerId)) {
                    customerId = null;
                } else {
                    customerId = _stmt.getLong(_columnIndexOfCustomerId);
                }
                double subtotal = _stmt.getDouble(_columnIndexOfSubtotal);
                double discount = _stmt.getDouble(_columnIndexOfDiscount);
                double total = _stmt.getDouble(_columnIndexOfTotal);
                double totalCost = _stmt.getDouble(_columnIndexOfTotalCost);
                double paidAmount = _stmt.getDouble(_columnIndexOfPaidAmount);
                double changeAmount = _stmt.getDouble(_columnIndexOfChangeAmount);
                String paymentMethod;
                paymentMethod = _stmt.getText(_columnIndexOfPaymentMethod);
                Long kasAccountId;
                // kasAccountId is nullable in the same way, so a sale need not name an account.
                if (_stmt.isNull(_columnIndexOfKasAccountId)) {
                    kasAccountId = null;
                } else {
                    kasAccountId = _stmt.getLong(_columnIndexOfKasAccountId);
                }
                long createdAt = _stmt.getLong(_columnIndexOfCreatedAt);
                String syncId;
                if (_stmt.isNull(_columnIndexOfSyncId)) {
                    syncId = null;
                } else {
                    syncId = _stmt.getText(_columnIndexOfSyncId);
                }
                long updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                boolean isDeleted;
                isDeleted = (int)_stmt.getLong(_columnIndexOfIsDeleted) != 0;
                // Fifteen arguments in read order. subtotal, discount, total, paidAmount and
                // changeAmount are passed through exactly as stored, with no arithmetic between
                // them.
                _result_local = new Sale(id2, invoiceNo, customerId, subtotal, discount, total, totalCost, paidAmount, changeAmount, paymentMethod, kasAccountId, createdAt, syncId, updatedAt, isDeleted);
            }
            // Null when no sale has this id.
            return _result_local;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Code 16. For the stock batch whose id equals argument, lists how much each sale line took
     * from it and whether that line's sale is soft-deleted. Two inner joins walk from
     * sale_item_batches to sale_items to sales. A usage whose sale item or sale row cannot be
     * found drops out of the result.
     */
    private final Object queryBatchUsagesByStockBatch(Object connection) throws Exception {
        long stockBatchId = this.argument;
        SQLiteConnection _connection = (SQLiteConnection)connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // The newlines and spaces around the SQL are whitespace only and do not change the query.
        SQLiteStatement _stmt = _connection.prepare("\n        SELECT sib.qtyTaken as qtyTaken, s.isDeleted as saleIsDeleted FROM sale_item_batches sib\n        INNER JOIN sale_items si ON si.id = sib.saleItemId\n        INNER JOIN sales s ON s.id = si.saleId\n        WHERE sib.stockBatchId = ?\n        ");
        try {
            // The bound value fills the single placeholder in sib.stockBatchId = ?.
            _stmt.bindLong(1, stockBatchId);
            List<BatchConsumptionRow> _result = new ArrayList<>();
            while (_stmt.step()) {
                BatchConsumptionRow _item;
                // With no SELECT * here, columns are read by position: 0 is qtyTaken and 1 is
                // saleIsDeleted, as listed in the SELECT. Reordering that list must be mirrored in
                // these two reads.
                double qtyTaken = _stmt.getDouble(0);
                // Keeping the flag lets a caller separate usage by live and deleted sales. For
                // rows (3.0, false) and (2.0, true), usage by live sales is 3.0 and the total is
                // 5.0.
                boolean saleIsDeleted = (int)_stmt.getLong(1) != 0;
                _item = new BatchConsumptionRow(qtyTaken, saleIsDeleted);
                _result.add(_item);
            }
            List<BatchConsumptionRow> _result_local;
            _result_local = _result;
            return _result_local;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Code 17. Lists the batch records of the sale item whose id equals argument, one row for each
     * stock batch the line drew from, in unspecified order. A sale item with no batch records
     * gives an empty list.
     */
    private final Object querySaleItemBatchesBySaleItem(Object connection) throws Exception {
        long saleItemId = this.argument;
        SQLiteConnection _connection = (SQLiteConnection)connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Filters on saleItemId only, with no join, so the state of the parent sale is not checked
        // here.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM sale_item_batches WHERE saleItemId = ?");
        try {
            _stmt.bindLong(1, saleItemId);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfSaleItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleItemId");
            int _columnIndexOfStockBatchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stockBatchId");
            int _columnIndexOfQtyTaken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qtyTaken");
            // costPriceAtSale is stored with each batch row rather than looked up from the batch.
            int _columnIndexOfCostPriceAtSale = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "costPriceAtSale");
            int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            List<SaleItemBatch> _result = new ArrayList<>();
            while (_stmt.step()) {
                SaleItemBatch _item;
                long id = _stmt.getLong(_columnIndexOfId);
                long saleItemId2 = _stmt.getLong(_columnIndexOfSaleItemId);
                long stockBatchId = _stmt.getLong(_columnIndexOfStockBatchId);
                double qtyTaken = _stmt.getDouble(_columnIndexOfQtyTaken);
                // Read as stored for each row; nothing here weighs the costs by qtyTaken.
                double costPriceAtSale = _stmt.getDouble(_columnIndexOfCostPriceAtSale);
                String syncId;
                if (_stmt.isNull(_columnIndexOfSyncId)) {
                    syncId = null;
                } else {
                    syncId = _stmt.getText(_columnIndexOfSyncId);
                }
                long updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                _item = new SaleItemBatch(id, saleItemId2, stockBatchId, qtyTaken, costPriceAtSale, syncId, updatedAt);
                _result.add(_item);
            }
            List<SaleItemBatch> _result_local;
            _result_local = _result;
            return _result_local;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Code 18. Lists the items of the sale whose id equals argument, with no ORDER BY, so their
     * order is whatever SQLite returns. An unknown sale id gives an empty list, not null.
     */
    private final Object querySaleItemsBySaleId(Object connection) throws Exception {
        long saleId = this.argument;
        SQLiteConnection _connection = (SQLiteConnection)connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // The sale's own isDeleted flag is not consulted; items of a soft-deleted sale are still
        // returned.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM sale_items WHERE saleId = ?");
        try {
            _stmt.bindLong(1, saleId);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfSaleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleId");
            int _columnIndexOfProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
            int _columnIndexOfProductName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productName");
            int _columnIndexOfQty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qty");
            int _columnIndexOfSellPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sellPrice");
            int _columnIndexOfLineTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lineTotal");
            int _columnIndexOfLineCost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lineCost");
            int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            List<SaleItem> _result = new ArrayList<>();
            while (_stmt.step()) {
                SaleItem _item;
                long id = _stmt.getLong(_columnIndexOfId);
                long saleId2 = _stmt.getLong(_columnIndexOfSaleId);
                long productId = _stmt.getLong(_columnIndexOfProductId);
                String productName;
                productName = _stmt.getText(_columnIndexOfProductName);
                double qty = _stmt.getDouble(_columnIndexOfQty);
                double sellPrice = _stmt.getDouble(_columnIndexOfSellPrice);
                double lineTotal = _stmt.getDouble(_columnIndexOfLineTotal);
                double lineCost = _stmt.getDouble(_columnIndexOfLineCost);
                String syncId;
                if (_stmt.isNull(_columnIndexOfSyncId)) {
                    syncId = null;
                } else {
                    syncId = _stmt.getText(_columnIndexOfSyncId);
                }
                long updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                _item = new SaleItem(id, saleId2, productId, productName, qty, sellPrice, lineTotal, lineCost, syncId, updatedAt);
                _result.add(_item);
            }
            List<SaleItem> _result_local;
            _result_local = _result;
            return _result_local;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Code 19. Returns every sale whose updatedAt is strictly greater than argument, soft-deleted
     * ones included, in unspecified order. Rows are mapped with the same fifteen column reads as
     * code 15.
     */
    private final Object querySalesUpdatedAfter(Object connection) throws Exception {
        long updatedAfter = this.argument;
        SQLiteConnection _connection = (SQLiteConnection)connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Strict greater-than: a sale whose updatedAt equals the cutoff is left out.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM sales WHERE updatedAt > ?");
        try {
            _stmt.bindLong(1, updatedAfter);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfInvoiceNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "invoiceNo");
            int _columnIndexOfCustomerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customerId");
            int _columnIndexOfSubtotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtotal");
            int _columnIndexOfDiscount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discount");
            int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
            int _columnIndexOfTotalCost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalCost");
            int _columnIndexOfPaidAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paidAmount");
            int _columnIndexOfChangeAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "changeAmount");
            int _columnIndexOfPaymentMethod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentMethod");
            int _columnIndexOfKasAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kasAccountId");
            int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
            List<Sale> _result = new ArrayList<>();
            while (_stmt.step()) {
                Sale _item;
                long id = _stmt.getLong(_columnIndexOfId);
                String invoiceNo;
                invoiceNo = _stmt.getText(_columnIndexOfInvoiceNo);
                Long customerId;
                if (_stmt.isNull(_columnIndexOfCustomerId)) {
                    customerId = null;
                } else {
                    customerId = _stmt.getLong(_columnIndexOfCustomerId);
                }
                double subtotal = _stmt.getDouble(_columnIndexOfSubtotal);
                double discount = _stmt.getDouble(_columnIndexOfDiscount);
                double total = _stmt.getDouble(_columnIndexOfTotal);
                double totalCost = _stmt.getDouble(_columnIndexOfTotalCost);
                double paidAmount = _stmt.getDouble(_columnIndexOfPaidAmount);
                double changeAmount = _stmt.getDouble(_columnIndexOfChangeAmount);
                String paymentMethod;
                paymentMethod = _stmt.getText(_columnIndexOfPaymentMethod);
                Long kasAccountId;
                if (_stmt.isNull(_columnIndexOfKasAccountId)) {
                    kasAccountId = null;
                } else {
                    kasAccountId = _stmt.getLong(_columnIndexOfKasAccountId);
                }
                long createdAt = _stmt.getLong(_columnIndexOfCreatedAt);
                String syncId;
                if (_stmt.isNull(_columnIndexOfSyncId)) {
                    syncId = null;
                } else {
                    syncId = _stmt.getText(_columnIndexOfSyncId);
                }
                long updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                boolean isDeleted;
                // Deleted sales are kept, flagged true, so a receiver can drop or mark them
                // itself.
                isDeleted = (int)_stmt.getLong(_columnIndexOfIsDeleted) != 0;
                _item = new Sale(id, invoiceNo, customerId, subtotal, discount, total, totalCost, paidAmount, changeAmount, paymentMethod, kasAccountId, createdAt, syncId, updatedAt, isDeleted);
                _result.add(_item);
            }
            List<Sale> _result_local;
            _result_local = _result;
            return _result_local;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Code 20. Returns sale_item_batches rows whose updatedAt is strictly greater than argument,
     * across all sale items. Each row becomes a SaleItemBatch with seven values.
     */
    private final Object querySaleItemBatchesUpdatedAfter(Object connection) throws Exception {
        long updatedAfter = this.argument;
        SQLiteConnection _connection = (SQLiteConnection)connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // No join, so rows belonging to soft-deleted sales are included without a flag; code 16 is
        // the query that carries that flag.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM sale_item_batches WHERE updatedAt > ?");
        try {
            _stmt.bindLong(1, updatedAfter);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfSaleItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saleItemId");
            int _columnIndexOfStockBatchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stockBatchId");
            int _columnIndexOfQtyTaken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qtyTaken");
            int _columnIndexOfCostPriceAtSale = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "costPriceAtSale");
            int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            List<SaleItemBatch> _result = new ArrayList<>();
            while (_stmt.step()) {
                SaleItemBatch _item;
                long id = _stmt.getLong(_columnIndexOfId);
                long saleItemId = _stmt.getLong(_columnIndexOfSaleItemId);
                long stockBatchId = _stmt.getLong(_columnIndexOfStockBatchId);
                double qtyTaken = _stmt.getDouble(_columnIndexOfQtyTaken);
                double costPriceAtSale = _stmt.getDouble(_columnIndexOfCostPriceAtSale);
                String syncId;
                if (_stmt.isNull(_columnIndexOfSyncId)) {
                    syncId = null;
                } else {
                    syncId = _stmt.getText(_columnIndexOfSyncId);
                }
                long updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                _item = new SaleItemBatch(id, saleItemId, stockBatchId, qtyTaken, costPriceAtSale, syncId, updatedAt);
                _result.add(_item);
            }
            List<SaleItemBatch> _result_local;
            _result_local = _result;
            return _result_local;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Code 22. Returns the stock batch whose id equals argument, or null when none exists. Only
     * the first matching row is read.
     */
    private final Object queryStockBatchById(Object connection) throws Exception {
        long id = this.argument;
        SQLiteConnection _connection = (SQLiteConnection)connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Nine columns are read by name below, from id to updatedAt.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM stock_batches WHERE id = ?");
        try {
            StockBatch _result_local;
            _stmt.bindLong(1, id);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
            int _columnIndexOfQtyIn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qtyIn");
            int _columnIndexOfQtyRemaining = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qtyRemaining");
            int _columnIndexOfCostPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "costPrice");
            int _columnIndexOfSupplier = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "supplier");
            int _columnIndexOfReceivedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedAt");
            int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            _result_local = null;
            if (_stmt.step()) {
                long id2 = _stmt.getLong(_columnIndexOfId);
                long productId = _stmt.getLong(_columnIndexOfProductId);
                double qtyIn = _stmt.getDouble(_columnIndexOfQtyIn);
                // qtyIn and qtyRemaining are separate stored columns, both read as doubles;
                // nothing here checks that remaining is at most the amount received.
                double qtyRemaining = _stmt.getDouble(_columnIndexOfQtyRemaining);
                double costPrice = _stmt.getDouble(_columnIndexOfCostPrice);
                String supplier;
                supplier = _stmt.getText(_columnIndexOfSupplier);
                long receivedAt = _stmt.getLong(_columnIndexOfReceivedAt);
                String syncId;
                if (_stmt.isNull(_columnIndexOfSyncId)) {
                    syncId = null;
                } else {
                    syncId = _stmt.getText(_columnIndexOfSyncId);
                }
                long updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                _result_local = new StockBatch(id2, productId, qtyIn, qtyRemaining, costPrice, supplier, receivedAt, syncId, updatedAt);
            }
            return _result_local;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Code 21. Lists the batches of the product whose id equals argument that still have stock,
     * oldest received first. With batches received at 100, 200 and 300 holding 5, 0 and 3
     * remaining, the result is the 100 batch then the 300 batch; the empty one is left out.
     */
    private final Object queryAvailableStockBatches(Object connection) throws Exception {
        long productId = this.argument;
        SQLiteConnection _connection = (SQLiteConnection)connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // qtyRemaining > 0 drops empty batches and any with a negative remainder; ASC on
        // receivedAt puts the earliest received batch first.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM stock_batches WHERE productId = ? AND qtyRemaining > 0 ORDER BY receivedAt ASC");
        try {
            _stmt.bindLong(1, productId);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
            int _columnIndexOfQtyIn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qtyIn");
            int _columnIndexOfQtyRemaining = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qtyRemaining");
            int _columnIndexOfCostPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "costPrice");
            int _columnIndexOfSupplier = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "supplier");
            int _columnIndexOfReceivedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedAt");
            int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            List<StockBatch> _result = new ArrayList<>();
            // An empty list means no batch of this product has positive stock left.
            while (_stmt.step()) {
                StockBatch _item;
                long id = _stmt.getLong(_columnIndexOfId);
                long productId2 = _stmt.getLong(_columnIndexOfProductId);
                double qtyIn = _stmt.getDouble(_columnIndexOfQtyIn);
                double qtyRemaining = _stmt.getDouble(_columnIndexOfQtyRemaining);
                double costPrice = _stmt.getDouble(_columnIndexOfCostPrice);
                String supplier;
                supplier = _stmt.getText(_columnIndexOfSupplier);
                long receivedAt = _stmt.getLong(_columnIndexOfReceivedAt);
                String syncId;
                if (_stmt.isNull(_columnIndexOfSyncId)) {
                    syncId = null;
                } else {
                    syncId = _stmt.getText(_columnIndexOfSyncId);
                }
                long updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                _item = new StockBatch(id, productId2, qtyIn, qtyRemaining, costPrice, supplier, receivedAt, syncId, updatedAt);
                _result.add(_item);
            }
            List<StockBatch> _result_local;
            _result_local = _result;
            return _result_local;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Code 23. Sums qtyRemaining over every stock batch of the product whose id equals argument
     * and returns the total as a Double. Batches of 5, 0 and 3 give 8.0, and a product with no
     * batches gives 0.0.
     */
    private final Object queryStockBatchQtyRemainingSum(Object connection) throws Exception {
        long productId = this.argument;
        SQLiteConnection _connection = (SQLiteConnection)connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // COALESCE turns the NULL that SUM returns over zero rows into 0, so a product without
        // batches reads as 0 rather than as a null column.
        SQLiteStatement _stmt = _connection.prepare("SELECT COALESCE(SUM(qtyRemaining), 0) FROM stock_batches WHERE productId = ?");
        try {
            _stmt.bindLong(1, productId);
            double _result;
            // The aggregate always returns one row, so the 0.0 fallback covers only a step that
            // reports none.
            _result = _stmt.step() ? _stmt.getDouble(0) : 0.0;
            // Autoboxed to Double for the Object return type.
            return _result;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Code 24. Lists every batch of the product whose id equals argument, empty ones included,
     * newest received first. This is the reverse order of code 21, which also skips empty batches.
     */
    private final Object queryStockBatchesByProduct(Object connection) throws Exception {
        long productId = this.argument;
        SQLiteConnection _connection = (SQLiteConnection)connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // DESC on receivedAt: batches received at 100, 200 and 300 come back as 300, 200, 100.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM stock_batches WHERE productId = ? ORDER BY receivedAt DESC");
        try {
            _stmt.bindLong(1, productId);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
            int _columnIndexOfQtyIn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qtyIn");
            int _columnIndexOfQtyRemaining = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qtyRemaining");
            int _columnIndexOfCostPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "costPrice");
            int _columnIndexOfSupplier = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "supplier");
            int _columnIndexOfReceivedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedAt");
            int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            List<StockBatch> _result = new ArrayList<>();
            while (_stmt.step()) {
                StockBatch _item;
                long id = _stmt.getLong(_columnIndexOfId);
                long productId2 = _stmt.getLong(_columnIndexOfProductId);
                double qtyIn = _stmt.getDouble(_columnIndexOfQtyIn);
                double qtyRemaining = _stmt.getDouble(_columnIndexOfQtyRemaining);
                double costPrice = _stmt.getDouble(_columnIndexOfCostPrice);
                String supplier;
                supplier = _stmt.getText(_columnIndexOfSupplier);
                long receivedAt = _stmt.getLong(_columnIndexOfReceivedAt);
                String syncId;
                if (_stmt.isNull(_columnIndexOfSyncId)) {
                    syncId = null;
                } else {
                    syncId = _stmt.getText(_columnIndexOfSyncId);
                }
                long updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                _item = new StockBatch(id, productId2, qtyIn, qtyRemaining, costPrice, supplier, receivedAt, syncId, updatedAt);
                _result.add(_item);
            }
            List<StockBatch> _result_local;
            _result_local = _result;
            return _result_local;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Code 25. Returns every stock batch whose updatedAt is strictly greater than argument, for
     * all products, in unspecified order.
     */
    private final Object queryStockBatchesUpdatedAfter(Object connection) throws Exception {
        long updatedAfter = this.argument;
        SQLiteConnection _connection = (SQLiteConnection)connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Strict greater-than as in the other updatedAfter reads; a cutoff of 0 returns all rows
        // whose updatedAt is positive.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM stock_batches WHERE updatedAt > ?");
        try {
            _stmt.bindLong(1, updatedAfter);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
            int _columnIndexOfQtyIn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qtyIn");
            int _columnIndexOfQtyRemaining = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qtyRemaining");
            int _columnIndexOfCostPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "costPrice");
            int _columnIndexOfSupplier = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "supplier");
            int _columnIndexOfReceivedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedAt");
            int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            List<StockBatch> _result = new ArrayList<>();
            while (_stmt.step()) {
                StockBatch _item;
                long id = _stmt.getLong(_columnIndexOfId);
                long productId = _stmt.getLong(_columnIndexOfProductId);
                double qtyIn = _stmt.getDouble(_columnIndexOfQtyIn);
                double qtyRemaining = _stmt.getDouble(_columnIndexOfQtyRemaining);
                double costPrice = _stmt.getDouble(_columnIndexOfCostPrice);
                String supplier;
                supplier = _stmt.getText(_columnIndexOfSupplier);
                long receivedAt = _stmt.getLong(_columnIndexOfReceivedAt);
                String syncId;
                if (_stmt.isNull(_columnIndexOfSyncId)) {
                    syncId = null;
                } else {
                    syncId = _stmt.getText(_columnIndexOfSyncId);
                }
                long updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                _item = new StockBatch(id, productId, qtyIn, qtyRemaining, costPrice, supplier, receivedAt, syncId, updatedAt);
                _result.add(_item);
            }
            List<StockBatch> _result_local;
            _result_local = _result;
            return _result_local;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Code 26. Returns the stock opname whose id equals argument, or null. Only five columns exist
     * here: there is no syncId or updatedAt, so no updatedAfter read is offered for opnames.
     */
    private final Object queryStockOpnameById(Object connection) throws Exception {
        long id = this.argument;
        SQLiteConnection _connection = (SQLiteConnection)connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Without LIMIT, only the first matching row is read.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM stock_opnames WHERE id = ?");
        try {
            StockOpname _result_local;
            _stmt.bindLong(1, id);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
            // applied is an integer flag and appliedAt a nullable timestamp, read separately
            // below.
            int _columnIndexOfApplied = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "applied");
            int _columnIndexOfAppliedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appliedAt");
            int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            _result_local = null;
            if (_stmt.step()) {
                long id2 = _stmt.getLong(_columnIndexOfId);
                String note;
                note = _stmt.getText(_columnIndexOfNote);
                // Any nonzero value means true.
                boolean applied = (int)_stmt.getLong(_columnIndexOfApplied) != 0;
                Long appliedAt;
                // appliedAt may be NULL, and then becomes a null Long. Each is read from its own
                // column, so nothing here forces it to match applied.
                if (_stmt.isNull(_columnIndexOfAppliedAt)) {
                    appliedAt = null;
                } else {
                    appliedAt = _stmt.getLong(_columnIndexOfAppliedAt);
                }
                long createdAt = _stmt.getLong(_columnIndexOfCreatedAt);
                _result_local = new StockOpname(id2, note, applied, appliedAt, createdAt);
            }
            return _result_local;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Default branch, taken for any queryId outside 0 to 26. Lists the items of the opname whose
     * id equals argument, sorted by productName ascending. An opname with no items gives an empty
     * list.
     */
    private final Object queryStockOpnameItems(Object connection) throws Exception {
        long opnameId = this.argument;
        SQLiteConnection _connection = (SQLiteConnection)connection;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // ORDER BY productName uses SQLite's default text comparison, which is case-sensitive, so
        // "Zebra" sorts before "apple".
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM stock_opname_items WHERE opnameId = ? ORDER BY productName ASC");
        try {
            _stmt.bindLong(1, opnameId);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfOpnameId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opnameId");
            int _columnIndexOfProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
            int _columnIndexOfProductName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productName");
            int _columnIndexOfUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unit");
            int _columnIndexOfSystemQty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "systemQty");
            int _columnIndexOfPhysicalQty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "physicalQty");
            List<StockOpnameItem> _result = new ArrayList<>();
            while (_stmt.step()) {
                StockOpnameItem _item;
                long id = _stmt.getLong(_columnIndexOfId);
                long opnameId2 = _stmt.getLong(_columnIndexOfOpnameId);
                long productId = _stmt.getLong(_columnIndexOfProductId);
                String productName;
                productName = _stmt.getText(_columnIndexOfProductName);
                String unit;
                unit = _stmt.getText(_columnIndexOfUnit);
                // systemQty and physicalQty are both returned as stored; their difference is not
                // computed here.
                double systemQty = _stmt.getDouble(_columnIndexOfSystemQty);
                double physicalQty = _stmt.getDouble(_columnIndexOfPhysicalQty);
                _item = new StockOpnameItem(id, opnameId2, productId, productName, unit, systemQty, physicalQty);
                _result.add(_item);
            }
            List<StockOpnameItem> _result_local;
            _result_local = _result;
            return _result_local;
        }
        finally {
            _stmt.close();
        }
    }

    // Runs the query chosen by queryId; 0 instead tests whether a cart line holds the given product.
    @Override
    public final Object invoke(Object whereConnection) {
        // Everything, including the cart-line cast, sits inside the try, so any Throwable from any
        // branch reaches the catch below.
        try {
            // Local copies of both fields. argument is used only by the cart-line test after the
            // switch; the query methods read this.argument themselves.
            int queryId = this.queryId;
            long argument = this.argument;
            // Each case returns directly, so there are no breaks and no case runs into the next
            // except the empty case 0.
            switch (queryId) {
                // Listed first but taken only when no case label matches, for example queryId 27
                // or -1. An unknown id therefore does not fail: it lists stock opname items for
                // opname id argument.
                default: {
                    return this.queryStockOpnameItems(whereConnection);
                }
                // Cases run from 26 down to 1, each calling the method for its code; the mapping
                // lives only in this switch.
                case 26: {
                    return this.queryStockOpnameById(whereConnection);
                }
                case 25: {
                    return this.queryStockBatchesUpdatedAfter(whereConnection);
                }
                case 24: {
                    return this.queryStockBatchesByProduct(whereConnection);
                }
                case 23: {
                    return this.queryStockBatchQtyRemainingSum(whereConnection);
                }
                case 22: {
                    return this.queryStockBatchById(whereConnection);
                }
                case 21: {
                    return this.queryAvailableStockBatches(whereConnection);
                }
                case 20: {
                    return this.querySaleItemBatchesUpdatedAfter(whereConnection);
                }
                case 19: {
                    return this.querySalesUpdatedAfter(whereConnection);
                }
                case 18: {
                    return this.querySaleItemsBySaleId(whereConnection);
                }
                case 17: {
                    return this.querySaleItemBatchesBySaleItem(whereConnection);
                }
                case 16: {
                    return this.queryBatchUsagesByStockBatch(whereConnection);
                }
                case 15: {
                    return this.querySaleById(whereConnection);
                }
                case 14: {
                    return this.querySaleItemById(whereConnection);
                }
                case 13: {
                    return this.querySaleItemsUpdatedAfter(whereConnection);
                }
                case 12: {
                    return this.queryRecipeItemsByProduct(whereConnection);
                }
                case 11: {
                    return this.queryRecipeItemsUpdatedAfter(whereConnection);
                }
                case 10: {
                    return this.queryProductsUpdatedAfter(whereConnection);
                }
                case 9: {
                    return this.queryProductById(whereConnection);
                }
                case 8: {
                    // Code 8 is the only branch that writes to the database; it returns Unit
                    // rather than data.
                    return this.deactivateProductById(whereConnection);
                }
                case 7: {
                    return this.queryKasMutationsByAccount(whereConnection);
                }
                case 6: {
                    return this.queryKasMutationsUpdatedAfter(whereConnection);
                }
                case 5: {
                    return this.queryKasAccountById(whereConnection);
                }
                case 4: {
                    return this.queryKasAccountsUpdatedAfter(whereConnection);
                }
                case 3: {
                    return this.queryKasMutationCount(whereConnection);
                }
                case 2: {
                    return this.queryCustomerById(whereConnection);
                }
                case 1: {
                    return this.queryCustomersUpdatedAfter(whereConnection);
                }
                // No statement and no return: code 0 leaves the switch and reaches the cart-line
                // test below. Every other label returns, so this is the only way to get there.
                case 0: 
            }
            // For code 0 the input is a CartLine, not a connection. Any other type throws
            // ClassCastException here, which the catch passes on unchanged.
            CartLine cartLine = (CartLine)whereConnection;
            int n = PosActivity.$stable;
            // A null cart line fails here, with "it" as the parameter name in the message.
            Intrinsics.checkNotNullParameter(cartLine, "it");
            // Compares the line's productId with argument and returns a boxed Boolean. With
            // argument 42, a line for product 42 gives true and a line for product 43 gives false.
            return cartLine.productId == argument;
        }
        catch (Throwable thrown) {
            // sneakyThrow never returns. The throw in front of it only lets Java treat the catch
            // block as ending the method. The exception that escapes is the original object, not a
            // wrapper, so callers can catch its real type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so this unchecked cast checks nothing and throws the original
        // Throwable as is, even a checked one that invoke does not declare.
        throw (T) thrown;
    }
}
