/*
 * Bundles an AppDatabase with a StockManager, throwing at construction if either is null, so later
 * readers of both fields need no null checks.
 */
package app.stock;

import com.dormetec.kasir.data.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class StockDependencies {
   public final AppDatabase db;
   public final StockManager stockRepository;

   public StockDependencies(AppDatabase db, StockManager stockRepository) {
      Intrinsics.checkNotNullParameter(db, "db");
      Intrinsics.checkNotNullParameter(stockRepository, "stockRepository");
      this.db = db;
      this.stockRepository = stockRepository;
   }
}
