/*
 * Handles clicks on the login screen, with the action code fixed at construction choosing the
 * behavior: 0 flips the activity between login and register mode and refreshes the form, and any
 * other value submits the form. Submitting reads the inputs from the activity's binding and checks
 * them in a fixed order. The first failing check writes its message to errorText and returns. When
 * every check passes, it turns on the loading state and launches a coroutine on the activity's
 * lifecycle scope: SharedSuspendLambda for registration, LoginCoroutine for login. A click before
 * the activity's binding is set ends in the uninitialized-property exception.
 */
package app.auth;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.SharedSuspendLambda;

import com.dormetec.kasir.ui.auth.LoginActivity;

import com.dormetec.kasir.databinding.ActivityLoginBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AuthClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own case in onClick; every other value falls through to the submit branch.
     */
    public final int action;
    public final LoginActivity activity;

    public AuthClickListener(LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // switches between the login and the register form
                LoginActivity toggleTarget = this.activity;
                // The flag is flipped before updateMode so the refresh sees the new mode; two
                // clicks bring the form back to where it started.
                toggleTarget.isRegisterMode = !toggleTarget.isRegisterMode;
                toggleTarget.updateMode();
                return;
            default:
                LoginActivity loginActivity = this.activity;
                if (loginActivity.isRegisterMode) {
                    ActivityLoginBinding usernameBinding = loginActivity.binding;
                    if (usernameBinding == null) {
                        // This helper always throws, so the throw below is never reached; the same
                        // pattern guards every binding read in this method.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The username is trimmed, so an entry of only spaces becomes empty and fails
                    // the check below; the password is read untrimmed, so spaces count toward its
                    // length.
                    String username = StringsKt.trim(String.valueOf(usernameBinding.usernameInput.getText())).toString();
                    ActivityLoginBinding passwordBinding = loginActivity.binding;
                    if (passwordBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String password = String.valueOf(passwordBinding.passwordInput.getText());
                    ActivityLoginBinding confirmBinding = loginActivity.binding;
                    if (confirmBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String confirmation = String.valueOf(confirmBinding.confirmPasswordInput.getText());
                    ActivityLoginBinding nameBinding = loginActivity.binding;
                    if (nameBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The name is trimmed but never checked, so an empty name still reaches the
                    // registration coroutine.
                    String name = StringsKt.trim(String.valueOf(nameBinding.nameInput.getText())).toString();
                    // Checks run in order and stop at the first failure: empty fields, then
                    // length, then confirmation; for example password abc with confirmation xyz
                    // shows the length message, not the mismatch one.
                    if (username.length() == 0 || password.length() == 0) {
                        ActivityLoginBinding errorBinding = loginActivity.binding;
                        if (errorBinding != null) {
                            errorBinding.errorText.setText("Username dan password wajib diisi");
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else if (password.length() < 6) {
                        ActivityLoginBinding errorBinding = loginActivity.binding;
                        if (errorBinding != null) {
                            errorBinding.errorText.setText("Password minimal 6 karakter");
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else if (!password.equals(confirmation)) {
                        ActivityLoginBinding errorBinding = loginActivity.binding;
                        if (errorBinding != null) {
                            errorBinding.errorText.setText("Konfirmasi password tidak cocok");
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // Loading is switched on before the launch, and the coroutine runs in the
                        // activity's lifecycle scope, so it is cancelled if the activity is
                        // destroyed.
                        loginActivity.setLoading(true);
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(loginActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SharedSuspendLambda(loginActivity, username, password, name, null, 9));
                        return;
                    }
                } else {
                    ActivityLoginBinding usernameBinding = loginActivity.binding;
                    if (usernameBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String username = StringsKt.trim(String.valueOf(usernameBinding.usernameInput.getText())).toString();
                    ActivityLoginBinding passwordBinding = loginActivity.binding;
                    if (passwordBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String password = String.valueOf(passwordBinding.passwordInput.getText());
                    // Login mode checks only for empty fields, with no length or confirmation
                    // check, so a short password is still sent.
                    if (username.length() == 0 || password.length() == 0) {
                        ActivityLoginBinding errorBinding = loginActivity.binding;
                        if (errorBinding != null) {
                            errorBinding.errorText.setText("Username dan password wajib diisi");
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        loginActivity.setLoading(true);
                        // Only the trimmed username and the raw password go to LoginCoroutine; the
                        // name and confirmation fields are not read in this mode.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(loginActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginCoroutine(loginActivity, username, password, null, 1));
                        return;
                    }
                }
        }
    }
}
