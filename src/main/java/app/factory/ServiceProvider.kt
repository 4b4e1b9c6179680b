/*
 * Turns an integer kind into a newly built service object, or into a Boolean for kinds outside 0
 * to 8. Kind 0 opens the Room database. The stock, backup and sync kinds read
 * application.database, and kinds 2 and 3 also read application.stockManager, so those must be
 * available before such a kind is invoked. Each call to invoke constructs a new object. The
 * license repository reuses this class with kind 9 to reach the connectivity branch.
 */
package app.factory

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import auth.AuthSession
import com.dormetec.kasir.KasirApplication
import com.dormetec.kasir.data.AppDatabase
import kotlinx.coroutines.Dispatchers
import app.license.LicenseRepository
import app.license.PrefsStore
import app.data.schema.BackupManager
import schema.Migrations
import session.SessionStorage
import app.share.PrinterSettings
import app.stock.StockDependencies
import app.stock.StockManager
import app.stock.StockOpnameService
import sync.SyncService

/**
 * Builds one of the application's shared services, chosen by [kind].
 * Kinds 0 to 8 create services; any other kind reports whether the active
 * network offers internet access.
 */
class ServiceProvider(
    private val application: KasirApplication,
    private val kind: Int,
) : () -> Any {

    // Opens the Room database stored under the app's database directory, using the
    // bundled SQLite driver and running queries on the IO dispatcher.
    private fun createDatabase(): AppDatabase {
        val dbName = application.getDatabasePath("kasir.db").absolutePath
        // Upgrades follow the five listed migrations. Room fails to open the database on an
        // upgrade with no matching migration. A downgrade drops every table, so all local data is
        // lost.
        return Room.databaseBuilder<AppDatabase>(application, dbName)
            .addMigrations(
                Migrations.FIRST,
                Migrations.SECOND,
                Migrations.THIRD,
                Migrations.FOURTH,
                Migrations.FIFTH,
            )
            .fallbackToDestructiveMigrationOnDowngrade(dropAllTables = true)
            .setDriver(BundledSQLiteDriver())
            .setQueryCoroutineContext(Dispatchers.IO)
            .build()
    }

    override fun invoke(): Any {
        return when (kind) {
            0 -> createDatabase()
            1 -> StockManager(
                application.database.stockBatchDao(),
                application.database.productDao(),
                application.database.recipeDao(),
            )
            2 -> StockDependencies(application.database, application.stockManager)
            3 -> StockOpnameService(application.database, application.stockManager)
            4 -> {
                val prefs = PrefsStore(application, 0)
                // ANDROID_ID can come back null, so a fixed fallback keeps the license device id
                // non-null.
                val deviceId = Settings.Secure
                    .getString(application.getContentResolver(), Settings.Secure.ANDROID_ID)
                    ?: "unknown-device"
                // The lambda builds a kind-9 provider on every call, so connectivity is checked at
                // the moment the license code asks, not once at creation.
                LicenseRepository(prefs, deviceId) { ServiceProvider(application, 9)() as Boolean }
            }
            5 -> SessionStorage(application)
            6 -> BackupManager(application, application.database)
            7 -> PrinterSettings(application)
            8 -> {
                val database = application.database
                val prefs = PrefsStore(application, 1)
                val session = AuthSession(application.sessionStorage)
                SyncService(database, prefs, session, application)
            }
            else -> {
                val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                // Each missing piece yields null: no connectivity service, no active network, or
                // no capabilities. Comparing with true turns that null into false.
                cm?.activeNetwork
                    ?.let { cm.getNetworkCapabilities(it) }
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            }
        }
    }
}
