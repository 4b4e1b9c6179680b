/*
 * Inflates the settings layout and holds as fields the license status, license key and device id
 * fields, the auto-print switch, and the activation, sync, backup, restore, subscribe and logout
 * buttons. Every view is found once by id when inflate builds the binding, and none of them gets
 * text, state or a listener here.
 */
package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.dormetec.kasir.R;

/** Binding of layout/activity_settings. */
public final class ActivitySettingsBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvLicenseStatus;
    public final EditText etLicenseKey;
    public final EditText etDeviceId;
    public final Button btnActivateLicense;
    public final TextView tvSyncStatus;
    public final Button btnSyncNow;
    public final Button btnResync;
    /**
     * switchAutoPrint is a SwitchCompat, so its checked state is whatever the layout declares
     * until the caller sets it.
     */
    public final SwitchCompat switchAutoPrint;
    public final Button btnBackup;
    public final Button btnRestore;
    public final Button btnSubscribe;
    public final Button btnLogout;

    private ActivitySettingsBinding(View rootView) {
        this.rootView = rootView;
        tvLicenseStatus = rootView.findViewById(R.id.tvLicenseStatus);
        etLicenseKey = rootView.findViewById(R.id.etLicenseKey);
        etDeviceId = rootView.findViewById(R.id.etDeviceId);
        btnActivateLicense = rootView.findViewById(R.id.btnActivateLicense);
        tvSyncStatus = rootView.findViewById(R.id.tvSyncStatus);
        btnSyncNow = rootView.findViewById(R.id.btnSyncNow);
        btnResync = rootView.findViewById(R.id.btnResync);
        switchAutoPrint = rootView.findViewById(R.id.switchAutoPrint);
        btnBackup = rootView.findViewById(R.id.btnBackup);
        btnRestore = rootView.findViewById(R.id.btnRestore);
        btnSubscribe = rootView.findViewById(R.id.btnSubscribe);
        // Lookups run in field order. A missing id leaves only that field null, and the rest are
        // still bound.
        btnLogout = rootView.findViewById(R.id.btnLogout);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        // The settings view comes back unattached; the caller sets it as the content.
        return new ActivitySettingsBinding(inflater.inflate(R.layout.activity_settings, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
