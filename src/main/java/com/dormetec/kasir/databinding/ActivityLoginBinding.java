/*
 * Inflates the login layout and keeps its credential inputs, confirmation and name inputs, error
 * text, progress bar, and the login and mode-toggle buttons as fields. All of them are found once
 * by id when inflate builds the binding.
 */
package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dormetec.kasir.R;

/** Binding of layout/activity_login. */
public final class ActivityLoginBinding implements ViewBinding {
    public final View rootView;
    public final EditText usernameInput;
    public final EditText passwordInput;
    public final EditText confirmPasswordInput;
    public final EditText nameInput;
    public final TextView errorText;
    public final ProgressBar progressBar;
    public final Button loginButton;
    public final Button toggleModeButton;

    /**
     * confirmPasswordInput and nameInput are bound with the rest. Whether they show is up to the
     * screen code, since the binding sets no visibility.
     */
    private ActivityLoginBinding(View rootView) {
        this.rootView = rootView;
        usernameInput = rootView.findViewById(R.id.usernameInput);
        passwordInput = rootView.findViewById(R.id.passwordInput);
        confirmPasswordInput = rootView.findViewById(R.id.confirmPasswordInput);
        nameInput = rootView.findViewById(R.id.nameInput);
        errorText = rootView.findViewById(R.id.errorText);
        progressBar = rootView.findViewById(R.id.progressBar);
        loginButton = rootView.findViewById(R.id.loginButton);
        toggleModeButton = rootView.findViewById(R.id.toggleModeButton);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // The view is returned unattached, so the activity still has to set it as its content.
        return new ActivityLoginBinding(inflater.inflate(R.layout.activity_login, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
