/*
 * Runs one of nine fixed SQL statements on the connection passed to invoke, each taking the two
 * long parameters held by the instance. queryId picks the statement. For the four UPDATE
 * statements, firstValue is the timestamp to write and secondValue the id that selects rows; for
 * the five report queries, they are the inclusive lower and upper bounds of a time range. Updates
 * return Unit, the three list reports return row objects in the query's order, and the two summary
 * reports return a single object. Every prepared statement is closed in a finally block, and any
 * Throwable is rethrown unchanged.
 */
package app.db.dao;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * DAO impl: query soft delete, ringkasan, dan daftar laporan yang memakai
 * dua parameter long (updatedAt/id atau rentang waktu).
 */
public final class QueryCallable implements Function1 {
  /**
   * 0 soft-deletes a customer, 1 soft-deletes a product's recipe items, 2 soft-deletes a sale, 3
   * to 7 run reports, and any other value marks a stock opname as applied.
   */
  public final int queryId;

  /**
   * Bound to parameter 1 of every statement.
   */
  public final long firstValue;

  /**
   * Bound to parameter 2 of every statement.
   */
  public final long secondValue;

  /**
   * The argument order differs from the field order, with queryId between the two values, so new
   * QueryCallable(ts, 0, 7) soft-deletes customer 7 at time ts.
   */
  public QueryCallable(long first, int queryId, long second) {
    this.queryId = queryId;
    this.firstValue = first;
    this.secondValue = second;
  }

  /**
   * The argument must be a SQLiteConnection; each branch casts it and checks it for null before
   * preparing. It then binds parameters 1 and 2, steps, and closes the statement even when
   * stepping or reading throws.
   */
  @Override
  public final Object invoke(Object obj) {
    try {
      switch (this.queryId) {
        case 0:
          SQLiteConnection _connection = (SQLiteConnection) obj;
          Intrinsics.checkNotNullParameter(_connection, "_connection");
          long customerUpdatedAt = this.firstValue;
          long customerId = this.secondValue;
          // The customer row is kept and only flagged; if no customer has that id, nothing changes
          // and Unit is still returned.
          String str = "UPDATE customers SET isDeleted = 1, updatedAt = ? WHERE id = ?";
          final SQLiteStatement _stmt = _connection.prepare(str);
          try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, customerUpdatedAt);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, customerId);
            // One step runs the UPDATE, and its boolean result is not inspected.
            _stmt.step();
            return Unit.INSTANCE;
          } finally {
            _stmt.close();
          }
        case 1:
          SQLiteConnection _connection2 = (SQLiteConnection) obj;
          Intrinsics.checkNotNullParameter(_connection2, "_connection");
          long recipeUpdatedAt = this.firstValue;
          long productId = this.secondValue;
          // The isDeleted = 0 filter leaves recipe items that are already deleted untouched, so
          // their earlier updatedAt is not overwritten.
          String str2 = "UPDATE recipe_items SET isDeleted = 1, updatedAt = ? WHERE productId = ? AND isDeleted = 0";
          final SQLiteStatement _stmt2 = _connection2.prepare(str2);
          try {
            int _argIndex_1 = 1;
            _stmt2.bindLong(_argIndex_1, recipeUpdatedAt);
            _argIndex_1 = 2;
            _stmt2.bindLong(_argIndex_1, productId);
            _stmt2.step();
            return Unit.INSTANCE;
          } finally {
            _stmt2.close();
          }
        case 2:
          SQLiteConnection _connection3 = (SQLiteConnection) obj;
          Intrinsics.checkNotNullParameter(_connection3, "_connection");
          long saleUpdatedAt = this.firstValue;
          long saleId = this.secondValue;
          String str3 = "UPDATE sales SET isDeleted = 1, updatedAt = ? WHERE id = ?";
          final SQLiteStatement _stmt3 = _connection3.prepare(str3);
          try {
            int _argIndex_2 = 1;
            _stmt3.bindLong(_argIndex_2, saleUpdatedAt);
            _argIndex_2 = 2;
            _stmt3.bindLong(_argIndex_2, saleId);
            _stmt3.step();
            return Unit.INSTANCE;
          } finally {
            _stmt3.close();
          }
        case 3:
          SQLiteConnection _connection4 = (SQLiteConnection) obj;
          Intrinsics.checkNotNullParameter(_connection4, "_connection");
          long customerFrom = this.firstValue;
          long customerTo = this.secondValue;
          // Sales with a NULL customerId form one group labelled 'Pelanggan Umum', and the LEFT
          // JOIN keeps sales whose customer row is absent. BETWEEN includes both bounds: with from
          // 1000 and to 2000, a sale created at 2000 is counted.
          String str4 = "\n        SELECT COALESCE(c.name, 'Pelanggan Umum') as customerName,\n               COUNT(*) as transactionCount,\n               SUM(s.total) as totalSpent\n        FROM sales s\n        LEFT JOIN customers c ON c.id = s.customerId\n        WHERE s.isDeleted = 0 AND s.createdAt BETWEEN ? AND ?\n        GROUP BY s.customerId\n        ORDER BY totalSpent DESC\n    ";
          final SQLiteStatement _stmt4 = _connection4.prepare(str4);
          try {
            int _argIndex_3 = 1;
            _stmt4.bindLong(_argIndex_3, customerFrom);
            _argIndex_3 = 2;
            _stmt4.bindLong(_argIndex_3, customerTo);
            List<CustomerSalesRow> _result_1 = new ArrayList();
            while (_stmt4.step()) {
              final String _tmpCustomerName = _stmt4.getText(0);
              // COUNT(*) is read as a long and narrowed to int for the row object.
              final int _tmpTransactionCount = (int) (_stmt4.getLong(1));
              final double _tmpTotalSpent = _stmt4.getDouble(2);
              _result_1.add(new CustomerSalesRow(_tmpCustomerName, _tmpTransactionCount, _tmpTotalSpent));
            }
            return (List) _result_1;
          } finally {
            _stmt4.close();
          }
        case 4:
          SQLiteConnection _connection5 = (SQLiteConnection) obj;
          Intrinsics.checkNotNullParameter(_connection5, "_connection");
          long summaryFrom = this.firstValue;
          long summaryTo = this.secondValue;
          // An aggregate without GROUP BY yields one row even when no sale matches, and COALESCE
          // turns the empty sums into 0, so an empty range gives count 0, revenue 0 and cost 0.
          String str5 = "\n        SELECT COUNT(*) as transactionCount,\n               COALESCE(SUM(total), 0) as totalRevenue,\n               COALESCE(SUM(totalCost), 0) as totalCost\n        FROM sales\n        WHERE isDeleted = 0 AND createdAt BETWEEN ? AND ?\n    ";
          final SQLiteStatement _stmt5 = _connection5.prepare(str5);
          try {
            int _argIndex_4 = 1;
            _stmt5.bindLong(_argIndex_4, summaryFrom);
            _argIndex_4 = 2;
            _stmt5.bindLong(_argIndex_4, summaryTo);
            if (_stmt5.step()) {
              final int _tmpTransactionCount_1 = (int) (_stmt5.getLong(0));
              final double _tmpTotalRevenue = _stmt5.getDouble(1);
              final double _tmpTotalCost = _stmt5.getDouble(2);
              // SalesSummary takes revenue, then cost, then count, unlike the column order of
              // count, revenue, cost.
              return new SalesSummary(_tmpTotalRevenue, _tmpTotalCost, _tmpTransactionCount_1);
            } else {
              throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.dormetec.kasir.`data`.dao.SalesSummary'.");
            }
          } finally {
            _stmt5.close();
          }
        case 5:
          SQLiteConnection _connection6 = (SQLiteConnection) obj;
          Intrinsics.checkNotNullParameter(_connection6, "_connection");
          long productFrom = this.firstValue;
          long productTo = this.secondValue;
          // The inner join drops items whose sale row is missing, and s.isDeleted excludes deleted
          // sales; results are grouped per product and ordered by revenue, highest first.
          String str6 = "\n        SELECT si.productId as productId,\n               si.productName as productName,\n               SUM(si.qty) as qtySold,\n               SUM(si.lineTotal) as revenue,\n               SUM(si.lineCost) as cost\n        FROM sale_items si\n        INNER JOIN sales s ON s.id = si.saleId\n        WHERE s.isDeleted = 0 AND s.createdAt BETWEEN ? AND ?\n        GROUP BY si.productId\n        ORDER BY revenue DESC\n    ";
          final SQLiteStatement _stmt6 = _connection6.prepare(str6);
          try {
            int _argIndex_5 = 1;
            _stmt6.bindLong(_argIndex_5, productFrom);
            _argIndex_5 = 2;
            _stmt6.bindLong(_argIndex_5, productTo);
            List<ProductProfitRow> _result_2 = new ArrayList();
            while (_stmt6.step()) {
              final long _tmpProductId = _stmt6.getLong(0);
              final String _tmpProductName = _stmt6.getText(1);
              final double _tmpQtySold = _stmt6.getDouble(2);
              final double _tmpRevenue = _stmt6.getDouble(3);
              final double _tmpCost = _stmt6.getDouble(4);
              _result_2.add(new ProductProfitRow(_tmpProductId, _tmpProductName, _tmpQtySold, _tmpRevenue, _tmpCost));
            }
            return (List) _result_2;
          } finally {
            _stmt6.close();
          }
        case 6:
          SQLiteConnection _connection7 = (SQLiteConnection) obj;
          Intrinsics.checkNotNullParameter(_connection7, "_connection");
          long purchaseFrom = this.firstValue;
          long purchaseTo = this.secondValue;
          // No deleted flag is checked here, so every batch received in the range is counted. For
          // batches of 10 at 2.5 and 4 at 3.0, totalSpent is 25 + 12 = 37, totalQty is 14 and
          // batchCount is 2.
          String str7 = "\n        SELECT COALESCE(SUM(qtyIn * costPrice), 0) AS totalSpent,\n               COALESCE(SUM(qtyIn), 0) AS totalQty,\n               COUNT(*) AS batchCount\n        FROM stock_batches\n        WHERE receivedAt BETWEEN ? AND ?\n        ";
          final SQLiteStatement _stmt7 = _connection7.prepare(str7);
          try {
            int _argIndex_6 = 1;
            _stmt7.bindLong(_argIndex_6, purchaseFrom);
            _argIndex_6 = 2;
            _stmt7.bindLong(_argIndex_6, purchaseTo);
            if (_stmt7.step()) {
              final double _tmpTotalSpent_1 = _stmt7.getDouble(0);
              final double _tmpTotalQty = _stmt7.getDouble(1);
              final int _tmpBatchCount = (int) (_stmt7.getLong(2));
              return new StockPurchaseSummary(_tmpTotalSpent_1, _tmpTotalQty, _tmpBatchCount);
            } else {
              throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.dormetec.kasir.`data`.dao.StockPurchaseSummary'.");
            }
          } finally {
            _stmt7.close();
          }
        case 7:
          SQLiteConnection _connection8 = (SQLiteConnection) obj;
          Intrinsics.checkNotNullParameter(_connection8, "_connection");
          long batchFrom = this.firstValue;
          long batchTo = this.secondValue;
          // The JOIN keeps only batches whose product row exists; per product, totalCost is the
          // sum of qtyIn times costPrice, ordered highest first.
          String str8 = "\n        SELECT sb.productId AS productId, p.name AS productName, p.unit AS unit,\n               SUM(sb.qtyIn) AS qtyIn, SUM(sb.qtyIn * sb.costPrice) AS totalCost\n        FROM stock_batches sb\n        JOIN products p ON p.id = sb.productId\n        WHERE sb.receivedAt BETWEEN ? AND ?\n        GROUP BY sb.productId\n        ORDER BY totalCost DESC\n        ";
          final SQLiteStatement _stmt8 = _connection8.prepare(str8);
          try {
            int _argIndex_7 = 1;
            _stmt8.bindLong(_argIndex_7, batchFrom);
            _argIndex_7 = 2;
            _stmt8.bindLong(_argIndex_7, batchTo);
            List<ProductPurchaseRow> _result_3 = new ArrayList();
            while (_stmt8.step()) {
              final long _tmpProductId_1 = _stmt8.getLong(0);
              final String _tmpProductName_1 = _stmt8.getText(1);
              final String _tmpUnit = _stmt8.getText(2);
              final double _tmpQtyIn = _stmt8.getDouble(3);
              final double _tmpTotalCost_1 = _stmt8.getDouble(4);
              // ProductPurchaseRow receives qtyIn and totalCost before productId, productName and
              // unit, which is not the column order.
              _result_3.add(new ProductPurchaseRow(_tmpQtyIn, _tmpTotalCost_1, _tmpProductId_1, _tmpProductName_1, _tmpUnit));
            }
            return (List) _result_3;
          } finally {
            _stmt8.close();
          }
        // Any queryId outside 0 to 7 lands here.
        default:
          SQLiteConnection _connection9 = (SQLiteConnection) obj;
          Intrinsics.checkNotNullParameter(_connection9, "_connection");
          long appliedAt = this.firstValue;
          long opnameId = this.secondValue;
          // Marks the opname as applied and records appliedAt; only the stock_opnames row is
          // updated.
          String str9 = "UPDATE stock_opnames SET applied = 1, appliedAt = ? WHERE id = ?";
          final SQLiteStatement _stmt9 = _connection9.prepare(str9);
          try {
            int _argIndex_8 = 1;
            _stmt9.bindLong(_argIndex_8, appliedAt);
            _argIndex_8 = 2;
            _stmt9.bindLong(_argIndex_8, opnameId);
            _stmt9.step();
            return Unit.INSTANCE;
          } finally {
            _stmt9.close();
          }
      }
    } catch (Throwable thrown) {
      // Catches every Throwable, including checked exceptions and errors, and rethrows the same
      // object; the leading throw marks this path as ending, since rethrow itself never returns.
      throw rethrow(thrown);
    }
  }

  // Melempar ulang exception apa pun (termasuk checked) tanpa dibungkus.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T lets a checked exception leave without being declared; the cast is
    // erased at run time, so the original object is thrown as is.
    throw (T) thrown;
  }
}
