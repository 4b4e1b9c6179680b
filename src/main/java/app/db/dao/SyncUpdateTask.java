/*
 * A Kotlin Function1 run against a SQLiteConnection that either stamps one row with a syncId and
 * updatedAt, or, for kind 8, searches sales and returns them. The constructors fill three shared
 * fields whose meaning depends on kind, and invoke uses kind to pick one statement. Kinds 0 to 7
 * update customers, kas_mutations, kas_accounts, products, recipe_items, sales, sale_item_batches
 * and sale_items; any other kind updates stock_batches. Update kinds return Unit.INSTANCE and the
 * search returns an ArrayList of Sale. Each statement is closed in a finally, and any throwable
 * leaves unwrapped.
 */
package app.db.dao;

import java.util.ArrayList;

import app.model.Sale;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class SyncUpdateTask implements Function1 {
        
        // Selects the statement: 0-7 and default update a syncId, 8 searches sales.
        public final int kind;
        /**
         * For update kinds the value written to the row; for kind 8 the search text.
         */
        public final String syncId;
        /**
         * For update kinds the new updatedAt value; for kind 8 the lower createdAt bound.
         */
        public final long updatedAt;
        /**
         * For update kinds the id of the row to change; for kind 8 the upper createdAt bound.
         */
        public final long id;
        
        // Sales search between two createdAt values, filtered by invoice number or customer name.
        public SyncUpdateTask(long start, long end, String query) {
            // The search parameters live in the update fields: start in updatedAt, end in id and
            // text in syncId; case 8 reads them back out.
            this.kind = 8;
            this.updatedAt = start;
            this.id = end;
            this.syncId = query;
        }
        
        /**
         * kind is not range-checked; any value other than 0 to 8 falls to the stock_batches
         * update.
         */
        public SyncUpdateTask(String syncId, long updatedAt, long id, int kind) {
            this.kind = kind;
            this.syncId = syncId;
            this.updatedAt = updatedAt;
            this.id = id;
        }
        
        @Override
        public final Object invoke(Object object) {
            try {
                switch (kind) {
                    case 0: {
                        final SQLiteConnection _connection = (SQLiteConnection) object;
                        // An id that matches no row leaves the table unchanged, and no
                        // affected-row count is reported.
                        final SQLiteStatement _stmt = _connection.prepare("UPDATE customers SET syncId = ?, updatedAt = ? WHERE id = ?");
                        try {
                            int _argIndex = 1;
                            _stmt.bindText(_argIndex, syncId);
                            _argIndex = 2;
                            _stmt.bindLong(_argIndex, updatedAt);
                            _argIndex = 3;
                            _stmt.bindLong(_argIndex, id);
                            // One step runs the update; its boolean result is not needed.
                            _stmt.step();
                        } finally {
                            // Closing in finally releases the statement even when binding or step
                            // throws.
                            _stmt.close();
                        }
                        break;
                    }
                    case 1: {
                        final SQLiteConnection _connection = (SQLiteConnection) object;
                        // Same three bindings as case 0, on kas_mutations.
                        final SQLiteStatement _stmt = _connection.prepare("UPDATE kas_mutations SET syncId = ?, updatedAt = ? WHERE id = ?");
                        try {
                            int _argIndex = 1;
                            _stmt.bindText(_argIndex, syncId);
                            _argIndex = 2;
                            _stmt.bindLong(_argIndex, updatedAt);
                            _argIndex = 3;
                            _stmt.bindLong(_argIndex, id);
                            _stmt.step();
                        } finally {
                            _stmt.close();
                        }
                        break;
                    }
                    case 2: {
                        final SQLiteConnection _connection = (SQLiteConnection) object;
                        // Same pattern on kas_accounts.
                        final SQLiteStatement _stmt = _connection.prepare("UPDATE kas_accounts SET syncId = ?, updatedAt = ? WHERE id = ?");
                        try {
                            int _argIndex = 1;
                            _stmt.bindText(_argIndex, syncId);
                            _argIndex = 2;
                            _stmt.bindLong(_argIndex, updatedAt);
                            _argIndex = 3;
                            _stmt.bindLong(_argIndex, id);
                            _stmt.step();
                        } finally {
                            _stmt.close();
                        }
                        break;
                    }
                    case 3: {
                        final SQLiteConnection _connection = (SQLiteConnection) object;
                        // Same pattern on products.
                        final SQLiteStatement _stmt = _connection.prepare("UPDATE products SET syncId = ?, updatedAt = ? WHERE id = ?");
                        try {
                            int _argIndex = 1;
                            _stmt.bindText(_argIndex, syncId);
                            _argIndex = 2;
                            _stmt.bindLong(_argIndex, updatedAt);
                            _argIndex = 3;
                            _stmt.bindLong(_argIndex, id);
                            _stmt.step();
                        } finally {
                            _stmt.close();
                        }
                        break;
                    }
                    case 4: {
                        final SQLiteConnection _connection = (SQLiteConnection) object;
                        // Same pattern on recipe_items.
                        final SQLiteStatement _stmt = _connection.prepare("UPDATE recipe_items SET syncId = ?, updatedAt = ? WHERE id = ?");
                        try {
                            int _argIndex = 1;
                            _stmt.bindText(_argIndex, syncId);
                            _argIndex = 2;
                            _stmt.bindLong(_argIndex, updatedAt);
                            _argIndex = 3;
                            _stmt.bindLong(_argIndex, id);
                            _stmt.step();
                        } finally {
                            _stmt.close();
                        }
                        break;
                    }
                    case 5: {
                        final SQLiteConnection _connection = (SQLiteConnection) object;
                        // Same pattern on sales.
                        final SQLiteStatement _stmt = _connection.prepare("UPDATE sales SET syncId = ?, updatedAt = ? WHERE id = ?");
                        try {
                            int _argIndex = 1;
                            _stmt.bindText(_argIndex, syncId);
                            _argIndex = 2;
                            _stmt.bindLong(_argIndex, updatedAt);
                            _argIndex = 3;
                            _stmt.bindLong(_argIndex, id);
                            _stmt.step();
                        } finally {
                            _stmt.close();
                        }
                        break;
                    }
                    case 6: {
                        final SQLiteConnection _connection = (SQLiteConnection) object;
                        // Same pattern on sale_item_batches.
                        final SQLiteStatement _stmt = _connection.prepare("UPDATE sale_item_batches SET syncId = ?, updatedAt = ? WHERE id = ?");
                        try {
                            int _argIndex = 1;
                            _stmt.bindText(_argIndex, syncId);
                            _argIndex = 2;
                            _stmt.bindLong(_argIndex, updatedAt);
                            _argIndex = 3;
                            _stmt.bindLong(_argIndex, id);
                            _stmt.step();
                        } finally {
                            _stmt.close();
                        }
                        break;
                    }
                    case 7: {
                        final SQLiteConnection _connection = (SQLiteConnection) object;
                        // Same pattern on sale_items.
                        final SQLiteStatement _stmt = _connection.prepare("UPDATE sale_items SET syncId = ?, updatedAt = ? WHERE id = ?");
                        try {
                            int _argIndex = 1;
                            _stmt.bindText(_argIndex, syncId);
                            _argIndex = 2;
                            _stmt.bindLong(_argIndex, updatedAt);
                            _argIndex = 3;
                            _stmt.bindLong(_argIndex, id);
                            _stmt.step();
                        } finally {
                            _stmt.close();
                        }
                        break;
                    }
                    case 8: {
                        final long _start = updatedAt;
                        final long _end = id;
                        final String _query = syncId;
                        final SQLiteConnection _connection = (SQLiteConnection) object;
                        // BETWEEN includes both bounds. An empty query matches every sale in
                        // range; otherwise the text must appear in the invoice number or customer
                        // name, where % and _ in it act as LIKE wildcards. The LEFT JOIN keeps
                        // sales without a customer, which can then match only by invoice. Deleted
                        // sales are left out, and the newest come first.
                        final SQLiteStatement _stmt = _connection.prepare("\n        SELECT s.* FROM sales s\n        LEFT JOIN customers c ON c.id = s.customerId\n        WHERE s.isDeleted = 0 AND s.createdAt BETWEEN ? AND ?\n          AND (? = '' OR s.invoiceNo LIKE '%' || ? || '%' OR c.name LIKE '%' || ? || '%')\n        ORDER BY s.createdAt DESC\n        ");
                        final ArrayList<Sale> _result;
                        try {
                            _stmt.bindLong(1, _start);
                            _stmt.bindLong(2, _end);
                            // The same text fills the empty check and both LIKE patterns.
                            _stmt.bindText(3, _query);
                            _stmt.bindText(4, _query);
                            _stmt.bindText(5, _query);
                            // Indexes are looked up once by name before the loop; a missing column
                            // throws here.
                            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                            final int _columnIndexOfInvoiceNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "invoiceNo");
                            final int _columnIndexOfCustomerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customerId");
                            final int _columnIndexOfSubtotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtotal");
                            final int _columnIndexOfDiscount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discount");
                            final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
                            final int _columnIndexOfTotalCost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalCost");
                            final int _columnIndexOfPaidAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paidAmount");
                            final int _columnIndexOfChangeAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "changeAmount");
                            final int _columnIndexOfPaymentMethod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentMethod");
                            final int _columnIndexOfKasAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kasAccountId");
                            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                            final int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
                            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                            final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
                            // Stays empty when no sale matches.
                            _result = new ArrayList<>();
                            while (_stmt.step()) {
                                final long _id = _stmt.getLong(_columnIndexOfId);
                                final String _invoiceNo = _stmt.getText(_columnIndexOfInvoiceNo);
                                String _syncId = null;
                                // Reads through isNull so a SQL NULL gives a null Long instead of
                                // 0.
                                final Long _customerId = _stmt.isNull(_columnIndexOfCustomerId) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfCustomerId));
                                final double _subtotal = _stmt.getDouble(_columnIndexOfSubtotal);
                                final double _discount = _stmt.getDouble(_columnIndexOfDiscount);
                                final double _total = _stmt.getDouble(_columnIndexOfTotal);
                                final double _totalCost = _stmt.getDouble(_columnIndexOfTotalCost);
                                final double _paidAmount = _stmt.getDouble(_columnIndexOfPaidAmount);
                                final double _changeAmount = _stmt.getDouble(_columnIndexOfChangeAmount);
                                final String _paymentMethod = _stmt.getText(_columnIndexOfPaymentMethod);
                                final Long _kasAccountId = _stmt.isNull(_columnIndexOfKasAccountId) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfKasAccountId));
                                final long _createdAt = _stmt.getLong(_columnIndexOfCreatedAt);
                                // syncId stays null when the column is NULL.
                                if (!_stmt.isNull(_columnIndexOfSyncId)) {
                                    _syncId = _stmt.getText(_columnIndexOfSyncId);
                                }
                                final long _updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                                // Stored as an integer where any nonzero value means true; the
                                // WHERE clause lets only 0 through here.
                                final boolean _isDeleted = (int) _stmt.getLong(_columnIndexOfIsDeleted) != 0;
                                _result.add(new Sale(_id, _invoiceNo, _customerId, _subtotal, _discount, _total, _totalCost, _paidAmount, _changeAmount, _paymentMethod, _kasAccountId, _createdAt, _syncId, _updatedAt, _isDeleted));
                            }
                        } finally {
                            _stmt.close();
                        }
                        // Returns from inside the switch, so the shared Unit return is skipped for
                        // this kind.
                        return _result;
                    }
                    // Reached for every kind outside 0 to 8.
                    default: {
                        final SQLiteConnection _connection = (SQLiteConnection) object;
                        final SQLiteStatement _stmt = _connection.prepare("UPDATE stock_batches SET syncId = ?, updatedAt = ? WHERE id = ?");
                        try {
                            int _argIndex = 1;
                            _stmt.bindText(_argIndex, syncId);
                            _argIndex = 2;
                            _stmt.bindLong(_argIndex, updatedAt);
                            _argIndex = 3;
                            _stmt.bindLong(_argIndex, id);
                            _stmt.step();
                        } finally {
                            _stmt.close();
                        }
                        break;
                    }
                }
                // Every update kind ends here.
                return Unit.INSTANCE;
            } catch (Throwable thrown) {
                // The throw lets the compiler see that the method ends here; rethrowUnchecked
                // itself always throws first.
                throw rethrowUnchecked(thrown);
            }
        }
        
        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so checked exceptions pass out unwrapped without
            // being declared.
            throw (T) thrown;
        }
}
