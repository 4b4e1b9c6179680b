/*
 * Supplies Room's EntityDeleteOrUpdateAdapter with the SQL and bindings for four full-row updates
 * (customer, account, product and stock batch) and one account delete. Room's handle() prepares
 * createQuery()'s SQL on the given connection, calls bind() with the entity and steps the
 * statement. The holders reach handle() through the transaction objects. Each update sets every
 * column, id included, and matches on that same id, so the whole stored row takes the object's
 * values.
 */
package app.db.dao;

import app.model.Customer;
import app.model.KasAccount;
import app.model.Product;
import app.model.StockBatch;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * One class serves five statements: kind selects both the SQL from createQuery() and the bindings in bind(), so
 * a case added to one switch needs the matching case in the other.
 */
public final class UpdateAdapter extends EntityDeleteOrUpdateAdapter<Object> {
    // 0 customer update, 1 account delete, 2 account update, 3 product update, otherwise stock batch update
    public final int kind;

    public UpdateAdapter(int kind) {
        // The holders pick 0 for customers, 1 and 2 for accounts, 3 for products and 4 for stock
        // batches; 4 lands in the default cases.
        this.kind = kind;
    }

    // Binds the entity's columns to the statement returned by createQuery()
    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        // Indexes are 1-based and follow the placeholder order of the matching createQuery() string; a
        // shifted index writes a value into the wrong column.
        switch (this.kind) {
            case 0:
                // The cast relies on kind matching the entity type; a Product passed to a kind 0
                // adapter throws ClassCastException.
                Customer customer = (Customer) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(customer, "entity");
                // The id is bound twice, at 1 for SET id and at 10 for WHERE id, so the row keeps
                // its key. An id that matches no row changes nothing.
                long customerId = customer.id;
                statement.bindLong(1, customerId);
                statement.bindText(2, customer.name);
                statement.bindText(3, customer.phone);
                statement.bindText(4, customer.address);
                statement.bindText(5, customer.note);
                statement.bindLong(6, customer.createdAt);
                String customerSyncId = customer.syncId;
                // syncId is the only column here that is bound with an explicit NULL; name, phone,
                // address and note go through bindText directly.
                if (customerSyncId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, customerSyncId);
                }
                statement.bindLong(8, customer.updatedAt);
                // Booleans are stored as 1 or 0.
                statement.bindLong(9, customer.isDeleted ? 1L : 0L);
                statement.bindLong(10, customerId);
                return;
            case 1:
                KasAccount deletedAccount = (KasAccount) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(deletedAccount, "entity");
                // Only the id is bound, filling the single placeholder of the DELETE.
                statement.bindLong(1, deletedAccount.id);
                return;
            case 2:
                KasAccount account = (KasAccount) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(account, "entity");
                long accountId = account.id;
                statement.bindLong(1, accountId);
                statement.bindText(2, account.name);
                statement.bindText(3, account.type);
                statement.bindLong(4, account.isActive ? 1L : 0L);
                // initialBalance is rewritten with the rest of the row, so an account update also
                // sets its opening balance.
                statement.bindDouble(5, account.initialBalance);
                statement.bindLong(6, account.createdAt);
                String accountSyncId = account.syncId;
                if (accountSyncId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, accountSyncId);
                }
                statement.bindLong(8, account.updatedAt);
                // Index 9 is the WHERE id, one past the eight SET columns.
                statement.bindLong(9, accountId);
                return;
            case 3:
                Product product = (Product) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(product, "entity");
                long productId = product.id;
                statement.bindLong(1, productId);
                statement.bindText(2, product.sku);
                statement.bindText(3, product.name);
                statement.bindText(4, product.unit);
                statement.bindDouble(5, product.sellPrice);
                statement.bindText(6, product.category);
                // stockQtyCache is taken from the object, so saving a product object whose cache
                // value is older replaces the value that updateStockCache wrote.
                statement.bindDouble(7, product.stockQtyCache);
                statement.bindLong(8, product.isActive ? 1L : 0L);
                statement.bindLong(9, product.isComposite ? 1L : 0L);
                // imagePath and syncId are the columns that get explicit NULLs; the other text
                // fields go through bindText.
                String imagePath = product.imagePath;
                if (imagePath == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, imagePath);
                }
                statement.bindLong(11, product.createdAt);
                String productSyncId = product.syncId;
                if (productSyncId == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, productSyncId);
                }
                statement.bindLong(13, product.updatedAt);
                // Fourteen placeholders: thirteen SET columns, then the WHERE id.
                statement.bindLong(14, productId);
                return;
            default:
                StockBatch batch = (StockBatch) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(batch, "entity");
                long batchId = batch.id;
                statement.bindLong(1, batchId);
                statement.bindLong(2, batch.productId);
                statement.bindDouble(3, batch.qtyIn);
                // qtyRemaining is written along with the whole row here; StockUpdateTransaction's
                // default branch sets only this column.
                statement.bindDouble(4, batch.qtyRemaining);
                statement.bindDouble(5, batch.costPrice);
                statement.bindText(6, batch.supplier);
                statement.bindLong(7, batch.receivedAt);
                String batchSyncId = batch.syncId;
                if (batchSyncId == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, batchSyncId);
                }
                statement.bindLong(9, batch.updatedAt);
                // Ten placeholders: nine SET columns, then the WHERE id.
                statement.bindLong(10, batchId);
                return;
        }
    }

    // SQL for this adapter's kind
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // In SQLite, UPDATE OR ABORT stops the statement on a constraint conflict, such as
                // a duplicate id, and backs out its changes, leaving earlier statements of the
                // transaction in place.
                return "UPDATE OR ABORT `customers` SET `id` = ?,`name` = ?,`phone` = ?,`address` = ?,`note` = ?,`createdAt` = ?,`syncId` = ?,`updatedAt` = ?,`isDeleted` = ? WHERE `id` = ?";
            case 1:
                // The one statement without SET; bind case 1 fills its single placeholder.
                return "DELETE FROM `kas_accounts` WHERE `id` = ?";
            case 2:
                return "UPDATE OR ABORT `kas_accounts` SET `id` = ?,`name` = ?,`type` = ?,`isActive` = ?,`initialBalance` = ?,`createdAt` = ?,`syncId` = ?,`updatedAt` = ? WHERE `id` = ?";
            case 3:
                return "UPDATE OR ABORT `products` SET `id` = ?,`sku` = ?,`name` = ?,`unit` = ?,`sellPrice` = ?,`category` = ?,`stockQtyCache` = ?,`isActive` = ?,`isComposite` = ?,`imagePath` = ?,`createdAt` = ?,`syncId` = ?,`updatedAt` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `stock_batches` SET `id` = ?,`productId` = ?,`qtyIn` = ?,`qtyRemaining` = ?,`costPrice` = ?,`supplier` = ?,`receivedAt` = ?,`syncId` = ?,`updatedAt` = ? WHERE `id` = ?";
        }
    }
}
