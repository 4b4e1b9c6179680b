/*
 * Settings screen for sync, backup and restore, licence, logout and receipt auto-print. onCreate
 * registers two result launchers, whose answers go to SettingsResultHandler modes 0 and 1, and
 * sends the seven buttons to SettingsClickListener modes 0 to 6. Sync follows a loop:
 * promptSyncLogin asks for the password, onSyncActivated runs the first sync through startSync,
 * and onSessionInvalid drops the token and prompts again. saveBackupToDownloads builds a backup
 * through BackupManager and copies it into Downloads, asking first for the storage permission on
 * old Android versions.
 */
package com.dormetec.kasir.ui.settings;

import android.content.ContentValues;
import android.os.Bundle;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import app.data.schema.BackupManager;
import app.dialog.ViewClickHandler;
import app.kas.KasDialogClickListener;
import app.sync.SettingsClickListener;
import app.sync.SettingsResultHandler;
import app.share.PrinterSettings;
import app.sync.SyncNowJob;
import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivitySettingsBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsActivity extends BaseActivity {
    public ActivitySettingsBinding binding;
    /** Makes, shares and restores the database backups. */
    public BackupManager backupManager;
    /** Picks the backup file to restore (SettingsResultHandler mode 0). */
    public ActivityResultLauncher<String> restoreLauncher;
    /** Asks for the storage permission a Downloads copy needs before Android 10 (SettingsResultHandler mode 1). */
    public ActivityResultLauncher<String> storagePermissionLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        backupManager = (BackupManager) appContainer().backupManagerLazy.getValue();
        // Activity result launchers have to be registered while the activity is being created,
        // before it starts, so both are set up here and not when first needed.
        restoreLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new SettingsResultHandler(this, 0));
        storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new SettingsResultHandler(this, 1));
        binding.btnLogout.setOnClickListener(new SettingsClickListener(this, 0));
        binding.btnSyncNow.setOnClickListener(new SettingsClickListener(this, 1));
        binding.btnResync.setOnClickListener(new SettingsClickListener(this, 2));
        binding.btnSubscribe.setOnClickListener(new SettingsClickListener(this, 3));
        binding.btnActivateLicense.setOnClickListener(new SettingsClickListener(this, 4));
        binding.btnBackup.setOnClickListener(new SettingsClickListener(this, 5));
        binding.btnRestore.setOnClickListener(new SettingsClickListener(this, 6));
        // A Ref lets the click handler and this activity share one mutable flag, since a Java
        // local can't be changed from inside another object.
        Ref.BooleanRef autoPrint = new Ref.BooleanRef();
        // False when the key has never been stored. The same preferences are written by
        // toggleSetting.
        autoPrint.element = ((PrinterSettings) appContainer().printerSettings.getValue()).preferences.getBoolean("auto_print_receipt", false);
        binding.switchAutoPrint.setChecked(autoPrint.element);
        // ViewClickHandler mode 2 gets the shared flag, the activity and the preference key.
        binding.switchAutoPrint.setOnClickListener(new ViewClickHandler(autoPrint, this, "auto_print_receipt", 2));
        // The status only reflects whether a sync token is stored; the server is not asked.
        boolean active = appContainer().getSyncService().prefs.getString("sync_token") != null;
        binding.tvSyncStatus.setText(active ? "Sinkronisasi aktif." : "Sinkronisasi belum aktif.");
    }

    /** Pushes and pulls now; the status line shows the outcome. */
    public final void startSync() {
        // Disabled so that a second tap can't launch a second sync while this one is pending.
        binding.btnSyncNow.setEnabled(false);
        binding.tvSyncStatus.setText("Menyinkronkan...");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncNowJob(this));
    }

    /** Asks for the account's password to open a sync session for the saved username. */
    public final void promptSyncLogin() {
        String username = appContainer().getLicenseRepository().getSavedUsername();
        // Without a saved username there is no account to ask a password for, so only the status
        // text changes and no dialog opens.
        if (username == null) {
            binding.tvSyncStatus.setText("Login dulu untuk mengaktifkan sinkronisasi.");
            return;
        }
        EditText passwordInput = new EditText(this);
        passwordInput.setHint("Password");
        // The password variation masks the typed characters.
        passwordInput.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new AlertDialog.Builder(this)
                .setTitle("Aktifkan Sinkronisasi")
                .setMessage("Masukkan password akun " + username)
                .setView(passwordInput)
                .setPositiveButton("Aktifkan", new KasDialogClickListener(passwordInput, this, username, 3))
                .setNegativeButton("Batal", null)
                .show();
    }

    /** The sync session is open: the first sync runs at once. */
    public final void onSyncActivated() {
        binding.tvSyncStatus.setText("Sinkronisasi aktif.");
        startSync();
    }

    /** The server no longer knows the session: its token is dropped and the password asked again. */
    public final void onSessionInvalid() {
        // The token is cleared first, so if the dialog is cancelled or no username is saved, the
        // sync status reads as inactive the next time onCreate runs.
        appContainer().getSyncService().prefs.setSyncToken(null);
        promptSyncLogin();
    }

    /** Copies a new backup into the Downloads folder; before Android 10 the storage permission comes first. */
    public final void saveBackupToDownloads() {
        // Before Android 10, writing a plain file into the public Downloads folder needs
        // WRITE_EXTERNAL_STORAGE. Without it, the request is launched and this call ends; the
        // answer reaches SettingsResultHandler mode 1.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            storagePermissionLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return;
        }
        // The timestamp has year, month, day, then hour, minute and second. Locale.US keeps the
        // digits ASCII on any device language. Two saves in the same second get the same name.
        String name = "kasir_backup_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".kasirbak";
        try {
            Uri backup = backupManager.createBackup();
            OutputStream out;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "application/octet-stream");
                // From Android 10, MediaStore places the new entry in Downloads and returns a
                // content Uri to write to, with no permission needed.
                Uri target = getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                out = getContentResolver().openOutputStream(target);
            } else {
                out = new FileOutputStream(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name));
            }
            // Try-with-resources closes both streams even when the copy fails; the exception then
            // reaches the catch below.
            try (InputStream in = getContentResolver().openInputStream(backup); OutputStream target = out) {
                // Copies with an 8192-byte buffer.
                kotlin.io.ByteStreamsKt.copyTo(in, target, 8192);
            }
            Toast.makeText(this, "Backup disimpan di Downloads: " + name, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(this, "Backup gagal: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /** Stores a switched setting under its key. */
    public static void toggleSetting(SettingsActivity activity, String key, Ref.BooleanRef enabled) {
        // Writes to the same printer-settings preferences that onCreate reads the switch state
        // from.
        PrinterSettings settings = (PrinterSettings) activity.appContainer().printerSettings.getValue();
        settings.preferences.edit().putBoolean(key, enabled.element).apply();
    }
}
