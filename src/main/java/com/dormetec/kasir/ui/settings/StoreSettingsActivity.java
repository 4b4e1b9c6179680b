/*
 * Edits the store profile printed on receipts. onCreate fills four inputs from the saved profile
 * and gives the save button (mode 0) and the staff button (mode 1) to StoreSettingsClickListener.
 */
package com.dormetec.kasir.ui.settings;

import android.os.Bundle;

import app.sync.StoreSettingsClickListener;
import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityStoreSettingsBinding;

import prefs.StorePreferences;

public final class StoreSettingsActivity extends BaseActivity {
    public ActivityStoreSettingsBinding binding;

    /** The store profile printed on receipts, prefilled with the saved one. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStoreSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // load falls back to the default name and footer and to empty address and phone, so no
        // input starts out null.
        StorePreferences.Profile profile = appContainer().getStorePreferences().load();
        binding.storeNameInput.setText(profile.getStoreName());
        binding.addressInput.setText(profile.getAddress());
        binding.phoneInput.setText(profile.getPhone());
        binding.footerNoteInput.setText(profile.getFooterNote());
        binding.btnSave.setOnClickListener(new StoreSettingsClickListener(this, 0));
        binding.btnStaff.setOnClickListener(new StoreSettingsClickListener(this, 1));
    }
}
