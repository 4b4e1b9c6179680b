/*
 * Resets the local store from a dialog button, registers a new owner and restarts the app, for
 * whichever button is pressed since which is not read. It closes the database and deletes kasir.db
 * along with its -wal, -shm and -journal files. It then clears the store preferences, saves the
 * owner credentials and finishes registration with the name kept since construction. Last, it
 * starts the package launch intent in a new, cleared task and ends the process.
 */
package app.auth;

import app.fragment.FragmentUtils;

import android.content.DialogInterface;
import android.content.Intent;

import com.dormetec.kasir.KasirApplication;
import com.dormetec.kasir.ui.auth.LoginActivity;

import java.io.File;

import app.data.schema.BackupManager;

public final class ResetDatabaseListener implements DialogInterface.OnClickListener {
    public final LoginActivity activity;
    public final String username;
    public final String password;
    public final String name;

    public ResetDatabaseListener(LoginActivity activity, String username, String password, String name) {
        this.activity = activity;
        this.username = username;
        this.password = password;
        this.name = name;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        LoginActivity loginActivity = this.activity;
        KasirApplication application = loginActivity.appContainer();
        // wipe the local database files and settings before saving the new account
        BackupManager backupManager = (BackupManager) application.backupManagerLazy.getValue();
        // The database is closed before its files are deleted so the open connection stops using
        // them.
        backupManager.database.close();
        File databasePath = backupManager.context.getDatabasePath("kasir.db");
        // Delete results are ignored, so a missing file does not stop the remaining steps.
        databasePath.delete();
        new File(FragmentUtils.concat(databasePath.getPath(), "-wal")).delete();
        new File(FragmentUtils.concat(databasePath.getPath(), "-shm")).delete();
        new File(FragmentUtils.concat(databasePath.getPath(), "-journal")).delete();
        // commit writes synchronously, which matters because the process exits a few lines later.
        application.getStorePreferences().prefs.edit().clear().commit();
        loginActivity.appContainer().getLicenseRepository().saveLocalOwner(this.username, this.password);
        loginActivity.finishRegistration(this.name);
        // relaunch the app in a fresh task, then end the process
        Intent launchIntentForPackage = loginActivity.getPackageManager().getLaunchIntentForPackage(loginActivity.getPackageName());
        if (launchIntentForPackage != null) {
            launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        loginActivity.startActivity(launchIntentForPackage);
        // Ending the process drops all in-memory state, so the relaunched app rebuilds it from the
        // wiped files.
        Runtime.getRuntime().exit(0);
    }
}
