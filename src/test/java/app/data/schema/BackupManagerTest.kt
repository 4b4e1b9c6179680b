package app.data.schema

import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.db.dao.ProductDaoTransaction
import app.model.Product
import com.dormetec.kasir.data.openTestDatabase
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.dormetec.kasir.forgetFileProviderRoots
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackupManagerTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun aBackupCopiesKasirDbWithItsRowsAndSharesItThroughTheFileProvider() = runBlocking {
        forgetFileProviderRoots()
        val db = openTestDatabase()
        val products = db.productDao()
        val product = Product(0, "B1", "Gula", "kg", 18000.0, "Bahan", 0.0, true, false, null, 1L, "sync-b1", 2L)
        o1.b_2.z(ProductDaoTransaction(products, product, 0), products.__db, false, true)

        val uri = BackupManager(context, db).createBackup()
        db.close()

        assertEquals("com.dormetec.kasir.fileprovider", uri.authority)
        val backup = File(File(context.getExternalFilesDir(null), "backup"), uri.lastPathSegment!!)
        assertTrue(backup.name.matches(Regex("kasir_backup_\\d{8}_\\d{6}\\.kasirbak")))
        val copy = SQLiteDatabase.openDatabase(backup.path, null, SQLiteDatabase.OPEN_READONLY)
        copy.rawQuery("SELECT name FROM products", null).use {
            assertTrue(it.moveToFirst())
            assertEquals("Gula", it.getString(0))
        }
        copy.close()
    }
}
