/*
 * Inflates the store settings layout and holds its store name, address, phone and footer note
 * inputs and its save and staff buttons as fields found once by id.
 */
package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import android.widget.Button;
import androidx.viewbinding.ViewBinding;

import com.dormetec.kasir.R;

/** Binding of layout/activity_store_settings. */
public final class ActivityStoreSettingsBinding implements ViewBinding {
    public final View rootView;
    public final EditText storeNameInput;
    public final EditText addressInput;
    public final EditText phoneInput;
    public final EditText footerNoteInput;
    public final Button btnSave;
    public final Button btnStaff;

    /**
     * The inputs start with whatever text the layout declares; loading saved values into them is
     * left to the caller.
     */
    private ActivityStoreSettingsBinding(View rootView) {
        this.rootView = rootView;
        storeNameInput = rootView.findViewById(R.id.storeNameInput);
        addressInput = rootView.findViewById(R.id.addressInput);
        phoneInput = rootView.findViewById(R.id.phoneInput);
        footerNoteInput = rootView.findViewById(R.id.footerNoteInput);
        btnSave = rootView.findViewById(R.id.btnSave);
        btnStaff = rootView.findViewById(R.id.btnStaff);
    }

    public static ActivityStoreSettingsBinding inflate(LayoutInflater inflater) {
        // Returned without a parent; the caller attaches getRoot.
        return new ActivityStoreSettingsBinding(inflater.inflate(R.layout.activity_store_settings, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
