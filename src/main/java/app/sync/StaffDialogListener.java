/*
 * Handles the staff account dialogs. Action 0 serves the options list for one account: item 0
 * toggles the account between active and revoked, and any other item opens a delete confirmation
 * whose positive button is another instance of this class with action 1. That action launches the
 * deletion coroutine. Both changes need the activity's ownerToken and are silently skipped without
 * it.
 */
package app.sync;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.SharedSuspendLambda;

import app.dialog.ActivityActionContinuation;

import app.fragment.FragmentUtils;


import app.dialog.AlertDialogBuilder;
import app.license.StaffAccount;

import com.dormetec.kasir.ui.settings.StaffActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.AlertDialogParams;

public final class StaffDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final StaffActivity activity;
    public final StaffAccount staff;

    public StaffDialogListener(StaffActivity staffActivity, StaffAccount staffAccount, int action) {
        this.action = action;
        this.activity = staffActivity;
        this.staff = staffAccount;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        StaffActivity staffActivity = this.activity;
        StaffAccount staffAccount = this.staff;
        switch (this.action) {
            case 0:
                if (which == 0) {
                    String str = staffActivity.ownerToken;
                    if (str != null) {
                        // Toggle the account between active and revoked.
                        String str2 = Intrinsics.areEqual(staffAccount.status, "active") ? "revoked" : "active";
                        // The toggle coroutine receives the token, the account and the new status;
                        // its trailing number selects its branch.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(staffActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SharedSuspendLambda(staffActivity, str, staffAccount, str2, null, 2));
                        return;
                    }
                    return;
                }
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(staffActivity);
                AlertDialogParams alertDialogParams = alertDialogBuilder.params;
                alertDialogParams.title = "Hapus Akun Staf";
                alertDialogParams.message = FragmentUtils.concatThree("Hapus akun staf \"", staffAccount.username, "\"? Staf ini tidak akan bisa login lagi.");
                // The positive button reuses this class with action 1 for the same account, so
                // deletion runs only after this second confirmation.
                alertDialogBuilder.setPositiveButton("Hapus", new StaffDialogListener(staffActivity, staffAccount, 1));
                alertDialogBuilder.setNegativeButton("Batal", null);
                alertDialogBuilder.show();
                return;
            default:
                String str3 = staffActivity.ownerToken;
                if (str3 != null) {
                    // The delete coroutine gets the token and the account; its trailing number
                    // selects which job it runs.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(staffActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityActionContinuation(staffActivity, str3, staffAccount, null, 5));
                    return;
                }
                return;
        }
    }
}
