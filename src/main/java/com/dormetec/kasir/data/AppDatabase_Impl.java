/*
 * Supplies the concrete Room database behind AppDatabase. It hands Room an open delegate for the
 * schema, an invalidation tracker over the eleven tables, and a clear operation over those same
 * tables. Each DAO accessor reads a kotlin Lazy wrapping a DaoProvider with its own kind from 0 to
 * 6, so a holder is made on the first call and the same instance is returned after that.
 */
package com.dormetec.kasir.data;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;

import app.data.schema.DaoProvider;
import app.data.schema.DatabaseOpenDelegate;
import app.db.dao.CustomerDaoHolder;
import app.db.dao.KasAccountDaoHolder;
import app.db.dao.ProductDaoHolder;
import app.db.dao.SalesDaoHolder;
import app.db.dao.SalesTablesHolder;
import app.db.dao.StockBatchDaoHolder;
import app.db.dao.SummaryDaoHolder;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The implementation Room finds by name: app/data/schema/DatabaseOpenDelegate creates and checks the
 * schema, and DaoProvider makes each DAO holder on first use.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * One list serves both the tracker and clearAllTables, so a table left out here is neither
     * watched for writes nor emptied.
     */
    static final String[] TABLES = {"products", "customers", "stock_batches", "sales", "sale_items",
            "sale_item_batches", "recipe_items", "kas_accounts", "kas_mutations", "stock_opnames", "stock_opname_items"};

    /**
     * Each provider is handed this database. LazyKt.lazy is synchronized, so two threads asking at
     * once still get one holder.
     */
    private final Lazy<Object> productDao = LazyKt.lazy(new DaoProvider(this, 0));
    private final Lazy<Object> customerDao = LazyKt.lazy(new DaoProvider(this, 1));
    private final Lazy<Object> stockBatchDao = LazyKt.lazy(new DaoProvider(this, 2));
    private final Lazy<Object> saleDao = LazyKt.lazy(new DaoProvider(this, 3));
    private final Lazy<Object> recipeDao = LazyKt.lazy(new DaoProvider(this, 4));
    private final Lazy<Object> kasDao = LazyKt.lazy(new DaoProvider(this, 5));
    private final Lazy<Object> stockOpnameDao = LazyKt.lazy(new DaoProvider(this, 6));

    @Override
    protected RoomOpenDelegateMarker createOpenDelegate() {
        return new DatabaseOpenDelegate(this);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observers registered through Room hear about writes only to the tables named here.
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Clears every table in TABLES in one call; the true argument marks the schema as having
        // foreign keys.
        performClear(true, TABLES);
    }

    @Override
    public ProductDaoHolder productDao() {
        // The cast holds only while DaoProvider kind 0 returns a ProductDaoHolder. A mismatch
        // shows up here as ClassCastException, not when the database is built.
        return (ProductDaoHolder) productDao.getValue();
    }

    @Override
    public CustomerDaoHolder customerDao() {
        return (CustomerDaoHolder) customerDao.getValue();
    }

    @Override
    public StockBatchDaoHolder stockBatchDao() {
        return (StockBatchDaoHolder) stockBatchDao.getValue();
    }

    @Override
    public SalesTablesHolder saleDao() {
        return (SalesTablesHolder) saleDao.getValue();
    }

    @Override
    public SalesDaoHolder recipeDao() {
        return (SalesDaoHolder) recipeDao.getValue();
    }

    @Override
    public KasAccountDaoHolder kasDao() {
        return (KasAccountDaoHolder) kasDao.getValue();
    }

    @Override
    public SummaryDaoHolder stockOpnameDao() {
        return (SummaryDaoHolder) stockOpnameDao.getValue();
    }
}
