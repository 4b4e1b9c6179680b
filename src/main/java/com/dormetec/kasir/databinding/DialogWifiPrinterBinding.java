/*
 * Groups the Wi-Fi printer dialog's views under a ScrollView root for the dialog code to drive.
 */
package com.dormetec.kasir.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout/dialog_wifi_printer: the scan button, the list of printers found, the IP
 * input (searchInput), the scan progress and its status line.
 */
public final class DialogWifiPrinterBinding implements ViewBinding {
    public final ScrollView root;
    public final Button scanButton;
    public final LinearLayout resultContainer;
    public final EditText searchInput;
    public final ProgressBar progressBar;
    public final TextView statusText;

    /**
     * Parameter names follow the layout ids, but the fields use other names, for example
     * containerFound becomes resultContainer and tvScanStatus becomes statusText. Callers pass
     * views by position, so this order is the contract.
     */
    public DialogWifiPrinterBinding(ScrollView root, Button btnScan, LinearLayout containerFound, EditText etIp, ProgressBar progressScan, TextView tvScanStatus) {
        this.root = root;
        this.scanButton = btnScan;
        this.resultContainer = containerFound;
        this.searchInput = etIp;
        this.progressBar = progressScan;
        this.statusText = tvScanStatus;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
