/*
 * Binds the fields of eleven model types to the positional parameters of single-row INSERT
 * statements for a Room insert adapter. One instance serves one entity type, fixed by the integer
 * passed to the constructor. createQuery supplies the SQL text and bind fills its placeholders,
 * and both switch on that same integer, so the column order in each query must stay aligned with
 * the bind indices in the matching branch. Codes 0 to 9 pick a specific type, and every other
 * value falls through to StockOpnameItem. Each query passes the id through nullif(?, 0), so an id
 * of 0 is written as NULL.
 */
package app.db.dao;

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
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

/**
 * Insert adapter untuk setiap entity: mengikat field entity ke parameter
 * query INSERT yang sesuai.
 */
public final class EntityInsertAdapter extends androidx.room.EntityInsertAdapter<Object> {
  /**
   * Selects both the table named by createQuery and the class bind casts to: 0 customers, 1
   * kas_accounts, 2 kas_mutations, 3 products, 4 recipe_items, 5 sales, 6 sale_items, 7
   * sale_item_batches, 8 stock_batches, 9 stock_opnames, and any other value stock_opname_items.
   */
  public final int entityType;

  /**
   * The value is not range-checked, so one outside 0 to 9 is accepted and both methods treat it as
   * stock_opname_items.
   */
  public EntityInsertAdapter(int entityType) {
    super();
    this.entityType = entityType;
  }

  /**
   * Writes one entity into a statement prepared from createQuery, starting at index 1 and
   * following that query's column list. The entity must be an instance of the class matching
   * entityType; otherwise the cast throws ClassCastException before anything is bound. A null
   * entity passes the cast and is then rejected by the not-null check.
   */
  @Override
  public final void bind(SQLiteStatement statement, Object entity) {
    switch (this.entityType) {
      case 0:
        Customer entity2 = (Customer) entity;
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity2, "entity");
        // Index 1 is the id, which the query wraps in nullif(?, 0); for example a new Customer
        // with id 0 is inserted with a NULL id, while id 42 is kept as 42.
        int _argIndex = 1;
        statement.bindLong(_argIndex, entity2.id);
        _argIndex = 2;
        statement.bindText(_argIndex, entity2.name);
        _argIndex = 3;
        statement.bindText(_argIndex, entity2.phone);
        _argIndex = 4;
        statement.bindText(_argIndex, entity2.address);
        _argIndex = 5;
        statement.bindText(_argIndex, entity2.note);
        _argIndex = 6;
        statement.bindLong(_argIndex, entity2.createdAt);
        _argIndex = 7;
        // syncId is the nullable text column here, so a null is bound with bindNull and any other
        // value as text; name, phone, address and note are bound with bindText without a null
        // check.
        String str = entity2.syncId;
        if (str == null) {
          statement.bindNull(_argIndex);
        } else {
          statement.bindText(_argIndex, str);
        }
        _argIndex = 8;
        statement.bindLong(_argIndex, entity2.updatedAt);
        _argIndex = 9;
        // Booleans are stored as integers, with true binding 1 and false binding 0, the same
        // encoding the soft-delete queries in QueryCallable set and test with isDeleted.
        statement.bindLong(_argIndex, (long) (entity2.isDeleted ? 1 : 0));
        break;
      case 1:
        // kas_accounts has no isDeleted column, so this branch binds eight values, ending with
        // updatedAt.
        KasAccount entity3 = (KasAccount) entity;
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity3, "entity");
        int _argIndex_1 = 1;
        statement.bindLong(_argIndex_1, entity3.id);
        _argIndex_1 = 2;
        statement.bindText(_argIndex_1, entity3.name);
        _argIndex_1 = 3;
        statement.bindText(_argIndex_1, entity3.type);
        _argIndex_1 = 4;
        statement.bindLong(_argIndex_1, (long) (entity3.isActive ? 1 : 0));
        _argIndex_1 = 5;
        // Money amounts such as initialBalance are bound as double values.
        statement.bindDouble(_argIndex_1, entity3.initialBalance);
        _argIndex_1 = 6;
        statement.bindLong(_argIndex_1, entity3.createdAt);
        _argIndex_1 = 7;
        String str_1 = entity3.syncId;
        if (str_1 == null) {
          statement.bindNull(_argIndex_1);
        } else {
          statement.bindText(_argIndex_1, str_1);
        }
        _argIndex_1 = 8;
        statement.bindLong(_argIndex_1, entity3.updatedAt);
        break;
      case 2:
        KasMutation entity4 = (KasMutation) entity;
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity4, "entity");
        int _argIndex_2 = 1;
        statement.bindLong(_argIndex_2, entity4.id);
        _argIndex_2 = 2;
        statement.bindLong(_argIndex_2, entity4.kasAccountId);
        _argIndex_2 = 3;
        statement.bindDouble(_argIndex_2, entity4.amount);
        _argIndex_2 = 4;
        statement.bindText(_argIndex_2, entity4.note);
        _argIndex_2 = 5;
        statement.bindText(_argIndex_2, entity4.source);
        _argIndex_2 = 6;
        // A null saleId stores NULL in column 6; otherwise the unboxed Long is bound.
        Long l = entity4.saleId;
        if (l == null) {
          statement.bindNull(_argIndex_2);
        } else {
          statement.bindLong(_argIndex_2, l);
        }
        _argIndex_2 = 7;
        statement.bindLong(_argIndex_2, entity4.createdAt);
        _argIndex_2 = 8;
        String str_2 = entity4.syncId;
        if (str_2 == null) {
          statement.bindNull(_argIndex_2);
        } else {
          statement.bindText(_argIndex_2, str_2);
        }
        _argIndex_2 = 9;
        statement.bindLong(_argIndex_2, entity4.updatedAt);
        break;
      case 3:
        // Products take thirteen values; imagePath at index 10 and syncId at index 12 are the two
        // nullable columns, and each gets its own null check.
        Product entity5 = (Product) entity;
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity5, "entity");
        int _argIndex_3 = 1;
        statement.bindLong(_argIndex_3, entity5.id);
        _argIndex_3 = 2;
        statement.bindText(_argIndex_3, entity5.sku);
        _argIndex_3 = 3;
        statement.bindText(_argIndex_3, entity5.name);
        _argIndex_3 = 4;
        statement.bindText(_argIndex_3, entity5.unit);
        _argIndex_3 = 5;
        statement.bindDouble(_argIndex_3, entity5.sellPrice);
        _argIndex_3 = 6;
        statement.bindText(_argIndex_3, entity5.category);
        _argIndex_3 = 7;
        statement.bindDouble(_argIndex_3, entity5.stockQtyCache);
        _argIndex_3 = 8;
        // isActive and isComposite are adjacent flags at indices 8 and 9, each stored as 1 or 0.
        statement.bindLong(_argIndex_3, (long) (entity5.isActive ? 1 : 0));
        _argIndex_3 = 9;
        statement.bindLong(_argIndex_3, (long) (entity5.isComposite ? 1 : 0));
        _argIndex_3 = 10;
        String str_3 = entity5.imagePath;
        if (str_3 == null) {
          statement.bindNull(_argIndex_3);
        } else {
          statement.bindText(_argIndex_3, str_3);
        }
        _argIndex_3 = 11;
        statement.bindLong(_argIndex_3, entity5.createdAt);
        _argIndex_3 = 12;
        String str_4 = entity5.syncId;
        if (str_4 == null) {
          statement.bindNull(_argIndex_3);
        } else {
          statement.bindText(_argIndex_3, str_4);
        }
        _argIndex_3 = 13;
        statement.bindLong(_argIndex_3, entity5.updatedAt);
        break;
      case 4:
        // recipe_items rows link productId to ingredientProductId with qtyPerUnit as a double;
        // isDeleted comes last at index 7 and is the column the soft-delete by productId in
        // QueryCallable sets.
        RecipeItem entity6 = (RecipeItem) entity;
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity6, "entity");
        int _argIndex_4 = 1;
        statement.bindLong(_argIndex_4, entity6.id);
        _argIndex_4 = 2;
        statement.bindLong(_argIndex_4, entity6.productId);
        _argIndex_4 = 3;
        statement.bindLong(_argIndex_4, entity6.ingredientProductId);
        _argIndex_4 = 4;
        statement.bindDouble(_argIndex_4, entity6.qtyPerUnit);
        _argIndex_4 = 5;
        String str_5 = entity6.syncId;
        if (str_5 == null) {
          statement.bindNull(_argIndex_4);
        } else {
          statement.bindText(_argIndex_4, str_5);
        }
        _argIndex_4 = 6;
        statement.bindLong(_argIndex_4, entity6.updatedAt);
        _argIndex_4 = 7;
        statement.bindLong(_argIndex_4, (long) (entity6.isDeleted ? 1 : 0));
        break;
      case 5:
        // Sales bind fifteen values; customerId at index 3, kasAccountId at index 11 and syncId at
        // index 13 are nullable and bound as NULL when absent.
        Sale entity7 = (Sale) entity;
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity7, "entity");
        int _argIndex_5 = 1;
        statement.bindLong(_argIndex_5, entity7.id);
        _argIndex_5 = 2;
        statement.bindText(_argIndex_5, entity7.invoiceNo);
        _argIndex_5 = 3;
        // A null customerId leaves the sale without a customer; the customer report in
        // QueryCallable groups such sales under the label 'Pelanggan Umum'.
        Long l_1 = entity7.customerId;
        if (l_1 == null) {
          statement.bindNull(_argIndex_5);
        } else {
          statement.bindLong(_argIndex_5, l_1);
        }
        _argIndex_5 = 4;
        statement.bindDouble(_argIndex_5, entity7.subtotal);
        _argIndex_5 = 5;
        statement.bindDouble(_argIndex_5, entity7.discount);
        _argIndex_5 = 6;
        statement.bindDouble(_argIndex_5, entity7.total);
        _argIndex_5 = 7;
        statement.bindDouble(_argIndex_5, entity7.totalCost);
        _argIndex_5 = 8;
        statement.bindDouble(_argIndex_5, entity7.paidAmount);
        _argIndex_5 = 9;
        statement.bindDouble(_argIndex_5, entity7.changeAmount);
        _argIndex_5 = 10;
        statement.bindText(_argIndex_5, entity7.paymentMethod);
        _argIndex_5 = 11;
        Long l_2 = entity7.kasAccountId;
        if (l_2 == null) {
          statement.bindNull(_argIndex_5);
        } else {
          statement.bindLong(_argIndex_5, l_2);
        }
        _argIndex_5 = 12;
        statement.bindLong(_argIndex_5, entity7.createdAt);
        _argIndex_5 = 13;
        String str_6 = entity7.syncId;
        if (str_6 == null) {
          statement.bindNull(_argIndex_5);
        } else {
          statement.bindText(_argIndex_5, str_6);
        }
        _argIndex_5 = 14;
        statement.bindLong(_argIndex_5, entity7.updatedAt);
        _argIndex_5 = 15;
        statement.bindLong(_argIndex_5, (long) (entity7.isDeleted ? 1 : 0));
        break;
      case 6:
        // sale_items has no isDeleted column; productName and the price figures are written as the
        // entity carries them and are not looked up from products here.
        SaleItem entity8 = (SaleItem) entity;
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity8, "entity");
        int _argIndex_6 = 1;
        statement.bindLong(_argIndex_6, entity8.id);
        _argIndex_6 = 2;
        statement.bindLong(_argIndex_6, entity8.saleId);
        _argIndex_6 = 3;
        statement.bindLong(_argIndex_6, entity8.productId);
        _argIndex_6 = 4;
        statement.bindText(_argIndex_6, entity8.productName);
        _argIndex_6 = 5;
        statement.bindDouble(_argIndex_6, entity8.qty);
        _argIndex_6 = 6;
        statement.bindDouble(_argIndex_6, entity8.sellPrice);
        _argIndex_6 = 7;
        statement.bindDouble(_argIndex_6, entity8.lineTotal);
        _argIndex_6 = 8;
        statement.bindDouble(_argIndex_6, entity8.lineCost);
        _argIndex_6 = 9;
        String str_7 = entity8.syncId;
        if (str_7 == null) {
          statement.bindNull(_argIndex_6);
        } else {
          statement.bindText(_argIndex_6, str_7);
        }
        _argIndex_6 = 10;
        statement.bindLong(_argIndex_6, entity8.updatedAt);
        break;
      case 7:
        // saleItemId and stockBatchId are bound as plain longs, so neither can be NULL in this
        // insert.
        SaleItemBatch entity9 = (SaleItemBatch) entity;
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity9, "entity");
        int _argIndex_7 = 1;
        statement.bindLong(_argIndex_7, entity9.id);
        _argIndex_7 = 2;
        statement.bindLong(_argIndex_7, entity9.saleItemId);
        _argIndex_7 = 3;
        statement.bindLong(_argIndex_7, entity9.stockBatchId);
        _argIndex_7 = 4;
        statement.bindDouble(_argIndex_7, entity9.qtyTaken);
        _argIndex_7 = 5;
        statement.bindDouble(_argIndex_7, entity9.costPriceAtSale);
        _argIndex_7 = 6;
        String str_8 = entity9.syncId;
        if (str_8 == null) {
          statement.bindNull(_argIndex_7);
        } else {
          statement.bindText(_argIndex_7, str_8);
        }
        _argIndex_7 = 7;
        statement.bindLong(_argIndex_7, entity9.updatedAt);
        break;
      case 8:
        // stock_batches rows carry qtyIn, qtyRemaining and costPrice as doubles and receivedAt as
        // a long, which is the column the purchase reports in QueryCallable filter by range.
        StockBatch entity10 = (StockBatch) entity;
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity10, "entity");
        int _argIndex_8 = 1;
        statement.bindLong(_argIndex_8, entity10.id);
        _argIndex_8 = 2;
        statement.bindLong(_argIndex_8, entity10.productId);
        _argIndex_8 = 3;
        statement.bindDouble(_argIndex_8, entity10.qtyIn);
        _argIndex_8 = 4;
        statement.bindDouble(_argIndex_8, entity10.qtyRemaining);
        _argIndex_8 = 5;
        statement.bindDouble(_argIndex_8, entity10.costPrice);
        _argIndex_8 = 6;
        statement.bindText(_argIndex_8, entity10.supplier);
        _argIndex_8 = 7;
        statement.bindLong(_argIndex_8, entity10.receivedAt);
        _argIndex_8 = 8;
        String str_9 = entity10.syncId;
        if (str_9 == null) {
          statement.bindNull(_argIndex_8);
        } else {
          statement.bindText(_argIndex_8, str_9);
        }
        _argIndex_8 = 9;
        statement.bindLong(_argIndex_8, entity10.updatedAt);
        break;
      case 9:
        // stock_opnames has no syncId or updatedAt column, so only five values are bound.
        StockOpname entity11 = (StockOpname) entity;
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity11, "entity");
        int _argIndex_9 = 1;
        statement.bindLong(_argIndex_9, entity11.id);
        _argIndex_9 = 2;
        statement.bindText(_argIndex_9, entity11.note);
        _argIndex_9 = 3;
        // applied is stored as 1 or 0, and appliedAt is bound as NULL when the entity's Long is
        // null.
        statement.bindLong(_argIndex_9, (long) (entity11.applied ? 1 : 0));
        _argIndex_9 = 4;
        Long l_3 = entity11.appliedAt;
        if (l_3 == null) {
          statement.bindNull(_argIndex_9);
        } else {
          statement.bindLong(_argIndex_9, l_3);
        }
        _argIndex_9 = 5;
        statement.bindLong(_argIndex_9, entity11.createdAt);
        break;
      default:
        // Reached for every entityType other than 0 to 9; binds seven values, none of them
        // nullable.
        StockOpnameItem entity12 = (StockOpnameItem) entity;
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity12, "entity");
        int _argIndex_10 = 1;
        statement.bindLong(_argIndex_10, entity12.id);
        _argIndex_10 = 2;
        statement.bindLong(_argIndex_10, entity12.opnameId);
        _argIndex_10 = 3;
        statement.bindLong(_argIndex_10, entity12.productId);
        _argIndex_10 = 4;
        statement.bindText(_argIndex_10, entity12.productName);
        _argIndex_10 = 5;
        statement.bindText(_argIndex_10, entity12.unit);
        _argIndex_10 = 6;
        statement.bindDouble(_argIndex_10, entity12.systemQty);
        _argIndex_10 = 7;
        statement.bindDouble(_argIndex_10, entity12.physicalQty);
        break;
    }
  }

  /**
   * Returns the INSERT text for entityType; each statement lists its columns in the exact order
   * bind fills them, with one placeholder per column, for example nine for customers.
   */
  @Override
  public final String createQuery() {
    switch (this.entityType) {
      case 0:
        // With INSERT OR ABORT, a constraint violation such as a duplicate id fails the statement
        // and undoes its change, rather than replacing or skipping the existing row.
        return "INSERT OR ABORT INTO `customers` (`id`,`name`,`phone`,`address`,`note`,`createdAt`,`syncId`,`updatedAt`,`isDeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      case 1:
        // Eight columns here versus nine for customers, because kas_accounts has no isDeleted
        // column; bind case 1 stops at index 8 to match.
        return "INSERT OR ABORT INTO `kas_accounts` (`id`,`name`,`type`,`isActive`,`initialBalance`,`createdAt`,`syncId`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      case 2:
        return "INSERT OR ABORT INTO `kas_mutations` (`id`,`kasAccountId`,`amount`,`note`,`source`,`saleId`,`createdAt`,`syncId`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      case 3:
        return "INSERT OR ABORT INTO `products` (`id`,`sku`,`name`,`unit`,`sellPrice`,`category`,`stockQtyCache`,`isActive`,`isComposite`,`imagePath`,`createdAt`,`syncId`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      case 4:
        return "INSERT OR ABORT INTO `recipe_items` (`id`,`productId`,`ingredientProductId`,`qtyPerUnit`,`syncId`,`updatedAt`,`isDeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      case 5:
        return "INSERT OR ABORT INTO `sales` (`id`,`invoiceNo`,`customerId`,`subtotal`,`discount`,`total`,`totalCost`,`paidAmount`,`changeAmount`,`paymentMethod`,`kasAccountId`,`createdAt`,`syncId`,`updatedAt`,`isDeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 6:
        return "INSERT OR ABORT INTO `sale_items` (`id`,`saleId`,`productId`,`productName`,`qty`,`sellPrice`,`lineTotal`,`lineCost`,`syncId`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      case 7:
        return "INSERT OR ABORT INTO `sale_item_batches` (`id`,`saleItemId`,`stockBatchId`,`qtyTaken`,`costPriceAtSale`,`syncId`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      case 8:
        return "INSERT OR ABORT INTO `stock_batches` (`id`,`productId`,`qtyIn`,`qtyRemaining`,`costPrice`,`supplier`,`receivedAt`,`syncId`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      case 9:
        // Five placeholders, matching the five values bound in case 9.
        return "INSERT OR ABORT INTO `stock_opnames` (`id`,`note`,`applied`,`appliedAt`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?)";
      default:
        // The fallback query for every entityType not handled above, paired with the default
        // branch of bind.
        return "INSERT OR ABORT INTO `stock_opname_items` (`id`,`opnameId`,`productId`,`productName`,`unit`,`systemQty`,`physicalQty`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }
  }
}
