/*
 * Handles the two buttons of the staff screen: action 0 checks the owner's password and any other
 * action adds a staff account. Both read their inputs from the activity's binding, validate them
 * locally, then disable their button, show a processing text and launch a coroutine on the
 * activity's lifecycle scope with the values. Adding an account also needs the activity's
 * ownerToken; without it the click does nothing.
 */
package app.sync;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.SharedSuspendLambda;

import com.dormetec.kasir.databinding.ActivityStaffBinding;

import com.dormetec.kasir.ui.settings.StaffActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StaffClickListener implements View.OnClickListener {
    public final int action;
    public final StaffActivity activity;

    public StaffClickListener(StaffActivity staffActivity, int action) {
        this.action = action;
        this.activity = staffActivity;
    }

    @Override
    public final void onClick(View view) {
        StaffActivity staffActivity = this.activity;
        switch (this.action) {
            case 0:
                // binding is a late-initialized property; when unset, the Kotlin intrinsic throws
                // UninitializedPropertyAccessException and throw null is never reached. The same
                // guard repeats before each access below.
                ActivityStaffBinding staffBinding = staffActivity.binding;
                if (staffBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The password is taken untrimmed and only a completely empty field is rejected,
                // so a password of spaces is sent as typed.
                String obj = staffBinding.passwordInput.getText().toString();
                if (obj.length() == 0) {
                    ActivityStaffBinding staffBinding2 = staffActivity.binding;
                    if (staffBinding2 != null) {
                        staffBinding2.verifyStatusText.setText("Password wajib diisi");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                ActivityStaffBinding staffBinding3 = staffActivity.binding;
                if (staffBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Disabling the verify button before launching keeps repeated taps from starting
                // more checks while it stays disabled.
                staffBinding3.verifyButton.setEnabled(false);
                ActivityStaffBinding staffBinding4 = staffActivity.binding;
                if (staffBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                staffBinding4.verifyStatusText.setText("Memeriksa...");
                // StaffLoader receives the activity and the typed password; what the check results
                // in is left to that coroutine.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(staffActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StaffLoader(staffActivity, obj, null, 0));
                return;
            default:
                // A null ownerToken leaves the add request without a credential, so the click is
                // ignored without any message.
                String str = staffActivity.ownerToken;
                if (str != null) {
                    ActivityStaffBinding staffBinding5 = staffActivity.binding;
                    if (staffBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The username is trimmed, while the password on the next line is not.
                    String obj2 = StringsKt.trim(staffBinding5.staffUsernameInput.getText().toString()).toString();
                    ActivityStaffBinding staffBinding6 = staffActivity.binding;
                    if (staffBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String obj3 = staffBinding6.staffPasswordInput.getText().toString();
                    // Both rules must hold: a non-empty trimmed username and a password of at
                    // least six characters. Example: "  ana " becomes "ana" and is accepted with
                    // "abc123" (six characters), while "abc12" (five) shows the error text
                    // instead.
                    if (obj2.length() != 0 && obj3.length() >= 6) {
                        ActivityStaffBinding staffBinding7 = staffActivity.binding;
                        if (staffBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The add button is disabled before launching, so a second tap cannot send
                        // the same account again while it stays disabled.
                        staffBinding7.addStaffButton.setEnabled(false);
                        ActivityStaffBinding staffBinding8 = staffActivity.binding;
                        if (staffBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        staffBinding8.addStaffStatusText.setText("Memproses...");
                        // The shared lambda gets the token, username and password; its trailing
                        // number selects its branch, and the staff dialog uses the same class with
                        // 2.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(staffActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SharedSuspendLambda(staffActivity, str, obj2, obj3, null, 1));
                        return;
                    }
                    ActivityStaffBinding staffBinding9 = staffActivity.binding;
                    if (staffBinding9 != null) {
                        staffBinding9.addStaffStatusText.setText("Username wajib diisi & password minimal 6 karakter");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
        }
    }
}
