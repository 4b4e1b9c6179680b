/*
 * Holds the app-wide services as properties, each built on its first read and reused after that.
 * Each of nine services comes from invoking a ServiceProvider with its own kind, 0 to 8, and
 * casting the result; StorePreferences is constructed directly.
 */
package com.dormetec.kasir

import android.app.Application
import app.data.schema.BackupManager
import app.factory.ServiceProvider
import app.license.LicenseRepository
import app.share.PrinterSettings
import app.stock.StockDependencies
import app.stock.StockManager
import app.stock.StockOpnameService
import com.dormetec.kasir.data.AppDatabase
import prefs.StorePreferences
import session.SessionStorage
import sync.SyncService

/**
 * The application and its one service container. Every service is built on first use by
 * [ServiceProvider], whose kind picks the service.
 */
class KasirApplication : Application() {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads still build one
     * database. The cast throws ClassCastException if kind 0 yields another type.
     */
    val database: AppDatabase by lazy { ServiceProvider(this, 0)() as AppDatabase }
    val stockManager: StockManager by lazy { ServiceProvider(this, 1)() as StockManager }
    val stockDependencies: StockDependencies by lazy { ServiceProvider(this, 2)() as StockDependencies }
    val stockOpnameService: StockOpnameService by lazy { ServiceProvider(this, 3)() as StockOpnameService }
    val licenseRepository: LicenseRepository by lazy { ServiceProvider(this, 4)() as LicenseRepository }
    val sessionStorage: SessionStorage by lazy { ServiceProvider(this, 5)() as SessionStorage }
    @JvmField
    val backupManagerLazy: Lazy<BackupManager> = lazy { ServiceProvider(this, 6)() as BackupManager }
    @JvmField
    val printerSettings: Lazy<PrinterSettings> = lazy { ServiceProvider(this, 7)() as PrinterSettings }
    val syncService: SyncService by lazy { ServiceProvider(this, 8)() as SyncService }
    /**
     * Built straight from the application rather than through ServiceProvider, but still only on
     * first read.
     */
    val storePreferences: StorePreferences by lazy { StorePreferences(this) }
}
