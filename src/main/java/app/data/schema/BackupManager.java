/*
 * Makes a copy of the app's SQLite database that can be shared. The context finds the live
 * database file and the app's external files folder. The database object is only asked to
 * checkpoint before the copy starts. createBackup writes files named by timestamp into a backup
 * subfolder and returns a FileProvider content URI for the main copy only.
 */
package app.data.schema;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.fragment.FragmentUtils;

import com.dormetec.kasir.data.AppDatabase;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

public final class BackupManager {
    public final Context context;
    public final AppDatabase database;

    public BackupManager(Context context, AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "database");
        this.context = context;
        this.database = appDatabase;
    }

    // Copies the database file (plus its WAL/SHM companions) into the backup folder and returns a shareable URI
    public final Uri createBackup() {
        this.database.checkpoint();
        Context context = this.context;
        File databasePath = context.getDatabasePath("kasir.db");
        File backupDir = new File(context.getExternalFilesDir(null), "backup");
        backupDir.mkdirs();
        // All three copies share one timestamp of the form yyyyMMdd_HHmmss, so the main file and
        // its -wal and -shm companions can be matched by name.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", new Locale("id", "ID")).format(new Date());
        File backupFile = new File(backupDir, FragmentUtils.concatThree("kasir_backup_", timestamp, ".kasirbak"));
        Intrinsics.checkNotNull(databasePath);
        // Overwrite is false, so copyTo throws if a backup with the same second-resolution name
        // already exists; 8192 is the copy buffer size.
        FilesKt.copyTo(databasePath, backupFile, false, 8192);
        File walFile = new File(FragmentUtils.joinStrings(databasePath.getPath(), "-wal"));
        File shmFile = new File(FragmentUtils.joinStrings(databasePath.getPath(), "-shm"));
        if (walFile.exists()) {
            FilesKt.copyTo(walFile, new File(backupDir, FragmentUtils.concatThree("kasir_backup_", timestamp, ".kasirbak-wal")), false, 8192);
        }
        if (shmFile.exists()) {
            FilesKt.copyTo(shmFile, new File(backupDir, FragmentUtils.concatThree("kasir_backup_", timestamp, ".kasirbak-shm")), false, 8192);
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", backupFile);
        Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(...)");
        return uri;
    }
}
