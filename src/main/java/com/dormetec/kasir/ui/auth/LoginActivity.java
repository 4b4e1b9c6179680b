/*
 * Drives the launcher screen, which serves both login and owner registration. isRegisterMode
 * decides which fields show and what the two buttons say, and AuthClickListener handles both taps.
 * The public flags, names and methods are set and called from outside this class.
 */
package com.dormetec.kasir.ui.auth;

import android.os.Bundle;
import android.view.View;

import app.auth.AuthClickListener;
import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityLoginBinding;

/**
 * The launcher: the login form, and the form that registers an owner account.
 */
public final class LoginActivity extends BaseActivity {
    public ActivityLoginBinding binding;
    public boolean isRegisterMode;
    public boolean isLoggedIn;
    public String registeredName;
    public String registeredUsername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // Both buttons share AuthClickListener, told apart by index: 0 on the mode toggle and 1 on
        // the submit button.
        binding.toggleModeButton.setOnClickListener(new AuthClickListener(this, 0));
        binding.loginButton.setOnClickListener(new AuthClickListener(this, 1));
        // Called once here so the screen opens in login mode, since isRegisterMode starts false.
        updateMode();
    }

    /** Shows the fields of the current form: register adds the confirmation and the name. */
    public final void updateMode() {
        int registerOnly = isRegisterMode ? View.VISIBLE : View.GONE;
        // GONE takes the fields out of the layout, so the login form has no blank gaps.
        binding.confirmPasswordInput.setVisibility(registerOnly);
        binding.nameInput.setVisibility(registerOnly);
        binding.loginButton.setText(isRegisterMode ? "Daftar" : "Masuk");
        binding.toggleModeButton.setText(isRegisterMode ? "Sudah punya akun? Masuk" : "Daftar akun baru");
        // Clears any error left from the other form on each switch.
        binding.errorText.setText("");
    }

    public final void setLoading(boolean loading) {
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Both buttons are disabled while loading, so no second request or mode switch can start
        // mid-request.
        binding.loginButton.setEnabled(!loading);
        binding.toggleModeButton.setEnabled(!loading);
    }

    public final void onLoggedIn(String username) {
        isLoggedIn = true;
    }

    public final void finishRegistration(String name) {
        registeredName = name;
    }

    public final void showLoginForm() {
        // Returns to login mode; updateMode also clears errorText.
        isRegisterMode = false;
        updateMode();
    }
}
