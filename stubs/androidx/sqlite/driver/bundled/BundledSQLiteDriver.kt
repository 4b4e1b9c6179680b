// Stand-in: androidx.sqlite's BundledSQLiteDriver ships its SQLite only as libraries built for
// Android devices, which the JVM that Robolectric runs on can't load. This stand-in hands each
// connection on to androidx.sqlite's AndroidSQLiteDriver, which runs on Android's own SQLite.
package androidx.sqlite.driver.bundled

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.driver.AndroidSQLiteDriver

class BundledSQLiteDriver : SQLiteDriver {
    private val driver = AndroidSQLiteDriver()

    override fun open(fileName: String): SQLiteConnection = driver.open(fileName)
}
