/*
 * Shared by the data tests. Each call builds a new AppDatabase on kasir.db in the app's database
 * directory.
 */
package com.dormetec.kasir.data

import android.app.Application
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import schema.Migrations

/** kasir.db opened as app/factory/ServiceProvider opens it. */
fun openTestDatabase(): AppDatabase {
    val context = ApplicationProvider.getApplicationContext<Application>()
    // Only a downgrade may wipe the file. An upgrade without a registered migration path fails on
    // open instead. Queries run through the bundled SQLite driver on Dispatchers.IO.
    return Room.databaseBuilder<AppDatabase>(context, context.getDatabasePath("kasir.db").absolutePath)
        .addMigrations(Migrations.FIRST, Migrations.SECOND, Migrations.THIRD, Migrations.FOURTH, Migrations.FIFTH)
        .fallbackToDestructiveMigrationOnDowngrade(dropAllTables = true)
        .setDriver(BundledSQLiteDriver())
        .setQueryCoroutineContext(Dispatchers.IO)
        .build()
}
