package com.dormetec.kasir.data;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;

import app.db.dao.CustomerDaoHolder;
import app.db.dao.KasAccountDaoHolder;
import app.db.dao.ProductDaoHolder;
import app.db.dao.SalesDaoHolder;
import app.db.dao.SalesTablesHolder;
import app.db.dao.StockBatchDaoHolder;
import app.db.dao.SummaryDaoHolder;

import kotlin.Unit;

/**
 * The app's Room database, kasir.db at schema version 8 (app/data/schema/DatabaseOpenDelegate).
 * Each DAO is one of the tree's holders, made once per database by AppDatabase_Impl.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract ProductDaoHolder productDao();

    public abstract CustomerDaoHolder customerDao();

    public abstract StockBatchDaoHolder stockBatchDao();

    /** The same DAO as stockBatchDao. */
    public StockBatchDaoHolder stockDao() {
        return stockBatchDao();
    }

    /** The same DAO as stockBatchDao: stock received is what the shop bought. */
    public StockBatchDaoHolder stockPurchaseDao() {
        return stockBatchDao();
    }

    /** Sales with their items and batch draws. */
    public abstract SalesTablesHolder saleDao();

    /** The same DAO as saleDao. */
    public SalesTablesHolder salesDao() {
        return saleDao();
    }

    /** Recipe items of composite products. */
    public abstract SalesDaoHolder recipeDao();

    /** Kas accounts and their mutations. */
    public abstract KasAccountDaoHolder kasDao();

    /** The same DAO as kasDao. */
    public KasAccountDaoHolder kasAccountDao() {
        return kasDao();
    }

    /** The same DAO as kasDao. */
    public KasAccountDaoHolder kasMutationDao() {
        return kasDao();
    }

    /** The same DAO as kasDao. */
    public KasAccountDaoHolder getKasDaos() {
        return kasDao();
    }

    /** Stock opnames and their items. */
    public abstract SummaryDaoHolder stockOpnameDao();

    /** Writes the write-ahead log back into kasir.db, as a backup copies the files. */
    public final void checkpoint() {
        DBUtil.performBlocking(this, false, false, connection -> {
            SQLite.execSQL(connection, "PRAGMA wal_checkpoint(FULL)");
            return Unit.INSTANCE;
        });
    }
}
