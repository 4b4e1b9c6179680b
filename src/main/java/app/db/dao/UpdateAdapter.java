package app.db.dao;

import app.model.Customer;
import app.model.KasAccount;
import app.model.Product;
import app.model.StockBatch;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves five statements: kind selects both the SQL from U() and the bindings in I(), so
 * a case added to one switch needs the matching case in the other.
 */
public final class UpdateAdapter extends n1.u_2 {
    // 0 customer update, 1 account delete, 2 account update, 3 product update, otherwise stock batch update
    public final int kind;

    public UpdateAdapter(int kind) {
        this.kind = kind;
    }

    // Binds the entity's columns to the statement returned by U()
    @Override
    public final void I(u1.c_2 statement, Object obj) {
        // Indexes are 1-based and follow the placeholder order of the matching U() string; a
        // shifted index writes a value into the wrong column.
        switch (this.kind) {
            case 0:
                Customer customer = (Customer) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(customer, "entity");
                long customerId = customer.id;
                // The id fills both the SET id slot here and the WHERE slot at 10, so the row's id
                // is rewritten with its own value.
                statement.e(customerId, 1);
                statement.q(customer.name, 2);
                statement.q(customer.phone, 3);
                statement.q(customer.address, 4);
                statement.q(customer.note, 5);
                statement.e(customer.createdAt, 6);
                String customerSyncId = customer.syncId;
                // syncId may be null and takes c instead of q; the same pattern holds for
                // imagePath and the other syncIds.
                if (customerSyncId == null) {
                    statement.c(7);
                } else {
                    statement.q(customerSyncId, 7);
                }
                statement.e(customer.updatedAt, 8);
                // Booleans go in as 1 or 0 through the long binder.
                statement.e(customer.isDeleted ? 1L : 0L, 9);
                statement.e(customerId, 10);
                return;
            case 1:
                KasAccount deletedAccount = (KasAccount) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(deletedAccount, "entity");
                // The DELETE string has a single placeholder, so only the id is bound.
                statement.e(deletedAccount.id, 1);
                return;
            case 2:
                KasAccount account = (KasAccount) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(account, "entity");
                long accountId = account.id;
                statement.e(accountId, 1);
                statement.q(account.name, 2);
                statement.q(account.type, 3);
                statement.e(account.isActive ? 1L : 0L, 4);
                // d takes the index first, unlike e and q, which take it last.
                statement.d(5, account.initialBalance);
                statement.e(account.createdAt, 6);
                String accountSyncId = account.syncId;
                if (accountSyncId == null) {
                    statement.c(7);
                } else {
                    statement.q(accountSyncId, 7);
                }
                statement.e(account.updatedAt, 8);
                statement.e(accountId, 9);
                return;
            case 3:
                Product product = (Product) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(product, "entity");
                long productId = product.id;
                statement.e(productId, 1);
                statement.q(product.sku, 2);
                statement.q(product.name, 3);
                statement.q(product.unit, 4);
                statement.d(5, product.sellPrice);
                statement.q(product.category, 6);
                statement.d(7, product.stockQtyCache);
                statement.e(product.isActive ? 1L : 0L, 8);
                statement.e(product.isComposite ? 1L : 0L, 9);
                String imagePath = product.imagePath;
                if (imagePath == null) {
                    statement.c(10);
                } else {
                    statement.q(imagePath, 10);
                }
                statement.e(product.createdAt, 11);
                String productSyncId = product.syncId;
                if (productSyncId == null) {
                    statement.c(12);
                } else {
                    statement.q(productSyncId, 12);
                }
                statement.e(product.updatedAt, 13);
                statement.e(productId, 14);
                return;
            default:
                // Kind 4 and any other unlisted value land here; obj must be a StockBatch or the
                // cast throws ClassCastException.
                StockBatch batch = (StockBatch) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(batch, "entity");
                long batchId = batch.id;
                statement.e(batchId, 1);
                statement.e(batch.productId, 2);
                statement.d(3, batch.qtyIn);
                statement.d(4, batch.qtyRemaining);
                statement.d(5, batch.costPrice);
                statement.q(batch.supplier, 6);
                statement.e(batch.receivedAt, 7);
                String batchSyncId = batch.syncId;
                if (batchSyncId == null) {
                    statement.c(8);
                } else {
                    statement.q(batchSyncId, 8);
                }
                statement.e(batch.updatedAt, 9);
                statement.e(batchId, 10);
                return;
        }
    }

    // SQL for this adapter's kind
    @Override
    public final String U() {
        // UPDATE OR ABORT makes SQLite stop the statement and undo its changes on a constraint
        // conflict, such as a new id that already exists.
        switch (this.kind) {
            case 0:
                return "UPDATE OR ABORT `customers` SET `id` = ?,`name` = ?,`phone` = ?,`address` = ?,`note` = ?,`createdAt` = ?,`syncId` = ?,`updatedAt` = ?,`isDeleted` = ? WHERE `id` = ?";
            case 1:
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
