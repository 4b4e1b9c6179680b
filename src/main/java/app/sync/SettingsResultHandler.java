/*
 * Receives activity results for the settings screen: mode 0 restores the database from a picked
 * document, and any other mode reacts to a storage permission answer. A restore copies the
 * document into a temporary file beside the database, closes the open database, swaps the file in,
 * removes SQLite side files and restarts the app by relaunching it and exiting the process. Any
 * exception along that path leaves the restored flag false and ends in a failure toast. A granted
 * permission continues with SettingsActivity.saveBackupToDownloads, the same call the backup
 * dialog makes for its Downloads option.
 */
package app.sync;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.data.schema.BackupManager;

import com.dormetec.kasir.ui.settings.SettingsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;


import androidx.activity.result.ActivityResultCallback;


/**
 * The callback is raw, so each result arrives as Object and is cast per mode: a Uri for mode 0 and
 * a Boolean otherwise; any other type throws ClassCastException.
 */
public final class SettingsResultHandler implements ActivityResultCallback {
    public final int mode;
    public final SettingsActivity activity;

    public SettingsResultHandler(SettingsActivity settingsActivity, int mode) {
        this.mode = mode;
        this.activity = settingsActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.mode) {
            case 0:
                final Uri uri = (Uri) obj;
                final SettingsActivity settingsActivity = this.activity;
                // A null Uri shows nothing and leaves the database untouched.
                if (uri != null) {
                    BackupManager backupManager = settingsActivity.backupManager;
                    if (backupManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("backupManager");
                        throw null;
                    }
                    Context context = backupManager.context;
                    // restored becomes true only after the rename and side-file cleanup, and it
                    // alone decides between the restart and the failure message.
                    boolean restored = false;
                    try {
                        // getDatabasePath resolves the app's private database location even when
                        // the file does not exist yet.
                        File databasePath = context.getDatabasePath("kasir.db");
                        File parentFile = databasePath.getParentFile();
                        if (parentFile != null) {
                            // mkdirs makes sure the databases folder exists, so the temporary file
                            // can be created on an install that has no database yet.
                            parentFile.mkdirs();
                        }
                        InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                        // A null stream from the content resolver skips the restore and falls
                        // through to the failure toast.
                        if (openInputStream != null) {
                            // The copy goes to a file beside the database and replaces it only once
                            // whole, so a failed read leaves the old database in place.
                            File restoreFile = new File(databasePath.getPath() + "-restore");
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(restoreFile);
                                try {
                                    // Copies in 8192-byte chunks until the input ends; the
                                    // document's format is not checked here.
                                    kotlin.io.ByteStreamsKt.copyTo(openInputStream, fileOutputStream, 8192);
                                } catch (Throwable copyError) {
                                    // Close the output, keeping the copy error as the primary one.
                                    kotlin.io.CloseableKt.closeFinally(fileOutputStream, copyError);
                                    throw copyError;
                                }
                                fileOutputStream.close();
                            } catch (Throwable writeError) {
                                // On any copy or write failure the input stream is closed as well,
                                // with a close error attached as suppressed, before the original
                                // error is rethrown to the outer catch.
                                kotlin.io.CloseableKt.closeFinally(openInputStream, writeError);
                                throw writeError;
                            }
                            openInputStream.close();
                            // The open database is closed before its file is replaced and is not
                            // reopened here. That is why success ends with a process exit; a
                            // failure before this point leaves it open.
                            backupManager.database.close();
                            // A false result from renameTo is turned into an IOException so it
                            // ends in the failure message like any other error.
                            if (!restoreFile.renameTo(databasePath)) {
                                throw new java.io.IOException("Cannot replace " + databasePath);
                            }
                            // The write-ahead log and shared-memory files belong to the replaced
                            // database; deleting them keeps SQLite from applying the old log to
                            // the restored file.
                            new File(databasePath.getPath() + "-wal").delete();
                            new File(databasePath.getPath() + "-shm").delete();
                            restored = true;
                        }
                    } catch (Exception e) {
                        // Any failure ends in the error message below.
                    }
                    if (restored) {
                        Toast.makeText(settingsActivity, "Restore berhasil. Aplikasi akan dimuat ulang.", Toast.LENGTH_LONG).show();
                        // The package's launch intent reopens the app at its main entry, with the
                        // task cleared by the added flags.
                        Intent launchIntentForPackage = settingsActivity.getPackageManager().getLaunchIntentForPackage(settingsActivity.getPackageName());
                        if (launchIntentForPackage != null) {
                            launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        }
                        settingsActivity.startActivity(launchIntentForPackage);
                        // Runtime.exit does not return, so the return after it is not reached on
                        // success.
                        Runtime.getRuntime().exit(0);
                        return;
                    }
                    Toast.makeText(settingsActivity, "Restore gagal. Pastikan file backup valid.", Toast.LENGTH_LONG).show();
                } else {
                }
                return;
            default:
                Boolean bool = (Boolean) obj;
                SettingsActivity settingsActivity2 = this.activity;
                // True means the storage permission was granted and the save runs right away;
                // false only explains why nothing was saved.
                if (bool.booleanValue()) {
                    settingsActivity2.saveBackupToDownloads();
                    return;
                } else {
                    Toast.makeText(settingsActivity2, "Izin penyimpanan ditolak, tidak bisa unduh ke Downloads.", Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }
}
