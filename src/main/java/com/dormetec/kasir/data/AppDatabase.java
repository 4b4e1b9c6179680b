package com.dormetec.kasir.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;

import app.db.dao.CustomerDaoHolder;
import app.db.dao.KasAccountDaoHolder;
import app.db.dao.ProductDaoHolder;
import app.db.dao.SalesDaoHolder;
import app.db.dao.SalesTablesHolder;
import app.db.dao.StockBatchDaoHolder;
import app.db.dao.SummaryDaoHolder;

/**
 * The app's Room database, kasir.db at schema version 8 (app/data/schema/DatabaseOpenDelegate).
 * Each DAO is one of the holders in app.db.dao, made once per database by AppDatabase_Impl.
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

    /** The database file, as the builder named it. */
    private String path;

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        path = configuration.name;
    }

    /**
     * Writes the write-ahead log back into kasir.db, as a backup copies the files. It runs on the
     * caller's thread through its own connection, because the backup is asked for from a dialog.
     */
    public final void checkpoint() {
        SQLiteDatabase connection = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        try {
            Cursor result = connection.rawQuery("PRAGMA wal_checkpoint(FULL)", null);
            result.moveToFirst();
            result.close();
        } finally {
            connection.close();
        }
    }
}
