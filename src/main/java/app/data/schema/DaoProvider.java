/*
 * Maps a fixed index to a DAO holder constructor, so one class can serve as the factory function
 * for every DAO of the generated database.
 */
package app.data.schema;

import com.dormetec.kasir.data.AppDatabase_Impl;

import app.db.dao.CustomerDaoHolder;
import app.db.dao.KasAccountDaoHolder;
import app.db.dao.ProductDaoHolder;
import app.db.dao.SalesDaoHolder;
import app.db.dao.SalesTablesHolder;
import app.db.dao.StockBatchDaoHolder;
import app.db.dao.SummaryDaoHolder;
import kotlin.jvm.functions.Function0;

/**
 * Builds one DAO holder per invoke() call, chosen by daoIndex. Every call returns a new holder bound to
 * the same database.
 */
public final class DaoProvider implements Function0 {
    /**
     * Set once at construction, so a given provider always yields the same holder type.
     */
    public final int daoIndex;
    public final AppDatabase_Impl database;

    public DaoProvider(AppDatabase_Impl database, int daoIndex) {
        this.daoIndex = daoIndex;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 5 select ProductDaoHolder, CustomerDaoHolder, StockBatchDaoHolder,
        // SalesTablesHolder, SalesDaoHolder and KasAccountDaoHolder; any other value, such as 6 or
        // -1, falls through to SummaryDaoHolder.
        switch (this.daoIndex) {
            case 0:
                return new ProductDaoHolder(this.database);
            case 1:
                return new CustomerDaoHolder(this.database);
            case 2:
                return new StockBatchDaoHolder(this.database);
            case 3:
                return new SalesTablesHolder(this.database);
            case 4:
                return new SalesDaoHolder(this.database);
            case 5:
                return new KasAccountDaoHolder(this.database);
            default:
                return new SummaryDaoHolder(this.database);
        }
    }
}
