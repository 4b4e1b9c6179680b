/*
 * Routes dialog clicks for several screens through one listener class, the mode chosen at
 * construction deciding which branch runs against the stored target. The settings branch either
 * saves a backup to Downloads or creates one and offers it through a share chooser; the stock
 * opname branch starts applying the session in a coroutine; and the login branch undoes a login by
 * clearing license and sync state. Only the settings branch looks at which item was clicked; the
 * others ignore the index.
 */
package app.sync;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import app.data.schema.BackupManager;

import com.dormetec.kasir.databinding.ActivityLoginBinding;
import com.dormetec.kasir.databinding.ActivityStockOpnameSessionBinding;

import com.dormetec.kasir.ui.auth.LoginActivity;
import com.dormetec.kasir.ui.settings.SettingsActivity;
import com.dormetec.kasir.ui.stock.StockOpnameSessionActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import stock.StockOpnameSessionTask;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Shared dialog click handler. Mode selects the target type: 0 SettingsActivity, 1
 * StockOpnameSessionActivity, 2 an Activity (closed), any other LoginActivity. A mismatched target
 * throws ClassCastException.
 */
public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public SettingsDialogListener(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int currentMode = this.mode;
        Object obj = this.target;
        switch (currentMode) {
            case 0:
                final SettingsActivity settingsActivity = (SettingsActivity) obj;
                // Item 0 is the Downloads option of the backup dialog; every other index is
                // treated as the share option.
                if (which == 0) {
                    settingsActivity.saveBackupToDownloads();
                    return;
                }
                // The exception thrown for an unset backupManager is a RuntimeException, so it is
                // caught below like any other backup failure and shown as a toast.
                try {
                    BackupManager backupManager = settingsActivity.backupManager;
                    if (backupManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("backupManager");
                        throw null;
                    }
                    Uri uri = backupManager.createBackup();
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("application/octet-stream");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // The grant lets the receiving app read the backup Uri without a storage
                    // permission of its own.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // createChooser shows the app picker with the given title each time instead of
                    // reusing a default app.
                    settingsActivity.startActivity(Intent.createChooser(intent, "Simpan backup ke..."));
                    return;
                } catch (Exception e5) {
                    // The toast appends the exception's message, which reads "null" when the
                    // exception carries none.
                    Toast.makeText(settingsActivity, "Backup gagal: " + e5.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
            case 1:
                StockOpnameSessionActivity stockOpnameSessionActivity = (StockOpnameSessionActivity) obj;
                ActivityStockOpnameSessionBinding stockOpnameBinding = stockOpnameSessionActivity.binding;
                if (stockOpnameBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The apply button is disabled before the task is launched, so the session cannot
                // be applied again while it stays disabled.
                stockOpnameBinding.btnApply.setEnabled(false);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(stockOpnameSessionActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StockOpnameSessionTask(stockOpnameSessionActivity, null, 0));
                return;
            case 2:
                ((android.app.Activity) obj).finish();
                return;
            default:
                LoginActivity loginActivity = (LoginActivity) obj;
                // Cancelling the login logs out of the license and clears the sync token, then
                // reports the cancellation in the login screen's error text.
                loginActivity.appContainer().getLicenseRepository().logout();
                loginActivity.appContainer().getSyncService().prefs.setSyncToken(null);
                ActivityLoginBinding loginBinding = loginActivity.binding;
                if (loginBinding != null) {
                    loginBinding.errorText.setText("Login dibatalkan.");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
