/*
 * Handles the settings screen's buttons, one listener per button, with the action number fixed at
 * construction choosing the branch in onClick. Every branch works through the SettingsActivity it
 * holds: its app container for license, sync and preference state, its view binding for input and
 * status text, and its own methods for syncing, login prompts and launchers. Both sync actions
 * first read the stored sync token and fall back to the login prompt when none is saved. The
 * backup action builds a two-item dialog whose choice is handled by SettingsDialogListener in mode
 * 0, and license activation hands the typed values to a coroutine on the activity's lifecycle
 * scope.
 */
package app.sync;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.fragment.FragmentUtils;


import app.dialog.AlertDialogBuilder;
import app.license.PrefsStore;

import com.dormetec.kasir.databinding.ActivitySettingsBinding;

import com.dormetec.kasir.ui.auth.LoginActivity;
import com.dormetec.kasir.ui.settings.SettingsActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.AlertDialogParams;

/**
 * Action numbers: 0 logs out, 1 syncs, 2 resyncs everything, 3 opens the subscription page, 4
 * activates a license, 5 opens the backup dialog, and any other value opens the restore picker.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity, int action) {
        this.action = action;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        int currentAction = this.action;
        SettingsActivity settingsActivity = this.activity;
        switch (currentAction) {
            case 0: {
                // Logout clears both the license session and the stored sync token before leaving
                // the screen.
                settingsActivity.appContainer().getLicenseRepository().logout();
                settingsActivity.appContainer().getSyncService().prefs.setSyncToken(null);
                // NEW_TASK together with CLEAR_TASK drops every activity already in the task, so
                // Back from the login screen cannot return here; finish() closes this screen as
                // well.
                Intent intent = new Intent(settingsActivity, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Intrinsics.checkNotNullExpressionValue(intent, "addFlags(...)");
                settingsActivity.startActivity(intent);
                settingsActivity.finish();
                return;
            }
            case 1: {
                // Reads the token key straight from the shared preferences; only a missing value
                // sends the user to the login prompt instead of syncing.
                if (settingsActivity.appContainer().getSyncService().prefs.preferences.getString("sync_token", null) != null) {
                    settingsActivity.startSync();
                } else {
                    settingsActivity.promptSyncLogin();
                }
                return;
            }
            case 2: {
                if (settingsActivity.appContainer().getSyncService().prefs.preferences.getString("sync_token", null) != null) {
                    // Reset the sync timestamps so that everything is synced again.
                    PrefsStore prefsStore = settingsActivity.appContainer().getSyncService().prefs;
                    prefsStore.putLong(0L, "last_pushed_at");
                    prefsStore.putLong(0L, "last_pulled_at");
                    ActivitySettingsBinding settingsBinding = settingsActivity.binding;
                    // binding is a late-initialized property: when it was never set, the Kotlin
                    // intrinsic throws UninitializedPropertyAccessException and the following
                    // throw null is never reached. The same guard precedes every binding access
                    // below.
                    if (settingsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding.tvSyncStatus.setText("Menyinkronkan ulang semua data...");
                    settingsActivity.startSync();
                } else {
                    settingsActivity.promptSyncLogin();
                }
                return;
            }
            case 3: {
                String username = settingsActivity.appContainer().getLicenseRepository().getSavedUsername();
                // The saved username is passed as a query parameter; Uri.encode escapes characters
                // such as spaces or '&' so they cannot break the query, for example "toko a"
                // becomes "toko%20a", and a missing username becomes an empty value.
                String url = FragmentUtils.concat("https://billing.example/langganan-kasir?kasir_username=",
                        Uri.encode(username == null ? "" : username));
                // ACTION_VIEW hands the address to whatever app handles web links.
                settingsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return;
            }
            case 4: {
                ActivitySettingsBinding settingsBinding = settingsActivity.binding;
                if (settingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The license key is trimmed, but the password read from etDeviceId is taken as
                // typed, so leading or trailing spaces stay part of it.
                String licenseKey = StringsKt.trim(settingsBinding.etLicenseKey.getText().toString()).toString();
                ActivitySettingsBinding settingsBinding2 = settingsActivity.binding;
                if (settingsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String password = settingsBinding2.etDeviceId.getText().toString();
                // If either value is empty the required-fields message is shown and nothing is
                // sent; a key made only of spaces trims to empty and is rejected too.
                if (licenseKey.length() == 0 || password.length() == 0) {
                    ActivitySettingsBinding settingsBinding3 = settingsActivity.binding;
                    if (settingsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding3.tvLicenseStatus.setText("License Key dan password wajib diisi");
                } else {
                    ActivitySettingsBinding settingsBinding3 = settingsActivity.binding;
                    if (settingsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The activate button is disabled before launching, so further taps cannot
                    // start a second request while it stays disabled.
                    settingsBinding3.btnActivateLicense.setEnabled(false);
                    ActivitySettingsBinding settingsBinding4 = settingsActivity.binding;
                    if (settingsBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding4.tvLicenseStatus.setText("Memproses...");
                    // The coroutine receives the activity, key and password and runs on the
                    // activity's lifecycle scope, so it is cancelled when the activity is
                    // destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingsActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LicenseStatusCoroutine(settingsActivity, licenseKey, password, null, 1));
                }
                return;
            }
            case 5: {
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(settingsActivity);
                AlertDialogParams alertDialogParams = alertDialogBuilder.params;
                alertDialogParams.title = "Backup Data";
                CharSequence[] options = new String[]{"Unduh ke folder Downloads",
                        "Bagikan ke aplikasi lain"};
                // Mode 0 makes the dialog listener treat item index 0 as the Downloads save and
                // any other index as sharing.
                SettingsDialogListener listener = new SettingsDialogListener(0, settingsActivity);
                alertDialogParams.items = options;
                alertDialogParams.itemsListener = listener;
                alertDialogBuilder.show();
                return;
            }
            default:
                // The launcher gets a match-all MIME filter, so any file type can be picked.
                settingsActivity.restoreLauncher.launch("*/*");
                return;
        }
    }
}
