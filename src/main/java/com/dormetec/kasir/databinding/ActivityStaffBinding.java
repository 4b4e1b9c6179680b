/*
 * Inflates the staff layout, which has a code check section and a staff entry section. It holds as
 * fields their password input, verify button, status texts, staff username and password inputs and
 * add button.
 */
package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dormetec.kasir.R;

/** Binding of layout/activity_staff. */
public final class ActivityStaffBinding implements ViewBinding {
    public final View rootView;
    /**
     * layoutCode and layoutStaff are bound as containers, so the caller can switch which section
     * shows through their visibility. The binding itself changes neither.
     */
    public final LinearLayout layoutCode;
    /**
     * passwordInput belongs to the code check section and staffPasswordInput to the new staff
     * entry. Both are plain EditTexts, so any hiding of typed text comes from the layout.
     */
    public final EditText passwordInput;
    public final Button verifyButton;
    public final TextView verifyStatusText;
    public final LinearLayout layoutStaff;
    public final EditText staffUsernameInput;
    public final EditText staffPasswordInput;
    public final Button addStaffButton;
    public final TextView addStaffStatusText;

    private ActivityStaffBinding(View rootView) {
        this.rootView = rootView;
        layoutCode = rootView.findViewById(R.id.layoutCode);
        passwordInput = rootView.findViewById(R.id.passwordInput);
        verifyButton = rootView.findViewById(R.id.verifyButton);
        verifyStatusText = rootView.findViewById(R.id.verifyStatusText);
        layoutStaff = rootView.findViewById(R.id.layoutStaff);
        staffUsernameInput = rootView.findViewById(R.id.staffUsernameInput);
        staffPasswordInput = rootView.findViewById(R.id.staffPasswordInput);
        addStaffButton = rootView.findViewById(R.id.addStaffButton);
        addStaffStatusText = rootView.findViewById(R.id.addStaffStatusText);
    }

    public static ActivityStaffBinding inflate(LayoutInflater inflater) {
        return new ActivityStaffBinding(inflater.inflate(R.layout.activity_staff, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
